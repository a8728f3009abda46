/*
 * Connects a MyProfitAct to its layout. The constructor finds eighteen views by id, casts each one
 * and stores it on the activity. The five clickable views get a debounced listener that passes the
 * clicked view to the activity's onClick(View). Those five are also kept in this object's own
 * fields, so unbind can detach their listeners after it has nulled the activity's fields. unbind
 * may be called at most once; it clears the target first, then the view fields, then the
 * listeners.
 */
package com.dorsatix.app.ui.activity.use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsatix.app.R;

public class MyProfitAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on this to detect a second call.
   */
  private MyProfitAct target;

  /**
   * These five fields hold the clickable views apart from the activity's fields, because unbind
   * nulls those before it removes the listeners.
   */
  private View flLeftView;

  private View flRightView;

  private View tvWithdrawView;

  private View tvLookHistoryView;

  private View tvContributionView;

  /**
   * Uses the window's decor view as the lookup root, which works only after setContentView has
   * run, as MyProfitAct.onCreate does before it binds.
   */
  @UiThread
  public MyProfitAct_ViewBinding(MyProfitAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfitAct_ViewBinding(final MyProfitAct target, View source) {
    this.target = target;

    // Reused for each clickable view: fetched untyped, cast into the field, stored here, then
    // given its listener.
    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // A required lookup throws an IllegalStateException that names the field if the id is missing,
    // so a layout without fl_left fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.fl_left, "field 'flLeft' and method 'onClick'");
    target.flLeft = Utils.castView(view, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    flLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, and onClick(View) branches on its id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_right, "field 'flRight' and method 'onClick'");
    target.flRight = Utils.castView(view, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    flRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_history, "field 'tvLookHistory' and method 'onClick'");
    target.tvLookHistory = Utils.castView(view, R.id.tv_look_history, "field 'tvLookHistory'", TextView.class);
    tvLookHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contribution, "field 'tvContribution' and method 'onClick'");
    target.tvContribution = Utils.castView(view, R.id.tv_contribution, "field 'tvContribution'", TextView.class);
    tvContributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are display-only, so they are looked up and cast directly without a
    // listener.
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_accountBalance, "field 'tvAccountBalance'", TextView.class);
    target.tvIncomeTotal = Utils.findRequiredViewAsType(source, R.id.tv_incomeTotal, "field 'tvIncomeTotal'", TextView.class);
    target.tvCashAmount = Utils.findRequiredViewAsType(source, R.id.tv_cashAmount, "field 'tvCashAmount'", TextView.class);
    target.tvZrTotal = Utils.findRequiredViewAsType(source, R.id.tv_zr_total, "field 'tvZrTotal'", TextView.class);
    target.tvZrGuideTotal = Utils.findRequiredViewAsType(source, R.id.tv_zr_guideTotal, "field 'tvZrGuideTotal'", TextView.class);
    target.tvZrNoguideTotal = Utils.findRequiredViewAsType(source, R.id.tv_zr_noguideTotal, "field 'tvZrNoguideTotal'", TextView.class);
    target.tvByTotal = Utils.findRequiredViewAsType(source, R.id.tv_by_total, "field 'tvByTotal'", TextView.class);
    target.tvByGuideTotal = Utils.findRequiredViewAsType(source, R.id.tv_by_guideTotal, "field 'tvByGuideTotal'", TextView.class);
    target.tvByNoguideTotal = Utils.findRequiredViewAsType(source, R.id.tv_by_noguideTotal, "field 'tvByNoguideTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfitAct target = this.target;
    // A second unbind fails here instead of acting on a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.flRight = null;
    target.tbTitle = null;
    target.tvWithdraw = null;
    target.tvLookHistory = null;
    target.tvContribution = null;
    target.tvAccountBalance = null;
    target.tvIncomeTotal = null;
    target.tvCashAmount = null;
    target.tvZrTotal = null;
    target.tvZrGuideTotal = null;
    target.tvZrNoguideTotal = null;
    target.tvByTotal = null;
    target.tvByGuideTotal = null;
    target.tvByNoguideTotal = null;

    // Removing the listeners drops the anonymous classes that hold the target, so these views no
    // longer refer to the released activity.
    flLeftView.setOnClickListener(null);
    flLeftView = null;
    flRightView.setOnClickListener(null);
    flRightView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    tvLookHistoryView.setOnClickListener(null);
    tvLookHistoryView = null;
    tvContributionView.setOnClickListener(null);
    tvContributionView = null;
  }
}
