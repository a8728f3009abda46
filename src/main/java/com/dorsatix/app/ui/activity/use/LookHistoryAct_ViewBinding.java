/*
 * Connects the history screen's views to the activity by finding each required child of a source
 * view by id, checking its widget type and storing it in the activity's field. The two frame
 * layouts, fl_left and fl_right, also get a debouncing click listener that forwards to the
 * activity's onClick. unbind undoes this: it clears every field it set and detaches both
 * listeners, and it may run only once per binding.
 */
package com.dorsatix.app.ui.activity.use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;

public class LookHistoryAct_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs, and unbind relies on its null value to detect a second call.
   */
  private LookHistoryAct target;

  /**
   * Kept so unbind can still detach the fl_left listener after the activity's flLeft field has
   * been nulled; view2131296519 does the same for fl_right.
   */
  private View view2131296517;

  private View view2131296519;

  @UiThread
  public LookHistoryAct_ViewBinding(LookHistoryAct target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookHistoryAct_ViewBinding(final LookHistoryAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, and the
    // quoted text names the field in that error.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Finding and casting are split because the same view must also be kept in a private field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.fl_left, "field 'flLeft' and method 'onClick'");
    target.flLeft = Utils.castView(view, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    view2131296517 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // fl_left and fl_right share this onClick, so the activity must tell them apart by the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_right, "field 'flRight' and method 'onClick'");
    target.flRight = Utils.castView(view, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", RelativeLayout.class);
    target.rvLookHistory = Utils.findRequiredViewAsType(source, R.id.rv_look_history, "field 'rvLookHistory'", RecyclerView.class);
    target.tvHyName = Utils.findRequiredViewAsType(source, R.id.tv_hyName, "field 'tvHyName'", TextView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SuperSwipeRefreshLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvGuideTotal = Utils.findRequiredViewAsType(source, R.id.tv_guideTotal, "field 'tvGuideTotal'", TextView.class);
    target.tvNoGuideTotal = Utils.findRequiredViewAsType(source, R.id.tv_noGuideTotal, "field 'tvNoGuideTotal'", TextView.class);
    target.tvFinishAmountPre = Utils.findRequiredViewAsType(source, R.id.tv_finishAmountPre, "field 'tvFinishAmountPre'", TextView.class);
    target.tvNoFinishAmountPre = Utils.findRequiredViewAsType(source, R.id.tv_noFinishAmountPre, "field 'tvNoFinishAmountPre'", TextView.class);
    target.llYugu = Utils.findRequiredViewAsType(source, R.id.ll_yugu, "field 'llYugu'", LinearLayout.class);
    target.llOrderList = Utils.findRequiredViewAsType(source, R.id.ll_orderList, "field 'llOrderList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookHistoryAct target = this.target;
    // A second unbind call throws here instead of running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.flRight = null;
    target.tbTitle = null;
    target.rvLookHistory = null;
    target.tvHyName = null;
    target.srlLayout = null;
    target.tvTotal = null;
    target.tvGuideTotal = null;
    target.tvNoGuideTotal = null;
    target.tvFinishAmountPre = null;
    target.tvNoFinishAmountPre = null;
    target.llYugu = null;
    target.llOrderList = null;

    // The anonymous listener holds the activity, so it must be removed from the view as well as
    // the reference being dropped.
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
  }
}
