/*
 * Binds CubeActivity's cubeView and cube_rl fields by id from a root view and nulls them in
 * unbind.
 */
package com.solderio.guo.shu.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solderio.guo.shu.R;
import com.solderio.guo.shu.view.CubeView;

public class CubeActivity_ViewBinding implements Unbinder {
  private CubeActivity target;

  public CubeActivity_ViewBinding(CubeActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent or the view has the wrong type.
   */
  public CubeActivity_ViewBinding(CubeActivity target, View source) {
    this.target = target;

    target.cubeView = Utils.findRequiredViewAsType(source, R.id.cubeView, "field 'cubeView'", CubeView.class);
    target.cube_rl = Utils.findRequiredViewAsType(source, R.id.cube_rl, "field 'cube_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw IllegalStateException.
    CubeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cubeView = null;
    target.cube_rl = null;
  }
}
