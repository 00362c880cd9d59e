/*
 * Connects FruitActivity's @BindView fields to views in a layout and disconnects them again. The
 * constructor looks up each view by its id under a root view and assigns it to the matching field.
 * unbind sets every one of those fields to null and can run only once per binding.
 */
package com.solderio.guo.shu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solderio.guo.shu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FruitActivity_ViewBinding implements Unbinder {
  private FruitActivity target;

  /**
   * Uses the activity window's decor view as the root, so the activity's content must already be
   * set when this runs.
   */
  public FruitActivity_ViewBinding(FruitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FruitActivity_ViewBinding(FruitActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is not found under
    // source or the view is not of the given type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.fruit_mi, "field 'magicIndicator'", MagicIndicator.class);
    target.fruit_ty = Utils.findRequiredViewAsType(source, R.id.fruit_ty, "field 'fruit_ty'", ImageView.class);
    target.fruit_gg = Utils.findRequiredViewAsType(source, R.id.fruit_gg, "field 'fruit_gg'", ImageView.class);
    target.fruit_tt = Utils.findRequiredViewAsType(source, R.id.fruit_tt, "field 'fruit_tt'", ImageView.class);
    target.lookfruit_phrase_bg1 = Utils.findRequiredViewAsType(source, R.id.lookfruit_phrase_bg1, "field 'lookfruit_phrase_bg1'", ImageView.class);
    target.lookfruit_phrase_bg2 = Utils.findRequiredViewAsType(source, R.id.lookfruit_phrase_bg2, "field 'lookfruit_phrase_bg2'", ImageView.class);
    target.lookfruit_kp = Utils.findRequiredViewAsType(source, R.id.lookfruit_kp, "field 'lookfruit_kp'", ImageView.class);
    target.lookfruit_phrase = Utils.findRequiredViewAsType(source, R.id.lookfruit_phrase, "field 'lookfruit_phrase'", ImageView.class);
    target.lookfruit_tree = Utils.findRequiredViewAsType(source, R.id.lookfruit_tree, "field 'lookfruit_tree'", ImageView.class);
    target.lookfruit_fruit_box = Utils.findRequiredViewAsType(source, R.id.lookfruit_fruit_box, "field 'lookfruit_fruit_box'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    FruitActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;
    target.fruit_ty = null;
    target.fruit_gg = null;
    target.fruit_tt = null;
    target.lookfruit_phrase_bg1 = null;
    target.lookfruit_phrase_bg2 = null;
    target.lookfruit_kp = null;
    target.lookfruit_phrase = null;
    target.lookfruit_tree = null;
    target.lookfruit_fruit_box = null;
    target.back = null;
  }
}
