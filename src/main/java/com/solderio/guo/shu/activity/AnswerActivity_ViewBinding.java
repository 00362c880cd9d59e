/*
 * Finds each view of the answer screen by id in a root view and stores it in the matching field of
 * an AnswerActivity, and routes clicks on the four kp image views to the activity's onViewClicked.
 * Clickable views are also kept in this object, so that unbind can detach their listeners after
 * nulling every bound field. The lookups are ButterKnife "required" lookups, so the layout must
 * hold every id listed here with a compatible view type. An instance binds once and can be unbound
 * once; a second unbind throws IllegalStateException.
 */
package com.solderio.guo.shu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solderio.guo.shu.R;

/**
 * @ClassName AnswerActivity_ViewBinding
 * @Description ViewBinding
 */
public class AnswerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it stays set until unbind, and a null value means the
   * bindings were already cleared.
   */
  private AnswerActivity target;

  /**
   * The four views that get click listeners, kept so unbind can remove those listeners after the
   * activity's fields are nulled.
   */
  private View kp1ClickView;
  private View kp2ClickView;
  private View kp3ClickView;
  private View kp4ClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must be set
   * before this runs or the required lookups fail.
   */
  public AnswerActivity_ViewBinding(AnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup searches source by id and throws when the id is absent or the view can't
   * be cast, naming the field from the quoted description.
   */
  public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
    this.target = target;

    target.answer_tishi = Utils.findRequiredViewAsType(source, R.id.answer_tishi, "field 'answer_tishi'", ConstraintLayout.class);
    // One local is reused for each clickable view: the same view is cast into the field,
    // remembered for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.kp1, "field 'kp1' and method 'onViewClicked'");
    target.kp1 = Utils.castView(view, R.id.kp1, "field 'kp1'", ImageView.class);
    kp1ClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click's
    // re-enable is still pending on the main thread, so a quick double tap on any kp view calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four kp views call the same method with the clicked view, so the activity must tell
        // them apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kp2, "field 'kp2' and method 'onViewClicked'");
    target.kp2 = Utils.castView(view, R.id.kp2, "field 'kp2'", ImageView.class);
    kp2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kp3, "field 'kp3' and method 'onViewClicked'");
    target.kp3 = Utils.castView(view, R.id.kp3, "field 'kp3'", ImageView.class);
    kp3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kp4, "field 'kp4' and method 'onViewClicked'");
    target.kp4 = Utils.castView(view, R.id.kp4, "field 'kp4'", ImageView.class);
    kp4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rest of the fields are bound for display only and get no listeners.
    target.tab_1_bk = Utils.findRequiredViewAsType(source, R.id.tab_1_bk, "field 'tab_1_bk'", ImageView.class);
    target.tab_2_bk = Utils.findRequiredViewAsType(source, R.id.tab_2_bk, "field 'tab_2_bk'", ImageView.class);
    target.tab_3_bk = Utils.findRequiredViewAsType(source, R.id.tab_3_bk, "field 'tab_3_bk'", ImageView.class);
    target.tab_4_bk = Utils.findRequiredViewAsType(source, R.id.tab_4_bk, "field 'tab_4_bk'", ImageView.class);
    target.bq1 = Utils.findRequiredViewAsType(source, R.id.bq1, "field 'bq1'", RelativeLayout.class);
    target.bq2 = Utils.findRequiredViewAsType(source, R.id.bq2, "field 'bq2'", RelativeLayout.class);
    target.bq3 = Utils.findRequiredViewAsType(source, R.id.bq3, "field 'bq3'", RelativeLayout.class);
    target.bq4 = Utils.findRequiredViewAsType(source, R.id.bq4, "field 'bq4'", RelativeLayout.class);
    target.succ_img = Utils.findRequiredViewAsType(source, R.id.succ_img, "field 'succ_img'", ImageView.class);
    target.error_img = Utils.findRequiredViewAsType(source, R.id.error_img, "field 'error_img'", ImageView.class);
    target.count_t1 = Utils.findRequiredViewAsType(source, R.id.count_t1, "field 'count_t1'", ImageView.class);
    target.count_t2 = Utils.findRequiredViewAsType(source, R.id.count_t2, "field 'count_t2'", ImageView.class);
    target.count_f1 = Utils.findRequiredViewAsType(source, R.id.count_f1, "field 'count_f1'", ImageView.class);
    target.count_f2 = Utils.findRequiredViewAsType(source, R.id.count_f2, "field 'count_f2'", ImageView.class);
    target.answer_tt1_1 = Utils.findRequiredViewAsType(source, R.id.answer_tt1_1, "field 'answer_tt1_1'", ImageView.class);
    target.answer_tt1_2 = Utils.findRequiredViewAsType(source, R.id.answer_tt1_2, "field 'answer_tt1_2'", ImageView.class);
    target.answer_tt2_1 = Utils.findRequiredViewAsType(source, R.id.answer_tt2_1, "field 'answer_tt2_1'", ImageView.class);
    target.answer_tt2_2 = Utils.findRequiredViewAsType(source, R.id.answer_tt2_2, "field 'answer_tt2_2'", ImageView.class);
    target.answer_tt3_1 = Utils.findRequiredViewAsType(source, R.id.answer_tt3_1, "field 'answer_tt3_1'", ImageView.class);
    target.answer_tt3_2 = Utils.findRequiredViewAsType(source, R.id.answer_tt3_2, "field 'answer_tt3_2'", ImageView.class);
    target.answer_tt4_1 = Utils.findRequiredViewAsType(source, R.id.answer_tt4_1, "field 'answer_tt4_1'", ImageView.class);
    target.answer_tt4_2 = Utils.findRequiredViewAsType(source, R.id.answer_tt4_2, "field 'answer_tt4_2'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.dui_box = Utils.findRequiredViewAsType(source, R.id.dui_box, "field 'dui_box'", LinearLayout.class);
    target.cuo_box = Utils.findRequiredViewAsType(source, R.id.cuo_box, "field 'cuo_box'", LinearLayout.class);
    target.answer_jieshu = Utils.findRequiredViewAsType(source, R.id.answer_jieshu, "field 'answer_jieshu'", ConstraintLayout.class);
    target.answer_jb = Utils.findRequiredViewAsType(source, R.id.answer_jb, "field 'answer_jb'", ImageView.class);
    target.answer_xxbox = Utils.findRequiredViewAsType(source, R.id.answer_xxbox, "field 'answer_xxbox'", LinearLayout.class);
    target.answer_sx = Utils.findRequiredViewAsType(source, R.id.answer_sx, "field 'answer_sx'", ImageView.class);
    target.btn_home = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btn_home'", ImageView.class);
    target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", ImageView.class);
    target.answer_xx1 = Utils.findRequiredViewAsType(source, R.id.answer_xx1, "field 'answer_xx1'", ImageView.class);
    target.answer_xx2 = Utils.findRequiredViewAsType(source, R.id.answer_xx2, "field 'answer_xx2'", ImageView.class);
    target.answer_xx3 = Utils.findRequiredViewAsType(source, R.id.answer_xx3, "field 'answer_xx3'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared first, so a repeated unbind hits the null check and throws
    // instead of running twice.
    AnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answer_tishi = null;
    target.kp1 = null;
    target.kp2 = null;
    target.kp3 = null;
    target.kp4 = null;
    target.tab_1_bk = null;
    target.tab_2_bk = null;
    target.tab_3_bk = null;
    target.tab_4_bk = null;
    target.bq1 = null;
    target.bq2 = null;
    target.bq3 = null;
    target.bq4 = null;
    target.succ_img = null;
    target.error_img = null;
    target.count_t1 = null;
    target.count_t2 = null;
    target.count_f1 = null;
    target.count_f2 = null;
    target.answer_tt1_1 = null;
    target.answer_tt1_2 = null;
    target.answer_tt2_1 = null;
    target.answer_tt2_2 = null;
    target.answer_tt3_1 = null;
    target.answer_tt3_2 = null;
    target.answer_tt4_1 = null;
    target.answer_tt4_2 = null;
    target.back = null;
    target.dui_box = null;
    target.cuo_box = null;
    target.answer_jieshu = null;
    target.answer_jb = null;
    target.answer_xxbox = null;
    target.answer_sx = null;
    target.btn_home = null;
    target.btn_refresh = null;
    target.answer_xx1 = null;
    target.answer_xx2 = null;
    target.answer_xx3 = null;

    // The listeners capture the activity, so they are removed here to stop the views from keeping
    // it reachable after unbind.
    kp1ClickView.setOnClickListener(null);
    kp1ClickView = null;
    kp2ClickView.setOnClickListener(null);
    kp2ClickView = null;
    kp3ClickView.setOnClickListener(null);
    kp3ClickView = null;
    kp4ClickView.setOnClickListener(null);
    kp4ClickView = null;
  }
}
