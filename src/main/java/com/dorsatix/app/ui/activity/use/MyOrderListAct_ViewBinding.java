/*
 * Binds MyOrderListAct's views to its fields and gives flLeft, llPtOrder and llZyOrder click
 * listeners that all call the activity's onClick(View). unbind() nulls the fields and removes the
 * three listeners. It may run only once, after the bindings have been made.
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

public class MyOrderListAct_ViewBinding implements Unbinder {
  private MyOrderListAct target;

  /**
   * Each of the three clickable views is kept in its own field so that unbind() can remove its
   * listener.
   */
  private View flLeftView;

  private View llPtOrderView;

  private View llZyOrderView;

  @UiThread
  public MyOrderListAct_ViewBinding(MyOrderListAct target) {
    // The lookup uses the decor view as its root, so it needs the activity's layout to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderListAct_ViewBinding(final MyOrderListAct target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Views that are both fields and click sources are looked up once, cast into the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.fl_left, "field 'flLeft' and method 'onClick'");
    target.flLeft = Utils.castView(view, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    flLeftView = view;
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
    target.tvPtOrder = Utils.findRequiredViewAsType(source, R.id.tv_pt_order, "field 'tvPtOrder'", TextView.class);
    // llPtOrder gets the same onClick(View) as flLeft; the activity tells them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_pt_order, "field 'llPtOrder' and method 'onClick'");
    target.llPtOrder = Utils.castView(view, R.id.ll_pt_order, "field 'llPtOrder'", LinearLayout.class);
    llPtOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZyOrder = Utils.findRequiredViewAsType(source, R.id.tv_zy_order, "field 'tvZyOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zy_order, "field 'llZyOrder' and method 'onClick'");
    target.llZyOrder = Utils.castView(view, R.id.ll_zy_order, "field 'llZyOrder'", LinearLayout.class);
    llZyOrderView = view;
    // All three listeners are debounced, so a rapid double tap on an entry starts its screen only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListAct target = this.target;
    // A second unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.flRight = null;
    target.tbTitle = null;
    target.tvPtOrder = null;
    target.llPtOrder = null;
    target.tvZyOrder = null;
    target.llZyOrder = null;

    // Listener removal comes after the fields are cleared; the saved View references are still set
    // here, so nothing is null.
    flLeftView.setOnClickListener(null);
    flLeftView = null;
    llPtOrderView.setOnClickListener(null);
    llPtOrderView = null;
    llZyOrderView.setOnClickListener(null);
    llZyOrderView = null;
  }
}
