/*
 * Connects SameActivity's six @BindView fields to the views with matching ids in the given root,
 * which is the window's decor view by default, and clears them again on unbind.
 */
package com.solderio.guo.shu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solderio.guo.shu.R;

public class SameActivity_ViewBinding implements Unbinder {
  private SameActivity target;

  public SameActivity_ViewBinding(SameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SameActivity_ViewBinding(SameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails right away if an id is missing or has the wrong view type, and
    // names the field in its message.
    target.yhbox = Utils.findRequiredViewAsType(source, R.id.yhbox, "field 'yhbox'", ConstraintLayout.class);
    target.out_yh1 = Utils.findRequiredViewAsType(source, R.id.out_yh1, "field 'out_yh1'", ImageView.class);
    target.out_yh2 = Utils.findRequiredViewAsType(source, R.id.out_yh2, "field 'out_yh2'", ImageView.class);
    target.out_yh3 = Utils.findRequiredViewAsType(source, R.id.out_yh3, "field 'out_yh3'", ImageView.class);
    target.rl_box = Utils.findRequiredViewAsType(source, R.id.rl_box, "field 'rl_box'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  /**
   * A second call throws, because the first call clears target.
   */
  @Override
  public void unbind() {
    SameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yhbox = null;
    target.out_yh1 = null;
    target.out_yh2 = null;
    target.out_yh3 = null;
    target.rl_box = null;
    target.back = null;
  }
}
