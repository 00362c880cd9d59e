/*
 * Binds the two RelativeLayout fields of DifferAcitivity by resource id, looked up under the given
 * view or by default the window's decor view, and unbind clears them again.
 */
package com.solderio.guo.shu.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solderio.guo.shu.R;

public class DifferAcitivity_ViewBinding implements Unbinder {
  private DifferAcitivity target;

  public DifferAcitivity_ViewBinding(DifferAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DifferAcitivity_ViewBinding(DifferAcitivity target, View source) {
    this.target = target;

    target.differ_rl = Utils.findRequiredViewAsType(source, R.id.differ_rl, "field 'differ_rl'", RelativeLayout.class);
    target.differ_carry = Utils.findRequiredViewAsType(source, R.id.differ_carry, "field 'differ_carry'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DifferAcitivity target = this.target;
    // A second unbind fails, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.differ_rl = null;
    target.differ_carry = null;
  }
}
