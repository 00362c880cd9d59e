/*
 * Drives MainActivity's start screen under Robolectric and watches the music service binder from
 * Host.musicService as the activity moves through its lifecycle. The tests switch the agreement
 * box between its two texts and then agree or decline. They check the stored "is_zc" flag that
 * decides whether later launches show the box. They also check the single HomeActivity launch from
 * main_pay, finishing when that launch comes back cancelled, and destroying the screen while the
 * service cannot be bound.
 */
package com.solderio.guo.shu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solderio.guo.shu.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The binder is fetched in setUp, so each assertion on it reflects what the activity under
     * test has done to the service.
     */
    private MyService.MusicBinder music;

    @Before
    public void setUp() {
        music = Host.musicService();
    }

    /**
     * Idles one frame after the click so that work posted by the click has run before the caller
     * asserts.
     */
    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.idle(Host.FRAME_MS);
    }

    @Test
    public void startScreenPlaysMusicAgreesAndOpensHomeOnce() {
        ActivityController<MainActivity> controller = Host.start(Robolectric.buildActivity(MainActivity.class));
        MainActivity activity = controller.get();
        assertTrue(music.isPlaying());
        View zc_box = activity.findViewById(R.id.zc_box);
        assertEquals(View.VISIBLE, zc_box.getVisibility());

        TextView title = activity.findViewById(R.id.title);
        TextView content = activity.findViewById(R.id.content_text);
        click(activity, R.id.left_text);
        assertEquals("用户协议", title.getText().toString());
        assertEquals(activity.getString(R.string.app_xy), content.getText().toString());
        click(activity, R.id.right_text);
        assertEquals("隐私政策", title.getText().toString());
        assertEquals(activity.getString(R.string.app_ys), content.getText().toString());

        // right_btn hides the box and stores true under "is_zc". The second test shows that
        // left_btn hides it too but stores nothing.
        click(activity, R.id.right_btn);
        assertEquals(View.GONE, zc_box.getVisibility());
        assertTrue(SettingsValus.getValusBoolean(activity, "is_zc", false));

        click(activity, R.id.main_pay);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // A second tap must start nothing, so the next started activity is null.
        click(activity, R.id.main_pay);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Stopping the screen pauses the music, and restarting it plays again.
        controller.pause().stop();
        assertFalse(music.isPlaying());
        controller.restart().start().resume();
        assertTrue(music.isPlaying());

        // Hands back a cancelled result for the HomeActivity intent, and the activity finishes in
        // response.
        shadowOf(activity).receiveResult(home, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementBoxShowsUntilAgreedAndStaysHiddenAfterwards() {
        MainActivity first = Host.start(Robolectric.buildActivity(MainActivity.class)).get();
        click(first, R.id.left_btn);
        assertEquals(View.GONE, first.findViewById(R.id.zc_box).getVisibility());
        // The first launch only declined, so a new launch still shows the box until right_btn is
        // tapped.
        MainActivity second = Host.start(Robolectric.buildActivity(MainActivity.class)).get();
        assertEquals(View.VISIBLE, second.findViewById(R.id.zc_box).getVisibility());
        click(second, R.id.right_btn);
        MainActivity third = Host.start(Robolectric.buildActivity(MainActivity.class)).get();
        assertEquals(View.GONE, third.findViewById(R.id.zc_box).getVisibility());
    }

    @Test
    public void closingBeforeTheMusicServiceConnectsIsNoCrash() {
        // Binding to MyService is made to fail, so no connection ever arrives before destroy, and
        // the music must still not be playing.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), MyService.class));
        ActivityController<MainActivity> controller = Host.start(Robolectric.buildActivity(MainActivity.class));
        controller.pause().stop().destroy();
        assertFalse(music.isPlaying());
    }
}
