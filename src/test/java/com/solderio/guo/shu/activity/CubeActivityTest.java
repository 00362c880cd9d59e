/*
 * Plays CubeView's falling-tile game inside CubeActivity. The game runs on its own thread, so the
 * helpers poll CubeView's private arrayList of rows, score and TextDraw with real sleeps and
 * one-second deadlines rather than only idling the main looper. A game starts with a tap on row
 * 3's target tile, and each later hit goes to the highest-index flagged row on screen. A miss ends
 * the game and shows the cube_rl overlay, whose child views 1 to 4 hold the two scores, exit and
 * replay. tearDown destroys the activity so the game thread cannot outlive the test.
 */
package com.solderio.guo.shu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solderio.guo.shu.Host;
import com.solderio.guo.shu.R;
import com.solderio.guo.shu.SettingsValus;
import com.solderio.guo.shu.bean.BaiHuaiData;
import com.solderio.guo.shu.view.CubeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CubeActivityTest {
    private ActivityController<CubeActivity> controller;
    private CubeActivity activity;
    private CubeView cubeView;
    private RelativeLayout cube_rl;

    @Before
    public void setUp() {
        Host.sounds();
        controller = Host.start(Robolectric.buildActivity(CubeActivity.class));
        activity = controller.get();
        cubeView = activity.findViewById(R.id.cubeView);
        cube_rl = activity.findViewById(R.id.cube_rl);
    }

    @After
    public void tearDown() {
        // Closing the screen ends the running game thread.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Sends a single ACTION_DOWN with the same down and event time; no UP follows.
     */
    private void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        cubeView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /**
     * Taps the middle of the target tile of the given row, or of its right neighbour when miss.
     */
    private void tapRow(int row, boolean miss) {
        ArrayList<BaiHuaiData> rows = Host.field(cubeView, "arrayList");
        BaiHuaiData data = rows.get(row);
        // The target tile index is getInValues, and a miss takes the next index mod 4, so 3 wraps
        // to 0.
        BaiHuaiData.B tile = data.getArrayList().get(miss ? (data.getInValues() + 1) % 4 : data.getInValues());
        // Taps the tile centre: a tile from left 0 to right 90 gives x 45.
        tap((tile.getLeft() + tile.getRight()) / 2f, (tile.getTop() + tile.getBottom()) / 2f);
    }

    /**
     * The row the next tap must hit: the lowest one flagged, once its tiles are on the screen.
     */
    private int nextRow() throws InterruptedException {
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            ArrayList<BaiHuaiData> rows = Host.field(cubeView, "arrayList");
            // Scans from the last row backwards, so the highest flagged index wins. Only rows
            // whose first tile has a top of at least 0, that is on screen, qualify.
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (rows.get(i).isIs_box_click() && rows.get(i).getArrayList().get(0).getTop() >= 0) {
                    return i;
                }
            }
            // Rows move in real time on the game thread. If no row qualifies within one second,
            // the test fails.
            Thread.sleep(1);
        }
        throw new AssertionError("no row to tap");
    }

    private int score() {
        return Host.field(cubeView, "score");
    }

    /**
     * Starts a game, scores hits, then misses, and waits for the score overlay.
     */
    private void play(int hits) throws InterruptedException {
        // Row 3's tile starts the game and scores nothing, so the hit loop expects the score to go
        // from i to i + 1.
        tapRow(3, false);
        for (int i = 0; i < hits; i++) {
            tapRow(nextRow(), false);
            long end = System.currentTimeMillis() + 1000;
            // Waits for the game thread to register the hit, then insists on exactly one more
            // point.
            while (score() == i && System.currentTimeMillis() < end) {
                Thread.sleep(1);
            }
            assertEquals(i + 1, score());
        }
        tapRow(nextRow(), true);
        // The sleep lets the game thread detect the miss, and the idle then runs the overlay work
        // posted to the main looper.
        Thread.sleep(100);
        Host.idle(Host.FRAME_MS);
    }

    private String text(int id) {
        return ((TextView) cube_rl.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-port")
    public void hitsScoreAndAMissShowsTheScoreOverlay() throws InterruptedException {
        play(3);
        assertEquals(View.VISIBLE, cube_rl.getVisibility());
        // After a single game of 3, both score views show 3 and "cube_jf" stores 3.
        assertEquals("3", text(1));
        assertEquals("3", text(2));
        assertTrue(Host.whole(cube_rl.findViewById(1)) && Host.whole(cube_rl.findViewById(2)));
        assertEquals(3, SettingsValus.getValusInt(activity, "cube_jf", 0));

        // View 4 replays, hiding the overlay and resetting the score to 0. View 3 finishes the
        // activity.
        cube_rl.findViewById(4).performClick();
        assertEquals(View.GONE, cube_rl.getVisibility());
        assertEquals(0, score());
        cube_rl.findViewById(3).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBestScoreStaysWhenALaterGameScoresLess() throws InterruptedException {
        play(2);
        MediaPlayer first = Host.field(activity, "mp");
        cube_rl.findViewById(4).performClick();
        play(1);
        // Replaying releases the first game's player: its shadow is in state END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // View 1 keeps the earlier 2, view 2 shows this game's 1, and the stored value stays 2.
        assertEquals("2", text(1));
        assertEquals("1", text(2));
        assertEquals(2, SettingsValus.getValusInt(activity, "cube_jf", 0));
    }

    @Test
    public void aTapBeforeTheStartTileChangesNothing() throws InterruptedException {
        // Before the start tile, neither a miss on row 3 nor a hit on row 2 ends or starts
        // anything: TextDraw stays true and no overlay appears.
        tapRow(3, true);
        tapRow(2, false);
        Thread.sleep(100);
        Host.idle(Host.FRAME_MS);
        assertTrue((boolean) Host.field(cubeView, "TextDraw"));
        assertEquals(View.GONE, cube_rl.getVisibility());
        tapRow(3, false);
        // Only the start tile clears TextDraw.
        assertFalse((boolean) Host.field(cubeView, "TextDraw"));
    }

    @Test
    public void closingAfterALossEndsTheGameThread() throws InterruptedException {
        play(1);
        controller.pause().stop().destroy();
        // Every thread with a CubeView frame on its stack must end within one second after
        // destroy.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith(CubeView.class.getName())) {
                    thread.getKey().join(1000);
                    assertFalse(thread.getKey().isAlive());
                }
            }
        }
    }
}
