/*
 * Fills the eight view fields of CentextActivity from a root view by id and nulls them again in
 * unbind; none of them gets a listener here.
 */
package com.solderio.guo.shu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solderio.guo.shu.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CentextActivity_ViewBinding implements Unbinder {
    private CentextActivity target;

    public CentextActivity_ViewBinding(CentextActivity target) {
        // Looks up views under the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws when its id is missing or the view has a different type.
     */
    public CentextActivity_ViewBinding(CentextActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.yijian = Utils.findRequiredViewAsType(source, R.id.yijian, "field 'yijian'", LinearLayout.class);
        target.guanyu = Utils.findRequiredViewAsType(source, R.id.guanyu, "field 'guanyu'", LinearLayout.class);
        target.edit_yj = Utils.findRequiredViewAsType(source, R.id.edit_yj, "field 'edit_yj'", EditText.class);
        target.edit_sj = Utils.findRequiredViewAsType(source, R.id.edit_sj, "field 'edit_sj'", EditText.class);
        target.from = Utils.findRequiredViewAsType(source, R.id.from, "field 'from'", CardView.class);
        target.banben_v = Utils.findRequiredViewAsType(source, R.id.banben_v, "field 'banben_v'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target before nulling the fields makes a second unbind throw instead of running
        // again.
        CentextActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.text = null;
        target.yijian = null;
        target.guanyu = null;
        target.edit_yj = null;
        target.edit_sj = null;
        target.from = null;
        target.banben_v = null;
    }
}
