/*
 * Robolectric tests of the home screen: its nine game tabs, the settings round trip that turns the
 * background music on or off, and the exit dialog. setUp gets the music service binder from Host
 * before starting the activity. click and touch deliver input, and nextStarted reads the class of
 * the next intent the activity launched.
 */
package com.solderio.guo.shu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.solderio.guo.shu.Host;
import com.solderio.guo.shu.MyService;
import com.solderio.guo.shu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private MyService.MusicBinder music;
    private HomeActivity activity;

    @Before
    public void setUp() {
        music = Host.musicService();
        activity = Host.start(Robolectric.buildActivity(HomeActivity.class)).get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        Host.idle(Host.FRAME_MS);
    }

    private String nextStarted() {
        // Pops the next started intent from the shadow, so each call consumes one launch. If
        // nothing was started, the null result makes getComponent throw.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // The touch lands at (5, 5) inside the view with no meta state, and its down and event
        // times are the same instant.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
    }

    @Test
    public void eachTabOpensItsGameAndTouchKeepsTheClick() {
        View tab1 = activity.findViewById(R.id.tab1);
        touch(tab1, MotionEvent.ACTION_DOWN);
        // Pressing shrinks the tab to 0.9 and releasing restores 1. The release still counts as a
        // click, which opens AnswerActivity.
        assertEquals(0.9f, tab1.getScaleX(), 0.001f);
        touch(tab1, MotionEvent.ACTION_UP);
        Host.idle(Host.FRAME_MS);
        assertEquals(1f, tab1.getScaleX(), 0.001f);
        assertEquals(AnswerActivity.class.getName(), nextStarted());

        // tabs and games pair by index, from tab2 opening CubeActivity to tab9 opening
        // SameActivity.
        int[] tabs = {R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5, R.id.tab6, R.id.tab7, R.id.tab8, R.id.tab9};
        Class<?>[] games = {CubeActivity.class, DifferAcitivity.class, DragActivity.class, FlipActivity.class,
                FruitActivity.class, MatchActivity.class, PinTuActivity.class, SameActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            click(tabs[i]);
            assertEquals(games[i].getName(), nextStarted());
        }
        // tab10 stays hidden, so the home screen offers nine games.
        assertEquals(View.GONE, activity.findViewById(R.id.tab10).getVisibility());
    }

    @Test
    public void settingsSwitchComesBackStoredAndTurnsTheMusic() {
        assertTrue(music.isPlaying());
        click(R.id.setting);
        Intent setting = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
        // The id extra carries the music state as a string: "0" while music plays, "1" once it has
        // been turned off.
        assertEquals("0", setting.getStringExtra("id"));

        // Request code 2 with data "1" stops the music, and later data "0" starts it again. The
        // next settings launch then passes the stored "1".
        shadowOf(activity).receiveResult(setting, 2, new Intent().putExtra("data", "1"));
        assertFalse(music.isPlaying());
        click(R.id.setting);
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));

        shadowOf(activity).receiveResult(setting, 2, new Intent().putExtra("data", "0"));
        assertTrue(music.isPlaying());
    }

    @Test
    public void exitDialogGoesOnOrReleases() {
        View home_out = activity.findViewById(R.id.home_out);
        // out shows the home_out dialog. goon hides it and keeps the activity; release finishes
        // it.
        click(R.id.out);
        assertEquals(View.VISIBLE, home_out.getVisibility());
        click(R.id.goon);
        assertEquals(View.GONE, home_out.getVisibility());
        assertFalse(activity.isFinishing());
        click(R.id.out);
        click(R.id.release);
        assertTrue(activity.isFinishing());
    }
}
