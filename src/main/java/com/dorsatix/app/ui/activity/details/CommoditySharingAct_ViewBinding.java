/*
 * Binds the view fields of CommoditySharingAct to views looked up by id in a layout, and sends
 * clicks on five of those views to the activity's single onClick method through ButterKnife's
 * debouncing listener. The constructor finds each view, casts it to the field's type and stores it
 * on the target. It also keeps the clickable views in this object's own fields. unbind undoes all
 * of this: it nulls every target field and detaches each listener it stored, and it may run only
 * once per binding.
 */
package com.dorsatix.app.ui.activity.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsatix.app.R;

public class CommoditySharingAct_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private CommoditySharingAct target;

  /**
   * Kept only so unbind can remove the listener set on this view. The other four View fields below
   * serve the same purpose for their views.
   */
  private View flLeftView;

  private View btnSharingImgView;

  private View btnFuzhiTextView;

  private View chbKoulingView;

  private View chbHttpView;

  @UiThread
  public CommoditySharingAct_ViewBinding(CommoditySharingAct target) {
    // Uses the window's decor view as the lookup root, so the activity must already have its
    // content view set; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommoditySharingAct_ViewBinding(CommoditySharingAct target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing from source or the view has another type. A layout that lacks one of these ids
    // therefore fails here, not later with a null field.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.fl_left, "field 'flLeft' and method 'onClick'");
    target.flLeft = Utils.castView(view, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    flLeftView = view;
    // The debouncing flag is shared by all such listeners, so after one tap, taps on any debounced
    // view are dropped until a reset posted to the main thread runs. A quick double tap reaches
    // onClick once. The anonymous class captures target, which keeps the activity reachable until
    // unbind detaches it.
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
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", RecyclerView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvReservePrice = Utils.findRequiredViewAsType(source, R.id.tv_reserve_price, "field 'tvReservePrice'", TextView.class);
    target.tvZkFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_zk_final_price, "field 'tvZkFinalPrice'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvInvatationCode = Utils.findRequiredViewAsType(source, R.id.tv_invatationCode, "field 'tvInvatationCode'", TextView.class);
    // All five clickable views call the same onClick, so the activity has to tell them apart by
    // the view it receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.btn_sharing_img, "field 'btnSharingImg' and method 'onClick'");
    target.btnSharingImg = Utils.castView(view, R.id.btn_sharing_img, "field 'btnSharingImg'", Button.class);
    btnSharingImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fuzhi_text, "field 'btnFuzhiText' and method 'onClick'");
    target.btnFuzhiText = Utils.castView(view, R.id.btn_fuzhi_text, "field 'btnFuzhiText'", Button.class);
    btnFuzhiTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHttp = Utils.findRequiredViewAsType(source, R.id.tv_http, "field 'tvHttp'", TextView.class);
    target.tvShengqian = Utils.findRequiredViewAsType(source, R.id.tv_shengqian, "field 'tvShengqian'", TextView.class);
    target.tvHttp1 = Utils.findRequiredViewAsType(source, R.id.tv_http_1, "field 'tvHttp1'", TextView.class);
    target.tvModel1 = Utils.findRequiredViewAsType(source, R.id.tv_model_1, "field 'tvModel1'", TextView.class);
    // For a CheckBox the platform toggles the checked state before it calls the click listener, so
    // onClick already sees the new state.
    view = Utils.findRequiredView(source, R.id.chb_kouling, "field 'chbKouling' and method 'onClick'");
    target.chbKouling = Utils.castView(view, R.id.chb_kouling, "field 'chbKouling'", CheckBox.class);
    chbKoulingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chb_http, "field 'chbHttp' and method 'onClick'");
    target.chbHttp = Utils.castView(view, R.id.chb_http, "field 'chbHttp'", CheckBox.class);
    chbHttpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
    target.tvTuiJian = Utils.findRequiredViewAsType(source, R.id.tv_tui_jian, "field 'tvTuiJian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after the member is nulled. Nulling the member
    // first makes a second unbind throw instead of touching views that are already cleared.
    CommoditySharingAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.flRight = null;
    target.tbTitle = null;
    target.rvCommodity = null;
    target.tvGoodsTitle = null;
    target.tvReservePrice = null;
    target.tvZkFinalPrice = null;
    target.tvModel = null;
    target.tvInvatationCode = null;
    target.btnSharingImg = null;
    target.btnFuzhiText = null;
    target.tvHttp = null;
    target.tvShengqian = null;
    target.tvHttp1 = null;
    target.tvModel1 = null;
    target.chbKouling = null;
    target.chbHttp = null;
    target.tvCouponAmount = null;
    target.tvTuiJian = null;

    // Removing each listener drops the anonymous class that holds the activity. The View field is
    // nulled afterwards so this binding stops referencing the view.
    flLeftView.setOnClickListener(null);
    flLeftView = null;
    btnSharingImgView.setOnClickListener(null);
    btnSharingImgView = null;
    btnFuzhiTextView.setOnClickListener(null);
    btnFuzhiTextView = null;
    chbKoulingView.setOnClickListener(null);
    chbKoulingView = null;
    chbHttpView.setOnClickListener(null);
    chbHttpView = null;
  }
}
