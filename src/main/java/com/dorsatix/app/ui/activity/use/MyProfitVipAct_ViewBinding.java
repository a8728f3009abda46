/*
 * Connects MyProfitVipAct's annotated fields to their views and routes the clicks of six views to
 * its onClick. The constructor looks up each id in the source view and stores the result on the
 * target. For each clickable id it also keeps its own reference to the view, so that unbind can
 * remove the listener later. unbind nulls every target field and listener, and it may run only
 * once.
 */
package com.dorsatix.app.ui.activity.use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsatix.app.R;
import com.dorsatix.app.ui.view.MarqueTextView;

public class MyProfitVipAct_ViewBinding implements Unbinder {
  /**
   * This field is set to null by unbind and doubles as the marker that the bindings are already
   * cleared.
   */
  private MyProfitVipAct target;

  /**
   * These keep their own references to the clickable views because unbind nulls the target's
   * fields before it removes the listeners.
   */
  private View flLeftView;
  private View flRightView;
  private View tvWithdrawView;
  private View tvLookHistoryView;
  private View tvContributionView;
  private View ivTsView;

  @UiThread
  public MyProfitVipAct_ViewBinding(MyProfitVipAct target) {
    // The one-argument form searches the whole window through the decor view, so every id must
    // exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfitVipAct_ViewBinding(final MyProfitVipAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // description string appears in that error message.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // The lookup and the cast are done separately so that the same View reference can be kept here
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.fl_left, "field 'flLeft' and method 'onClick'");
    target.flLeft = Utils.castView(view, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    flLeftView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before its shared
    // enabled flag is reset on the main thread. This guards every bound click, not just this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; the target's onClick decides what to do by switching on its id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvRight gets no listener of its own; its clicks are handled through the enclosing flRight.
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
    // These are display-only views and are bound without listeners.
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_accountBalance, "field 'tvAccountBalance'", TextView.class);
    target.tvIncomeTotal = Utils.findRequiredViewAsType(source, R.id.tv_incomeTotal, "field 'tvIncomeTotal'", TextView.class);
    target.tvCashAmount = Utils.findRequiredViewAsType(source, R.id.tv_cashAmount, "field 'tvCashAmount'", TextView.class);
    target.tvZrTotal = Utils.findRequiredViewAsType(source, R.id.tv_zr_total, "field 'tvZrTotal'", TextView.class);
    target.tvZrGuideTotal = Utils.findRequiredViewAsType(source, R.id.tv_zr_guideTotal, "field 'tvZrGuideTotal'", TextView.class);
    target.tvZrNoguideTotal = Utils.findRequiredViewAsType(source, R.id.tv_zr_noguideTotal, "field 'tvZrNoguideTotal'", TextView.class);
    target.tvByTotal = Utils.findRequiredViewAsType(source, R.id.tv_by_total, "field 'tvByTotal'", TextView.class);
    target.tvByGuideTotal = Utils.findRequiredViewAsType(source, R.id.tv_by_guideTotal, "field 'tvByGuideTotal'", TextView.class);
    target.tvByNoguideTotal = Utils.findRequiredViewAsType(source, R.id.tv_by_noguideTotal, "field 'tvByNoguideTotal'", TextView.class);
    // This cast fails if the layout's pao_deng element is not a MarqueTextView.
    target.paoDeng = Utils.findRequiredViewAsType(source, R.id.pao_deng, "field 'paoDeng'", MarqueTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_ts, "field 'ivTs' and method 'onClick'");
    target.ivTs = Utils.castView(view, R.id.iv_ts, "field 'ivTs'", ImageView.class);
    ivTsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llTs has no listener; it is hidden when ivTs is clicked.
    target.llTs = Utils.findRequiredViewAsType(source, R.id.ll_ts, "field 'llTs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second call finds null
    // and throws instead of clearing twice.
    MyProfitVipAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to the views after unbinding.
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
    target.paoDeng = null;
    target.ivTs = null;
    target.llTs = null;

    // Removing the listeners breaks the views' references to these anonymous listeners, each of
    // which captures target.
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
    ivTsView.setOnClickListener(null);
    ivTsView = null;
  }
}
