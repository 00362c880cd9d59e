/*
 * Robolectric tests of the jigsaw screen. pt_title holds the picture chooser, level buttons, Go
 * and the outline switch; pt_box holds the target slots and pt_bottom the tray of pieces. A round
 * starts with a level choice and Go, after which the slots fade, a timer bar shrinks, and each
 * piece is dragged onto the slot whose tag equals its own. drop imitates the platform: a touch
 * down on the piece, then the drag events to the slot with the piece as local state. The tests
 * cover a finished round, a wrong slot and the timer running out.
 */
package com.solderio.guo.shu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solderio.guo.shu.Host;
import com.solderio.guo.shu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PinTuActivityTest {
    private PinTuActivity activity;
    private RelativeLayout pt_title;
    private RelativeLayout pt_box;
    private LinearLayout pt_bottom;

    @Before
    public void setUp() {
        Host.sounds();
        activity = Host.start(Robolectric.buildActivity(PinTuActivity.class)).get();
        pt_title = activity.findViewById(R.id.pt_title);
        pt_box = activity.findViewById(R.id.pt_box);
        pt_bottom = activity.findViewById(R.id.pt_bottom);
    }

    private void click(View view) {
        view.performClick();
        Host.idle(Host.FRAME_MS);
    }

    /**
     * Picks the level button for 6 pieces (tag 4) and presses Go (id 3).
     */
    private void startSixPieces() {
        click(pt_title.findViewById(4));
        click(pt_title.findViewById(3));
    }

    private View slot(int tag) {
        for (int i = 0; i < pt_box.getChildCount(); i++) {
            // Slots are found by tag, not child index, because a piece fits the slot with its own
            // tag. Every child needs an Integer tag or the unboxing throws, and a tag with no slot
            // fails the test.
            if ((int) pt_box.getChildAt(i).getTag() == tag) {
                return pt_box.getChildAt(i);
            }
        }
        throw new AssertionError();
    }

    /**
     * Picks up the tray piece and drops it on the slot, as the platform delivers it to the slot.
     */
    private void drop(View piece, View slot) {
        long now = SystemClock.uptimeMillis();
        // The touch down on the piece comes first, as a real drag starts from it. The drag events
        // then go straight to the slot, so no other view sees them.
        piece.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        for (int action : new int[]{DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            // setLocalState(piece) is how the slot learns which piece is being dropped.
            slot.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setLocalState(piece).build());
        }
    }

    private boolean slotsShow(String prefix) {
        // Slot 0's image stands for the picture; the prefix ptimg/pt9_3_ checks for
        // ptimg/pt9_3_1z.png.
        return Host.shows((ImageView) slot(0), prefix + "1z.png");
    }

    @Test
    public void aSixPieceRoundIsCompletedAndTheNextPictureBuilt() {
        // Before a level is chosen, the board has 9 slots.
        assertEquals(9, pt_box.getChildCount());
        click(pt_title.findViewById(1));
        ViewGroup show_ll = activity.findViewById(R.id.show_ll);
        // Button 1 opens the picture chooser pt_show. The third entry of its first row picks
        // picture 3 for the 9-slot board and closes the chooser.
        click(((ViewGroup) show_ll.getChildAt(0)).getChildAt(2));
        assertEquals(View.GONE, activity.findViewById(R.id.pt_show).getVisibility());
        assertTrue(slotsShow("ptimg/pt9_3_"));

        startSixPieces();
        // Only 3 of the 6 pieces sit in the tray at once. The loop below always takes child 0, so
        // placing a piece must bring the next into the tray.
        assertEquals(6, pt_box.getChildCount());
        assertEquals(3, pt_bottom.getChildCount());
        ImageView swch = (ImageView) pt_title.findViewById(7);
        // The switch, view 7, toggles the outline image conetntImg between alpha 1 with the
        // pt_none icon and alpha 0.8.
        click(swch);
        assertEquals(1f, activity.findViewById(R.id.conetntImg).getAlpha(), 0.01f);
        assertTrue(Host.shows(swch, "ptimg/pt_nonez.png"));
        click(swch);
        assertEquals(0.8f, activity.findViewById(R.id.conetntImg).getAlpha(), 0.01f);

        // The slots fade out after Go; a placed piece shows in its slot.
        Host.idle(1100);
        for (int placed = 0; placed < 6; placed++) {
            View piece = pt_bottom.getChildAt(0);
            assertEquals(0f, slot((int) piece.getTag()).getAlpha(), 0.01f);
            drop(piece, slot((int) piece.getTag()));
            assertEquals(1f, slot((int) piece.getTag()).getAlpha(), 0.01f);
        }
        // pt_imgbg appears once the sixth piece is placed.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pt_imgbg).getVisibility());
        // After one sound plus 1100 ms, the finishing player is ended and pages is 4. The slots
        // show picture 4 of the 6-piece set, and Go is visible for the next round.
        Host.idle(Host.SOUND_MS + 1100);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf((MediaPlayer) Host.field(activity, "mp")).getState());
        assertEquals(4, (int) Host.field(activity, "pages"));
        assertTrue(slotsShow("ptimg/pt6_4_"));
        assertEquals(View.VISIBLE, pt_title.findViewById(3).getVisibility());
    }

    @Test
    public void aPieceOnAnotherSlotStaysInTheTray() {
        startSixPieces();
        View piece = pt_bottom.getChildAt(0);
        // Adding 1 mod 6 targets another slot; for example, tag 5 is dropped on slot 0. The piece
        // stays in pt_bottom and dragCount stays 0.
        drop(piece, slot(((int) piece.getTag() + 1) % 6));
        assertSame(pt_bottom, piece.getParent());
        assertEquals(0, (int) Host.field(activity, "dragCount"));
    }

    @Test
    public void afterTheLastTickDropsAreRefusedAndReplayRebuildsThePicture() {
        startSixPieces();
        // posList's second image is the timer bar. Its layout width shrinks within 3 s, and after
        // 30 s more the time-up panel alike_time_none shows.
        View bar = ((java.util.List<ImageView>) Host.field(activity, "posList")).get(1);
        int full = bar.getLayoutParams().width;
        Host.idle(3000);
        assertTrue(bar.getLayoutParams().width < full);
        Host.idle(30000);
        RelativeLayout alike_time_none = activity.findViewById(R.id.alike_time_none);
        assertEquals(View.VISIBLE, alike_time_none.getVisibility());
        View piece = pt_bottom.getChildAt(0);
        // Once time is up, even a drop on the matching slot is refused, so dragCount stays 0.
        drop(piece, slot((int) piece.getTag()));
        assertEquals(0, (int) Host.field(activity, "dragCount"));

        // Button 3 of the time-up panel replays: the panel hides, and picture 1 of the 6-piece set
        // is rebuilt with the tray empty and Go not gone.
        click(alike_time_none.findViewById(3));
        assertEquals(View.GONE, alike_time_none.getVisibility());
        assertTrue(slotsShow("ptimg/pt6_1_"));
        assertEquals(0, pt_bottom.getChildCount());
        assertFalse(View.GONE == pt_title.findViewById(3).getVisibility());
    }
}
