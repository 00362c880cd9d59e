/*
 * Robolectric tests of the settings screen. It starts with the id extra holding the music state
 * and returns that state as the data extra with result code 2. start builds the activity with a
 * given id, and click clicks a view and idles one frame. Tabs 1, 2, 4 and 5 must open
 * CentextActivity with their own id. Tab 3 opens the app's market page, or shows a toast when no
 * activity takes the intent.
 */
package com.solderio.guo.shu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Switch;

import com.solderio.guo.shu.Host;
import com.solderio.guo.shu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private SettingActivity start(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("id", id);
        return Host.start(Robolectric.buildActivity(SettingActivity.class, intent)).get();
    }

    private void click(SettingActivity activity, int id) {
        activity.findViewById(id).performClick();
        Host.idle(Host.FRAME_MS);
    }

    @Test
    public void switchComesBackAsResultAndTabsOpenTheContentPages() {
        SettingActivity activity = start("0");
        Switch switch_btn = activity.findViewById(R.id.switch_btn);
        // Checked maps to "0" and unchecked to "1" both ways: id "0" starts checked, and
        // unchecking gives data "1".
        assertTrue(switch_btn.isChecked());
        switch_btn.setChecked(false);
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab4, R.id.tab5};
        String[] ids = {"1", "2", "4", "5"};
        for (int i = 0; i < tabs.length; i++) {
            click(activity, tabs[i]);
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(CentextActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(ids[i], page.getStringExtra("id"));
        }
        ((ViewGroup) activity.findViewById(R.id.titleBar)).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals("1", shadowOf(activity).getResultIntent().getStringExtra("data"));

        SettingActivity off = start("1");
        assertFalse(((Switch) off.findViewById(R.id.switch_btn)).isChecked());
        ((Switch) off.findViewById(R.id.switch_btn)).setChecked(true);
        // The result is set as the switch changes, before any back press.
        assertEquals("0", shadowOf(off).getResultIntent().getStringExtra("data"));
    }

    @Test
    public void marketTabOpensTheAppPageOrToastsWithoutAMarket() {
        SettingActivity activity = start("0");
        click(activity, R.id.tab3);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.solderio.guo.shu", market.getDataString());

        // With checkActivities(true), a start that no activity resolves throws
        // ActivityNotFoundException. The screen then shows the toast, and no intent is recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(activity, R.id.tab3);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("您的手机没有安装Android应用市场", ShadowToast.getTextOfLatestToast());
    }
}
