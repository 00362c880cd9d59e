/*
 * Wires MainActivity's annotated fields and its click handler to views in the layout. The
 * constructor looks each view up by id, assigns eight fields and routes clicks on five views to
 * onViewClicked; unbind undoes all of it exactly once. The single-argument constructor searches
 * the window's decor view, so the layout must already be set on the activity.
 */
package com.solderio.guo.shu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Clickable views are held here so unbind can detach their listeners after the target's fields
   * are nulled.
   */
  private View viewZcBox;
  private View viewLeftText;
  private View viewRightText;
  private View viewLeftBtn;
  private View viewRightBtn;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view has another type. A layout change therefore fails at binding time rather than later.
    target.main_title = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'main_title'", ImageView.class);
    target.main_pay = Utils.findRequiredViewAsType(source, R.id.main_pay, "field 'main_pay'", ImageView.class);
    target.main_lh = Utils.findRequiredViewAsType(source, R.id.main_lh, "field 'main_lh'", ImageView.class);
    target.main_bottom = Utils.findRequiredViewAsType(source, R.id.main_bottom, "field 'main_bottom'", ImageView.class);
    target.main_gg = Utils.findRequiredViewAsType(source, R.id.main_gg, "field 'main_gg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content_text = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'content_text'", TextView.class);
    // zc_box is both a bound field and a click source, so one lookup serves both. The plain view
    // is kept for its listener, and the cast result goes into the field.
    View view = Utils.findRequiredView(source, R.id.zc_box, "field 'zc_box' and method 'onViewClicked'");
    target.zc_box = Utils.castView(view, R.id.zc_box, "field 'zc_box'", RelativeLayout.class);
    viewZcBox = view;
    // DebouncingOnClickListener drops clicks on any bound view that arrive before the main thread
    // handles its next queued message, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_text, "method 'onViewClicked'");
    viewLeftText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
    viewRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'onViewClicked'");
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'onViewClicked'");
    viewRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_title = null;
    target.main_pay = null;
    target.main_lh = null;
    target.main_bottom = null;
    target.main_gg = null;
    target.title = null;
    target.content_text = null;
    target.zc_box = null;

    viewZcBox.setOnClickListener(null);
    viewZcBox = null;
    viewLeftText.setOnClickListener(null);
    viewLeftText = null;
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
  }
}
