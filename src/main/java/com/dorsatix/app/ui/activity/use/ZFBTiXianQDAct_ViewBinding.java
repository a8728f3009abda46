/*
 * Looks up the activity's title bar, account labels, amount field, balance label and keyboard view
 * in a view tree and stores them in the activity's fields. It also wires four of those views to
 * the activity's onClick through debounced listeners. Both constructors end in the two-argument
 * one, which must run on the UI thread after the layout exists. unbind reverses every assignment
 * so the activity stops holding views, and it works only once.
 */
package com.dorsatix.app.ui.activity.use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsatix.app.R;
import com.dorsatix.app.ui.view.KeyboardView;

public class ZFBTiXianQDAct_ViewBinding implements Unbinder {
  private ZFBTiXianQDAct target;

  /**
   * Each of the four View fields keeps one clickable view so that unbind can detach its listener
   * after the activity's own field has been cleared.
   */
  private View flLeftView;

  private View tvQuedingView;

  private View llUpdateZfbView;

  private View llAllTxView;

  @UiThread
  public ZFBTiXianQDAct_ViewBinding(ZFBTiXianQDAct target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZFBTiXianQDAct_ViewBinding(final ZFBTiXianQDAct target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // The view is fetched untyped first so that one instance can be cast into the field, kept for
    // unbind and given a listener. Butter Knife's required lookup throws if the id is absent from
    // the tree.
    view = Utils.findRequiredView(source, R.id.fl_left, "field 'flLeft' and method 'onClick'");
    target.flLeft = Utils.castView(view, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    flLeftView = view;
    // DebouncingOnClickListener drops a click that follows too soon after one already handled. All
    // four listeners pass the clicked view to the same onClick, so the activity must tell them
    // apart by the view's id.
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
    view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onClick'");
    target.tvQueding = Utils.castView(view, R.id.tv_queding, "field 'tvQueding'", TextView.class);
    tvQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZfbAcct = Utils.findRequiredViewAsType(source, R.id.tv_zfb_acct, "field 'tvZfbAcct'", TextView.class);
    target.tvTvZfbName = Utils.findRequiredViewAsType(source, R.id.tv_tv_zfb_name, "field 'tvTvZfbName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_update_zfb, "field 'llUpdateZfb' and method 'onClick'");
    target.llUpdateZfb = Utils.castView(view, R.id.ll_update_zfb, "field 'llUpdateZfb'", LinearLayout.class);
    llUpdateZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edPrice = Utils.findRequiredViewAsType(source, R.id.ed_price, "field 'edPrice'", EditText.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_accountBalance, "field 'tvAccountBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_tx, "field 'llAllTx' and method 'onClick'");
    target.llAllTx = Utils.castView(view, R.id.ll_all_tx, "field 'llAllTx'", LinearLayout.class);
    llAllTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.keyWord = Utils.findRequiredViewAsType(source, R.id.keyWord, "field 'keyWord'", KeyboardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZFBTiXianQDAct target = this.target;
    // A second call throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the remaining steps makes the check above catch any repeated call.
    this.target = null;

    target.ivLeft = null;
    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.flRight = null;
    target.tbTitle = null;
    target.tvQueding = null;
    target.tvZfbAcct = null;
    target.tvTvZfbName = null;
    target.llUpdateZfb = null;
    target.edPrice = null;
    target.tvAccountBalance = null;
    target.llAllTx = null;
    target.keyWord = null;

    // Removing each listener drops its reference to the activity, and the kept view is then
    // released.
    flLeftView.setOnClickListener(null);
    flLeftView = null;
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;
    llUpdateZfbView.setOnClickListener(null);
    llUpdateZfbView = null;
    llAllTxView.setOnClickListener(null);
    llAllTxView = null;
  }
}
