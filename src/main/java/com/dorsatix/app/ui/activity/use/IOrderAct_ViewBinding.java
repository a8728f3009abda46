/*
 * Connects IOrderAct's bound view fields and its onClick handler to the inflated layout, and
 * detaches them again. The one-argument constructor searches the window's decor view. Each
 * required lookup throws an exception naming the field when the id is missing or has the wrong
 * type. Both clickable views forward to target.onClick through debouncing listeners and are also
 * kept in fields so unbind can remove those listeners.
 */
package com.dorsatix.app.ui.activity.use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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

public class IOrderAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private IOrderAct target;

  /**
   * Kept apart from target.flLeft because unbind nulls the target's fields yet still needs the
   * view to drop its listener; ivTsView serves the same purpose.
   */
  private View flLeftView;

  private View ivTsView;

  @UiThread
  public IOrderAct_ViewBinding(IOrderAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IOrderAct_ViewBinding(IOrderAct target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_left, "field 'flLeft' and method 'onClick'");
    target.flLeft = Utils.castView(view, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    flLeftView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", RelativeLayout.class);
    target.tbIOrder = Utils.findRequiredViewAsType(source, R.id.tb_i_order, "field 'tbIOrder'", TabLayout.class);
    target.vpIOrder = Utils.findRequiredViewAsType(source, R.id.vp_i_order, "field 'vpIOrder'", ViewPager.class);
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
    target.llTs = Utils.findRequiredViewAsType(source, R.id.ll_ts, "field 'llTs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IOrderAct target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.flRight = null;
    target.tbTitle = null;
    target.tbIOrder = null;
    target.vpIOrder = null;
    target.paoDeng = null;
    target.ivTs = null;
    target.llTs = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    flLeftView.setOnClickListener(null);
    flLeftView = null;
    ivTsView.setOnClickListener(null);
    ivTsView = null;
  }
}
