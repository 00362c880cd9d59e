/*
 * Plays DifferAcitivity's odd-tile game. The grid is differ_rl's child with id 1, three rows of
 * three tiles, and the odd tile is the one with a non-null tag. differ_rl's text views 3 and 4
 * hold the stored and running counts, and differ_carry is the end overlay shown once the
 * one-minute clock runs out. The stored value under "differ_sub" is what the overlay's view 2
 * shows.
 */
package com.solderio.guo.shu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solderio.guo.shu.Host;
import com.solderio.guo.shu.R;
import com.solderio.guo.shu.SettingsValus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DifferAcitivityTest {
    private ActivityController<DifferAcitivity> controller;
    private DifferAcitivity activity;
    private RelativeLayout differ_rl;
    private RelativeLayout differ_carry;

    @Before
    public void setUp() {
        // The activity is not started here, so a test can seed preferences before calling start.
        Host.sounds();
    }

    private void start() {
        controller = Host.start(Robolectric.buildActivity(DifferAcitivity.class));
        activity = controller.get();
        differ_rl = activity.findViewById(R.id.differ_rl);
        differ_carry = activity.findViewById(R.id.differ_carry);
    }

    /**
     * The odd tile of the grid, or one of the others.
     */
    private View tile(boolean odd) {
        ViewGroup ll_box = differ_rl.findViewById(1);
        for (int i = 0; i < 9; i++) {
            // Index i maps to row i / 3 and column i % 3, so i = 5 is row 1, column 2.
            View tile = ((ViewGroup) ll_box.getChildAt(i / 3)).getChildAt(i % 3);
            // With odd true this returns the first tagged tile, and with false the first untagged
            // one.
            if ((tile.getTag() != null) == odd) {
                return tile;
            }
        }
        throw new AssertionError();
    }

    private void tap(boolean odd) {
        tile(odd).performClick();
        Host.idle(Host.FRAME_MS);
    }

    private String text(ViewGroup box, int id) {
        return ((TextView) box.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-port")
    public void roundsCountUntilTheClockEndsAndReplayStartsOver() {
        start();
        Host.idle(1000);
        // After one second of idling, image view 7 of differ_rl shows "differ/differ_5z.png".
        assertTrue(Host.shows((ImageView) differ_rl.findViewById(7), "differ/differ_5z.png"));
        tap(true);
        tap(true);
        assertEquals("2", text(differ_rl, 4));
        // A wrong tap shakes the tile and blocks taps until the shake ends.
        tile(false).performClick();
        tile(true).performClick();
        assertEquals("2", text(differ_rl, 4));
        // 500 ms covers the shake, so the next odd tap counts again.
        Host.idle(500);
        tap(true);
        assertEquals("3", text(differ_rl, 4));

        // Idling 60 s ends the run and shows the overlay with "2" in view 2 and "3" in view 3, and
        // "differ_sub" holds 2.
        Host.idle(60000);
        assertEquals(View.VISIBLE, differ_carry.getVisibility());
        assertEquals("2", text(differ_carry, 2));
        assertEquals("3", text(differ_carry, 3));
        assertTrue(Host.whole(differ_carry.findViewById(2)) && Host.whole(differ_carry.findViewById(3)));
        assertEquals(2, SettingsValus.getValusInt(activity, "differ_sub", 0));

        differ_carry.findViewById(5).performClick();
        assertEquals(View.GONE, differ_carry.getVisibility());
        // Replay (view 5) hides the overlay, view 3 shows 2 and the running count resets to "0".
        // Then differ_rl's view 5 finishes the activity.
        assertEquals("2", text(differ_rl, 3));
        assertEquals("0", text(differ_rl, 4));
        assertTrue(Host.whole(differ_rl.findViewById(3)) && Host.whole(differ_rl.findViewById(4)));
        differ_rl.findViewById(5).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLowerResultLeavesTheStoredBestAlone() {
        // Seeds 5 before launch, and a run of one hit must leave it in place.
        SettingsValus.setValusInt(RuntimeEnvironment.getApplication(), "differ_sub", 5);
        start();
        tap(true);
        Host.idle(61000);
        assertEquals("5", text(differ_carry, 2));
        assertEquals("1", text(differ_carry, 3));
        assertEquals(5, SettingsValus.getValusInt(activity, "differ_sub", 0));
        // View 4 of the overlay finishes the activity.
        differ_carry.findViewById(4).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingDuringARunStopsItsClock() {
        start();
        tap(true);
        controller.pause().stop().destroy();
        // After destroy, 61 s of idling must not bring up the overlay, so the run's clock has
        // stopped.
        Host.idle(61000);
        assertEquals(View.GONE, differ_carry.getVisibility());
    }
}
