/*
 * Binds MatchActivity's match_rl and carry_rl fields to their layout views and clears both on
 * unbind.
 */
package com.solderio.guo.shu.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solderio.guo.shu.R;

public class MatchActivity_ViewBinding implements Unbinder {
  private MatchActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must be set before this runs.
   */
  public MatchActivity_ViewBinding(MatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchActivity_ViewBinding(MatchActivity target, View source) {
    this.target = target;

    target.match_rl = Utils.findRequiredViewAsType(source, R.id.match_rl, "field 'match_rl'", RelativeLayout.class);
    target.carry_rl = Utils.findRequiredViewAsType(source, R.id.carry_rl, "field 'carry_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MatchActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.match_rl = null;
    target.carry_rl = null;
  }
}
