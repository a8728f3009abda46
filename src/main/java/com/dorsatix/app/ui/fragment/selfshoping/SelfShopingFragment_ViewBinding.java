/*
 * Binds the views of a SelfShopingFragment layout into the fragment's fields and sends clicks on
 * three of them to the fragment's onViewClicked, using ButterKnife helper calls. The constructor
 * must run with the inflated root as source before the fragment touches these fields. unbind
 * undoes both the field assignments and the click listeners, and can be called only once per
 * binding.
 */
package com.dorsatix.app.ui.fragment.selfshoping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;

public class SelfShopingFragment_ViewBinding implements Unbinder {
  private SelfShopingFragment target;

  /**
   * Each clickable view is also kept here, apart from the fragment field, so unbind can still
   * reach it to detach its listener after the fragment fields are nulled.
   */
  private View ivSaoView;

  private View llSeachView;

  private View rlMsgView;

  @UiThread
  public SelfShopingFragment_ViewBinding(final SelfShopingFragment target, View source) {
    this.target = target;

    // The required lookups throw an exception naming the field when the id is missing from the
    // layout or the view has another type, so a layout change fails here rather than as a later
    // null.
    target.homeSwipre = Utils.findRequiredViewAsType(source, R.id.home_swipre, "field 'homeSwipre'", SuperSwipeRefreshLayout.class);
    target.baseView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'baseView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_sao, "field 'ivSao' and method 'onViewClicked'");
    target.ivSao = Utils.castView(view, R.id.iv_sao, "field 'ivSao'", LinearLayout.class);
    ivSaoView = view;
    // The debouncing listener drops quick repeat clicks; all three clickable views share one
    // handler, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seachTishi = Utils.findRequiredViewAsType(source, R.id.seach_tishi, "field 'seachTishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_seach, "field 'llSeach' and method 'onViewClicked'");
    target.llSeach = Utils.castView(view, R.id.ll_seach, "field 'llSeach'", LinearLayout.class);
    llSeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDian = Utils.findRequiredViewAsType(source, R.id.iv_dian, "field 'ivDian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onViewClicked'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", LinearLayout.class);
    target.scrow = Utils.findRequiredViewAsType(source, R.id.scrow, "field 'scrow'", NestedScrollView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfShopingFragment target = this.target;
    // Clearing the target first makes a second unbind call throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSwipre = null;
    target.baseView = null;
    target.ivSao = null;
    target.seachTishi = null;
    target.llSeach = null;
    target.ivDian = null;
    target.rlMsg = null;
    target.scroll = null;
    target.scrow = null;
    target.iv_top = null;

    ivSaoView.setOnClickListener(null);
    ivSaoView = null;
    llSeachView.setOnClickListener(null);
    llSeachView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
  }
}
