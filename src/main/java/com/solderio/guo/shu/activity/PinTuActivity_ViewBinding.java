/*
 * Binds eleven PinTuActivity fields to the views with matching ids and clears them again on
 * unbind. Each lookup requires the view to exist and to have the field's type, so a change to a
 * view's id or kind in the layout must be matched here and in the field.
 */
package com.solderio.guo.shu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solderio.guo.shu.R;

public class PinTuActivity_ViewBinding implements Unbinder {
  private PinTuActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's layout is
   * set.
   */
  public PinTuActivity_ViewBinding(PinTuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The string argument names the field in the error raised when a required view is missing or of
   * another type.
   */
  public PinTuActivity_ViewBinding(PinTuActivity target, View source) {
    this.target = target;

    target.pt_title = Utils.findRequiredViewAsType(source, R.id.pt_title, "field 'pt_title'", RelativeLayout.class);
    target.pt_content = Utils.findRequiredViewAsType(source, R.id.pt_content, "field 'pt_content'", RelativeLayout.class);
    target.pt_bottom = Utils.findRequiredViewAsType(source, R.id.pt_bottom, "field 'pt_bottom'", LinearLayout.class);
    target.pt_show = Utils.findRequiredViewAsType(source, R.id.pt_show, "field 'pt_show'", RelativeLayout.class);
    target.show_icon = Utils.findRequiredViewAsType(source, R.id.show_icon, "field 'show_icon'", ImageView.class);
    target.show_content = Utils.findRequiredViewAsType(source, R.id.show_content, "field 'show_content'", ScrollView.class);
    target.show_ll = Utils.findRequiredViewAsType(source, R.id.show_ll, "field 'show_ll'", LinearLayout.class);
    target.conetntImg = Utils.findRequiredViewAsType(source, R.id.conetntImg, "field 'conetntImg'", ImageView.class);
    target.pt_box = Utils.findRequiredViewAsType(source, R.id.pt_box, "field 'pt_box'", RelativeLayout.class);
    target.pt_imgbg = Utils.findRequiredViewAsType(source, R.id.pt_imgbg, "field 'pt_imgbg'", ImageView.class);
    target.alike_time_none = Utils.findRequiredViewAsType(source, R.id.alike_time_none, "field 'alike_time_none'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local first so its fields can still be cleared after this.target is
    // nulled; a second call finds null and throws.
    PinTuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pt_title = null;
    target.pt_content = null;
    target.pt_bottom = null;
    target.pt_show = null;
    target.show_icon = null;
    target.show_content = null;
    target.show_ll = null;
    target.conetntImg = null;
    target.pt_box = null;
    target.pt_imgbg = null;
    target.alike_time_none = null;
  }
}
