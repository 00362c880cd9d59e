/*
 * Plays DragActivity's drag rounds without real gestures. A touch down on an option is followed by
 * DragEvents built with DragEventBuilder and dispatched straight to drag_shu, with the option as
 * local state. inValue (0 to 2) picks the correct one of three images, indexs counts rounds from
 * 0, and is_touch tells whether a new drag is taken. titile_box's image views 1 and 2 show the
 * round as two digits. Ten right drops bring up carry_rl, whose view 2 replays from round one and
 * whose view 1 finishes the activity.
 */
package com.solderio.guo.shu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solderio.guo.shu.Host;
import com.solderio.guo.shu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class DragActivityTest {
    /**
     * Option ids in index order. A wrong pick is the next index mod 3, so inValue 2 picks option
     * 0.
     */
    private static final int[] OPTIONS = {R.id.drag_img1, R.id.drag_img2, R.id.drag_img3};
    private ActivityController<DragActivity> controller;
    private DragActivity activity;
    private View drag_shu;

    @Before
    public void setUp() {
        Host.sounds();
        controller = Host.start(Robolectric.buildActivity(DragActivity.class));
        activity = controller.get();
        drag_shu = activity.findViewById(R.id.drag_shu);
    }

    private void deliver(int action, View option) {
        DragEvent event = DragEventBuilder.newBuilder().setAction(action).setLocalState(option).build();
        // Events go to drag_shu itself, so its drag listener sees STARTED, an optional DROP, then
        // ENDED, in that order.
        drag_shu.dispatchDragEvent(event);
    }

    /**
     * Picks up an option and lets it go on the number, or off it.
     */
    private void drag(boolean right, boolean onTarget) {
        int inValue = Host.field(activity, "inValue");
        View option = activity.findViewById(OPTIONS[right ? inValue : (inValue + 1) % 3]);
        long now = SystemClock.uptimeMillis();
        // Touches down at (5, 5) in the option's own coordinates before the drag begins.
        option.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        deliver(DragEvent.ACTION_DRAG_STARTED, option);
        if (onTarget) {
            deliver(DragEvent.ACTION_DROP, option);
        }
        deliver(DragEvent.ACTION_DRAG_ENDED, option);
    }

    private boolean showsRound(String tens, String units) {
        RelativeLayout titile_box = activity.findViewById(R.id.titile_box);
        // Each digit has its own image: round 10 shows drag_t1z then drag_t0z.
        return Host.shows((ImageView) titile_box.findViewById(1), "drag_t" + tens + "z.png")
                && Host.shows((ImageView) titile_box.findViewById(2), "drag_t" + units + "z.png");
    }

    @Test
    public void tenRightDropsEndWithTheOverlayAndReplayStartsOver() {
        assertTrue(showsRound("0", "1"));
        for (int round = 1; round <= 10; round++) {
            drag(true, true);
            // home_2_1 is hidden right after a right drop.
            assertEquals(View.GONE, activity.findViewById(R.id.home_2_1).getVisibility());
            // After the clip plus 10 ms the next round is shown: after round 1 it shows 02, after
            // round 9 it shows 10, and after round 10 the overlay appears instead.
            Host.idle(Host.SOUND_MS + 10);
            if (round < 9) {
                assertTrue(showsRound("0", String.valueOf(round + 1)));
            } else if (round == 9) {
                assertTrue(showsRound("1", "0"));
            }
        }
        RelativeLayout carry_rl = activity.findViewById(R.id.carry_rl);
        assertEquals(View.VISIBLE, carry_rl.getVisibility());
        carry_rl.findViewById(2).performClick();
        assertEquals(View.GONE, carry_rl.getVisibility());
        assertEquals(0, (int) Host.field(activity, "indexs"));
        assertTrue(showsRound("0", "1"));
        carry_rl.findViewById(1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongDropKeepsTheRound() {
        drag(false, true);
        Host.idle(Host.SOUND_MS + 10);
        // A wrong drop leaves indexs at 0, and the next right drop still moves it to 1.
        assertEquals(0, (int) Host.field(activity, "indexs"));
        drag(true, true);
        assertEquals(1, (int) Host.field(activity, "indexs"));
    }

    @Test
    public void aDropOffTheTargetPlaysTheFailSoundAndAllowsANewDrag() {
        drag(true, false);
        // An off-target drop starts playing the mp player and re-enables touch without advancing
        // the round.
        assertTrue(((MediaPlayer) Host.field(activity, "mp")).isPlaying());
        assertTrue((boolean) Host.field(activity, "is_touch"));
        assertEquals(0, (int) Host.field(activity, "indexs"));
        drag(true, true);
        assertEquals(1, (int) Host.field(activity, "indexs"));
    }

    @Test
    public void aPauseDuringTheNameStillLeadsToTheNextRound() {
        drag(true, true);
        // A pause and resume while the name plays must still lead to round 02 with touch
        // re-enabled.
        controller.pause().resume();
        assertTrue(showsRound("0", "2"));
        assertTrue((boolean) Host.field(activity, "is_touch"));
    }
}
