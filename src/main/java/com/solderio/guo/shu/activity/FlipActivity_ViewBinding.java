/*
 * Binds FlipActivity's layout to its fields. The constructor looks each id up in source, casts the
 * view to the field's type and stores it on the target, and gives pages_box and replay debounced
 * click listeners. unbind undoes this by clearing every field and detaching both listeners, and it
 * may run only once per binding.
 */
package com.solderio.guo.shu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solderio.guo.shu.R;

/**
 * Butter Knife binding for FlipActivity. It fills fourteen view fields and routes pages_box and
 * replay to onViewClicked.
 */
public class FlipActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here is how unbind knows the
   * bindings are already gone.
   */
  private FlipActivity target;

  /**
   * The two click targets are kept so unbind can remove their listeners.
   */
  private View viewPagesBox;
  private View viewReplay;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set, or
   * the required lookups fail.
   */
  public FlipActivity_ViewBinding(FlipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlipActivity_ViewBinding(final FlipActivity target, View source) {
    this.target = target;

    View view;
    // The description string only serves Butter Knife's error message when the id is missing from
    // source or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.pages_box, "field 'pages_box' and method 'onViewClicked'");
    target.pages_box = Utils.castView(view, R.id.pages_box, "field 'pages_box'", LinearLayout.class);
    viewPagesBox = view;
    // The debouncing listener drops further clicks until a reset posted to the main thread has
    // run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click targets call this one handler, and the clicked view passed in is all that
        // tells pages_box from replay.
        target.onViewClicked(p0);
      }
    });
    // Combines lookup and cast: a missing id or a view of another class throws instead of leaving
    // the field null.
    target.pages_1 = Utils.findRequiredViewAsType(source, R.id.pages_1, "field 'pages_1'", ImageView.class);
    target.pages_2 = Utils.findRequiredViewAsType(source, R.id.pages_2, "field 'pages_2'", ImageView.class);
    target.pages_3 = Utils.findRequiredViewAsType(source, R.id.pages_3, "field 'pages_3'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.flip_time = Utils.findRequiredViewAsType(source, R.id.flip_time, "field 'flip_time'", TextView.class);
    target.rl_box = Utils.findRequiredViewAsType(source, R.id.rl_box, "field 'rl_box'", LinearLayout.class);
    target.kuang_box = Utils.findRequiredViewAsType(source, R.id.kuang_box, "field 'kuang_box'", ConstraintLayout.class);
    target.kuang_box2 = Utils.findRequiredViewAsType(source, R.id.kuang_box2, "field 'kuang_box2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.replay, "field 'replay' and method 'onViewClicked'");
    target.replay = Utils.castView(view, R.id.replay, "field 'replay'", ImageView.class);
    viewReplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gg_box = Utils.findRequiredViewAsType(source, R.id.gg_box, "field 'gg_box'", RelativeLayout.class);
    target.gg_img = Utils.findRequiredViewAsType(source, R.id.gg_img, "field 'gg_img'", RelativeLayout.class);
    target.flip_sx = Utils.findRequiredViewAsType(source, R.id.flip_sx, "field 'flip_sx'", ImageView.class);
  }

  @Override
  public void unbind() {
    FlipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind call hits the check above and throws.
    this.target = null;

    target.pages_box = null;
    target.pages_1 = null;
    target.pages_2 = null;
    target.pages_3 = null;
    target.rv = null;
    target.back = null;
    target.flip_time = null;
    target.rl_box = null;
    target.kuang_box = null;
    target.kuang_box2 = null;
    target.replay = null;
    target.gg_box = null;
    target.gg_img = null;
    target.flip_sx = null;

    // The anonymous listeners capture target, so they are removed to stop the views from holding
    // on to the activity after unbind.
    viewPagesBox.setOnClickListener(null);
    viewPagesBox = null;
    viewReplay.setOnClickListener(null);
    viewReplay = null;
  }
}
