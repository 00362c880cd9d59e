/*
 * Launches CentextActivity with a String "id" extra and checks which page it shows. "1" and "2"
 * put the two agreement texts in the text view, "4" shows the feedback form, and "5" shows the
 * about page with version "1.0". Titles are read from the CommonTitleBar's centre text view.
 */
package com.solderio.guo.shu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solderio.guo.shu.Host;
import com.solderio.guo.shu.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CentextActivityTest {

    private CentextActivity start(String id) {
        // Each call builds a fresh intent, so every page is checked on its own activity instance.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CentextActivity.class).putExtra("id", id);
        return Host.start(Robolectric.buildActivity(CentextActivity.class, intent)).get();
    }

    private String title(CentextActivity activity) {
        return ((CommonTitleBar) activity.findViewById(R.id.titleBar)).getCenterTextView().getText().toString();
    }

    @Test
    public void eachIdShowsItsPageUnderItsTitleAndBackCloses() {
        CentextActivity agreement = start("1");
        assertEquals("用户协议", title(agreement));
        TextView text = agreement.findViewById(R.id.text);
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(agreement.getString(R.string.app_xy), text.getText().toString());
        ((ViewGroup) agreement.findViewById(R.id.titleBar)).getChildAt(0).performClick();
        assertTrue(agreement.isFinishing());

        CentextActivity privacy = start("2");
        assertEquals("隐私政策", title(privacy));
        assertEquals(privacy.getString(R.string.app_ys), ((TextView) privacy.findViewById(R.id.text)).getText().toString());

        CentextActivity about = start("5");
        assertEquals("关于我们", title(about));
        assertEquals(View.VISIBLE, about.findViewById(R.id.guanyu).getVisibility());
        assertEquals("1.0", ((TextView) about.findViewById(R.id.banben_v)).getText().toString());
    }

    @Test
    public void feedbackChecksOpinionThenContact() {
        CentextActivity feedback = start("4");
        assertEquals("意见反馈", title(feedback));
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.yijian).getVisibility());
        View from = feedback.findViewById(R.id.from);
        // Validation runs in order: the opinion is checked first, then the contact, then a success
        // toast is shown. Each click is judged by the latest toast only.
        from.performClick();
        assertEquals("意见内容不能为空。。。", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.edit_yj)).setText("多一些水果");
        from.performClick();
        assertEquals("联系方式不能为空。。。", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.edit_sj)).setText("12345");
        from.performClick();
        assertEquals("您的宝贵意见提交成功,我们已经接收到!", ShadowToast.getTextOfLatestToast());
    }
}
