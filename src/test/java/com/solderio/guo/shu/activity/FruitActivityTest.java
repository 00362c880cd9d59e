/*
 * Robolectric tests of the fruit screen. A title strip inside the MagicIndicator selects one of 44
 * fruits, whose pictures load into three image views. Its sounds play as a chain of players mp1 to
 * mp4, each starting as the previous one stops. setUp starts the activity through Host and digs
 * the row of titles out of the indicator. The tests step the chain by idling just past one sound
 * length.
 */
package com.solderio.guo.shu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solderio.guo.shu.Host;
import com.solderio.guo.shu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class FruitActivityTest {
    private ActivityController<FruitActivity> controller;
    private FruitActivity activity;
    private ViewGroup titles;

    @Before
    public void setUp() {
        // Called before the activity is built, because the chain already runs at launch: the
        // second test sees mp2 playing after one sound length with no tap.
        Host.sounds();
        controller = Host.start(Robolectric.buildActivity(FruitActivity.class));
        activity = controller.get();
        // MagicIndicator > navigator > scroll view > the row of titles
        ViewGroup indicator = activity.findViewById(R.id.fruit_mi);
        // Three getChildAt(0) hops. If the indicator's nesting differs, titles is the wrong group
        // and the count of 44 fails first.
        titles = (ViewGroup) ((ViewGroup) ((ViewGroup) indicator.getChildAt(0)).getChildAt(0)).getChildAt(0);
    }

    /**
     * Reads the activity's player field by name; for example, n = 3 reads mp3.
     */
    private MediaPlayer player(int n) {
        return Host.field(activity, "mp" + n);
    }

    private ImageView icon(int index) {
        return titles.getChildAt(index).findViewById(R.id.navigator_img);
    }

    @Test
    public void tappingAFruitLoadsItsPicturesAndPlaysItsChain() {
        assertEquals(44, titles.getChildCount());
        // Fruit 0 starts selected and animated, and the click moves the animation to index 5.
        assertNotNull(icon(0).getAnimation());
        titles.getChildAt(5).performClick();
        assertNull(icon(0).getAnimation());
        assertNotNull(icon(5).getAnimation());
        // The sixth fruit of res/raw/look_fruit is number 12.
        assertTrue(Host.shows((ImageView) activity.findViewById(R.id.lookfruit_kp), "look_kp12z.png"));
        assertTrue(Host.shows((ImageView) activity.findViewById(R.id.lookfruit_tree), "look_tree12z.png"));
        assertTrue(Host.shows((ImageView) activity.findViewById(R.id.lookfruit_phrase), "look_phrase12z.png"));

        assertTrue(player(1).isPlaying());
        assertEquals(View.GONE, activity.findViewById(R.id.lookfruit_phrase_bg1).getVisibility());
        // Each pass idles 10 ms past one sound length. For n = 2, mp1 has stopped and mp2 plays,
        // and so on up to mp4.
        for (int n = 2; n <= 4; n++) {
            Host.idle(Host.SOUND_MS + 10);
            assertFalse(player(n - 1).isPlaying());
            assertTrue(player(n).isPlaying());
        }
        // The phrase background turns visible only once the chain has reached its fourth sound.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lookfruit_phrase_bg1).getVisibility());

        controller.pause().stop();
        // Pausing and stopping the activity leaves mp1 null, so a stopped screen keeps no player.
        assertNull(player(1));
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTapDuringAChainStopsTheOldChain() {
        Host.idle(Host.SOUND_MS + 10);
        MediaPlayer old = player(2);
        assertTrue(old.isPlaying());
        titles.getChildAt(7).performClick();
        // The old chain's player is ended, not just paused. The new chain restarts from mp1 and
        // again advances after one sound length.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
        assertTrue(player(1).isPlaying());
        Host.idle(Host.SOUND_MS + 10);
        assertTrue(player(2).isPlaying());
    }
}
