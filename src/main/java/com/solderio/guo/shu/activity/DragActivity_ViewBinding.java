/*
 * Wires each view field that DragActivity reads to its layout id, either from the window's decor
 * view or from a given root view. Every lookup requires the view to exist and to have the declared
 * type. unbind nulls the same fields and clears the target, so a second call throws.
 */
package com.solderio.guo.shu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solderio.guo.shu.R;

public class DragActivity_ViewBinding implements Unbinder {
  private DragActivity target;

  public DragActivity_ViewBinding(DragActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DragActivity_ViewBinding(DragActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is missing or the view has
    // another type.
    target.titile_box = Utils.findRequiredViewAsType(source, R.id.titile_box, "field 'titile_box'", RelativeLayout.class);
    target.drag_ml = Utils.findRequiredViewAsType(source, R.id.drag_ml, "field 'drag_ml'", ImageView.class);
    target.drag_bottom = Utils.findRequiredViewAsType(source, R.id.drag_bottom, "field 'drag_bottom'", ConstraintLayout.class);
    target.drag_box1 = Utils.findRequiredViewAsType(source, R.id.drag_box1, "field 'drag_box1'", RelativeLayout.class);
    target.drag_box2 = Utils.findRequiredViewAsType(source, R.id.drag_box2, "field 'drag_box2'", RelativeLayout.class);
    target.drag_box3 = Utils.findRequiredViewAsType(source, R.id.drag_box3, "field 'drag_box3'", RelativeLayout.class);
    target.home_2_1 = Utils.findRequiredViewAsType(source, R.id.home_2_1, "field 'home_2_1'", ImageView.class);
    target.drag_shu = Utils.findRequiredViewAsType(source, R.id.drag_shu, "field 'drag_shu'", ImageView.class);
    target.drag_sg = Utils.findRequiredViewAsType(source, R.id.drag_sg, "field 'drag_sg'", ImageView.class);
    target.drag_bq = Utils.findRequiredViewAsType(source, R.id.drag_bq, "field 'drag_bq'", RelativeLayout.class);
    target.drag_img1 = Utils.findRequiredViewAsType(source, R.id.drag_img1, "field 'drag_img1'", ImageView.class);
    target.drag_img2 = Utils.findRequiredViewAsType(source, R.id.drag_img2, "field 'drag_img2'", ImageView.class);
    target.drag_img3 = Utils.findRequiredViewAsType(source, R.id.drag_img3, "field 'drag_img3'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.carry_rl = Utils.findRequiredViewAsType(source, R.id.carry_rl, "field 'carry_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DragActivity target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titile_box = null;
    target.drag_ml = null;
    target.drag_bottom = null;
    target.drag_box1 = null;
    target.drag_box2 = null;
    target.drag_box3 = null;
    target.home_2_1 = null;
    target.drag_shu = null;
    target.drag_sg = null;
    target.drag_bq = null;
    target.drag_img1 = null;
    target.drag_img2 = null;
    target.drag_img3 = null;
    target.back = null;
    target.carry_rl = null;
  }
}
