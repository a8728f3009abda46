/*
 * Connects the order detail screen's views to the activity: each required view under the source
 * root is found by id, checked against its declared widget type and stored in an activity field.
 * Nine of them, fl_left, tv_immediate_payment, ll_address_mk1, ll_wl_mk3, tv_order_shouhuo,
 * tv_order_cancel, tv_liji_pay, ll_service and ll_shou_hou, also get a debouncing click listener
 * that forwards to the activity's single onClick, and each is kept in a private field of this
 * binding. unbind runs once: it drops the target, nulls every bound field, then detaches each
 * listener through those kept references.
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

import com.dorsatix.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The owning activity must keep this object and call unbind on it to release the views and
 * listeners; nothing else here does so.
 */
public class LookIOrderInfoAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which sets it to null so any later call
   * fails.
   */
  private LookIOrderInfoAct target;

  /**
   * Each view field holds one clickable view found in the constructor; unbind needs these because
   * by the time it removes listeners it has already nulled the activity's own fields for the same
   * views.
   */
  private View view2131296517;

  private View view2131297349;

  private View view2131296805;

  private View view2131296904;

  private View view2131297411;

  private View view2131297410;

  private View view2131297369;

  private View view2131296883;

  private View view2131296886;

  @UiThread
  public LookIOrderInfoAct_ViewBinding(LookIOrderInfoAct target) {
    // Searches from the window's decor view, so the activity's content layout must be in place
    // before this constructor runs, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookIOrderInfoAct_ViewBinding(final LookIOrderInfoAct target, View source) {
    // The target is stored before any lookup; if a later lookup throws, the constructor aborts, no
    // binding is returned, and the fields already assigned on the activity stay set.
    this.target = target;

    View view;
    // Throws if iv_left is absent or is not an ImageView, and the quoted text names the field in
    // that error; every findRequiredViewAsType call below behaves the same way.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // For clickable views the lookup and the cast are separate steps, because the found view is
    // also stored in a private field and given a listener.
    view = Utils.findRequiredView(source, R.id.fl_left, "field 'flLeft' and method 'onClick'");
    target.flLeft = Utils.castView(view, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    view2131296517 = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call this same method with the tapped view, so the activity has to
        // branch on that view's id to know which control was pressed.
        target.onClick(p0);
      }
    });
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", RelativeLayout.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderStatus, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    // tv_immediate_payment and tv_liji_pay are two separate clickable views that lead to the same
    // onClick; the id decides which one fired.
    view = Utils.findRequiredView(source, R.id.tv_immediate_payment, "field 'tvImmediatePayment' and method 'onClick'");
    target.tvImmediatePayment = Utils.castView(view, R.id.tv_immediate_payment, "field 'tvImmediatePayment'", TextView.class);
    view2131297349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tvConsignee'", TextView.class);
    target.tvContactInformation = Utils.findRequiredViewAsType(source, R.id.tv_contactInformation, "field 'tvContactInformation'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Clicks go to the whole ll_address_mk1 layout rather than to one of its text views.
    view = Utils.findRequiredView(source, R.id.ll_address_mk1, "field 'llAddressMk1' and method 'onClick'");
    target.llAddressMk1 = Utils.castView(view, R.id.ll_address_mk1, "field 'llAddressMk1'", LinearLayout.class);
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
    target.tvWlAddress = Utils.findRequiredViewAsType(source, R.id.tv_wl_address, "field 'tvWlAddress'", TextView.class);
    target.tvWlTime = Utils.findRequiredViewAsType(source, R.id.tv_wl_time, "field 'tvWlTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wl_mk3, "field 'llWlMk3' and method 'onClick'");
    target.llWlMk3 = Utils.castView(view, R.id.ll_wl_mk3, "field 'llWlMk3'", LinearLayout.class);
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Most of the following rows come as a text view plus its enclosing layout; both ids are
    // required, so the layout must include every one of them or binding stops with an exception.
    target.tvFirstOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_firstOrderCode, "field 'tvFirstOrderCode'", TextView.class);
    target.llFirstOrderCode = Utils.findRequiredViewAsType(source, R.id.ll_firstOrderCode, "field 'llFirstOrderCode'", LinearLayout.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_orderCode, "field 'tvOrderCode'", TextView.class);
    target.llOrderCode = Utils.findRequiredViewAsType(source, R.id.ll_orderCode, "field 'llOrderCode'", LinearLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.llCreateTime = Utils.findRequiredViewAsType(source, R.id.ll_createTime, "field 'llCreateTime'", LinearLayout.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_payWay, "field 'tvPayWay'", TextView.class);
    target.llPayWay = Utils.findRequiredViewAsType(source, R.id.ll_payWay, "field 'llPayWay'", LinearLayout.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_applyTime, "field 'tvApplyTime'", TextView.class);
    target.llApplyTime = Utils.findRequiredViewAsType(source, R.id.ll_applyTime, "field 'llApplyTime'", LinearLayout.class);
    // The field name mirrors the id tv_tv_courierCompany exactly, and its layout is bound
    // separately as llCourierCompany further down.
    target.tvTvCourierCompany = Utils.findRequiredViewAsType(source, R.id.tv_tv_courierCompany, "field 'tvTvCourierCompany'", TextView.class);
    target.llNumMk = Utils.findRequiredViewAsType(source, R.id.ll_num_mk, "field 'llNumMk'", LinearLayout.class);
    target.tvProductPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_productPriceTotal, "field 'tvProductPriceTotal'", TextView.class);
    target.llProductPriceTotal = Utils.findRequiredViewAsType(source, R.id.ll_productPriceTotal, "field 'llProductPriceTotal'", LinearLayout.class);
    target.tvChargeFee = Utils.findRequiredViewAsType(source, R.id.tv_chargeFee, "field 'tvChargeFee'", TextView.class);
    target.llChargeFee = Utils.findRequiredViewAsType(source, R.id.ll_chargeFee, "field 'llChargeFee'", LinearLayout.class);
    target.tvActivePrice = Utils.findRequiredViewAsType(source, R.id.tv_activePrice, "field 'tvActivePrice'", TextView.class);
    target.llActivePrice = Utils.findRequiredViewAsType(source, R.id.ll_activePrice, "field 'llActivePrice'", LinearLayout.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discountPrice, "field 'tvDiscountPrice'", TextView.class);
    target.llDiscountPrice = Utils.findRequiredViewAsType(source, R.id.ll_discountPrice, "field 'llDiscountPrice'", LinearLayout.class);
    target.tvOrderPriceTotal1 = Utils.findRequiredViewAsType(source, R.id.tv_orderPriceTotal1, "field 'tvOrderPriceTotal1'", TextView.class);
    target.llOrderPriceTotal1 = Utils.findRequiredViewAsType(source, R.id.ll_orderPriceTotal1, "field 'llOrderPriceTotal1'", LinearLayout.class);
    // This layout has no matching text view and no listener; only the activity's field is set.
    target.llProductPriceTotalMk = Utils.findRequiredViewAsType(source, R.id.ll_productPriceTotal_mk, "field 'llProductPriceTotalMk'", LinearLayout.class);
    target.tvOrderCommission = Utils.findRequiredViewAsType(source, R.id.tv_orderCommission, "field 'tvOrderCommission'", TextView.class);
    target.tvOrderCommissionDate = Utils.findRequiredViewAsType(source, R.id.tv_orderCommissionDate, "field 'tvOrderCommissionDate'", TextView.class);
    target.llOrderCommissionDate = Utils.findRequiredViewAsType(source, R.id.ll_orderCommissionDate, "field 'llOrderCommissionDate'", LinearLayout.class);
    target.tvOrderPredictSaving = Utils.findRequiredViewAsType(source, R.id.tv_orderPredictSaving, "field 'tvOrderPredictSaving'", TextView.class);
    target.llOrderPredictSaving = Utils.findRequiredViewAsType(source, R.id.ll_orderPredictSaving, "field 'llOrderPredictSaving'", LinearLayout.class);
    target.tvOrderPredictDate = Utils.findRequiredViewAsType(source, R.id.tv_orderPredictDate, "field 'tvOrderPredictDate'", TextView.class);
    target.llOrderPredictDate = Utils.findRequiredViewAsType(source, R.id.ll_orderPredictDate, "field 'llOrderPredictDate'", LinearLayout.class);
    target.llOrderCommission = Utils.findRequiredViewAsType(source, R.id.ll_orderCommission, "field 'llOrderCommission'", LinearLayout.class);
    target.llCourierCompany = Utils.findRequiredViewAsType(source, R.id.ll_courierCompany, "field 'llCourierCompany'", LinearLayout.class);
    // The clickable views below are bound in the same way as fl_left; their order does not matter,
    // since no step depends on an earlier listener.
    view = Utils.findRequiredView(source, R.id.tv_order_shouhuo, "field 'tvOrderShouhuo' and method 'onClick'");
    target.tvOrderShouhuo = Utils.castView(view, R.id.tv_order_shouhuo, "field 'tvOrderShouhuo'", TextView.class);
    view2131297411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_cancel, "field 'tvOrderCancel' and method 'onClick'");
    target.tvOrderCancel = Utils.castView(view, R.id.tv_order_cancel, "field 'tvOrderCancel'", TextView.class);
    view2131297410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_liji_pay, "field 'tvLijiPay' and method 'onClick'");
    target.tvLijiPay = Utils.castView(view, R.id.tv_liji_pay, "field 'tvLijiPay'", TextView.class);
    view2131297369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The type check is against RoundedImageView, so the layout must declare that widget or a
    // subclass for iv_order_status_bg.
    target.ivOrderStatusBg = Utils.findRequiredViewAsType(source, R.id.iv_order_status_bg, "field 'ivOrderStatusBg'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onClick'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_all_pay_type is bound without a listener, unlike the ll_service and ll_shou_hou layouts
    // around it.
    target.llAllPayType = Utils.findRequiredViewAsType(source, R.id.ll_all_pay_type, "field 'llAllPayType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shou_hou, "field 'llShouHou' and method 'onClick'");
    target.llShouHou = Utils.castView(view, R.id.ll_shou_hou, "field 'llShouHou'", LinearLayout.class);
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is a separate view from tvOrderPriceTotal1 bound earlier; both ids must exist.
    target.tvOrderPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_orderPriceTotal, "field 'tvOrderPriceTotal'", TextView.class);
    target.llSj = Utils.findRequiredViewAsType(source, R.id.ll_sj, "field 'llSj'", LinearLayout.class);
    target.llYongji = Utils.findRequiredViewAsType(source, R.id.ll_yongji, "field 'llYongji'", LinearLayout.class);
    target.tvConversionTicketUsing = Utils.findRequiredViewAsType(source, R.id.tv_conversionTicketUsing, "field 'tvConversionTicketUsing'", TextView.class);
    target.llConversionTicketUsing = Utils.findRequiredViewAsType(source, R.id.ll_conversionTicketUsing, "field 'llConversionTicketUsing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookIOrderInfoAct target = this.target;
    // A second unbind call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means this check catches every later call, even though the
    // clearing steps below are not guarded.
    this.target = null;

    // Nulling every field that the constructor set stops the activity from holding onto these
    // views after unbind.
    target.ivLeft = null;
    target.flLeft = null;
    target.tbTitle = null;
    target.tvOrderStatus = null;
    target.tvOrderTime = null;
    target.tvImmediatePayment = null;
    target.tvConsignee = null;
    target.tvContactInformation = null;
    target.tvAddress = null;
    target.llAddressMk1 = null;
    target.rvOrderList = null;
    target.tvWlAddress = null;
    target.tvWlTime = null;
    target.llWlMk3 = null;
    target.tvFirstOrderCode = null;
    target.llFirstOrderCode = null;
    target.tvOrderCode = null;
    target.llOrderCode = null;
    target.tvCreateTime = null;
    target.llCreateTime = null;
    target.tvPayWay = null;
    target.llPayWay = null;
    target.tvApplyTime = null;
    target.llApplyTime = null;
    target.tvTvCourierCompany = null;
    target.llNumMk = null;
    target.tvProductPriceTotal = null;
    target.llProductPriceTotal = null;
    target.tvChargeFee = null;
    target.llChargeFee = null;
    target.tvActivePrice = null;
    target.llActivePrice = null;
    target.tvDiscountPrice = null;
    target.llDiscountPrice = null;
    target.tvOrderPriceTotal1 = null;
    target.llOrderPriceTotal1 = null;
    target.llProductPriceTotalMk = null;
    target.tvOrderCommission = null;
    target.tvOrderCommissionDate = null;
    target.llOrderCommissionDate = null;
    target.tvOrderPredictSaving = null;
    target.llOrderPredictSaving = null;
    target.tvOrderPredictDate = null;
    target.llOrderPredictDate = null;
    target.llOrderCommission = null;
    target.llCourierCompany = null;
    target.tvOrderShouhuo = null;
    target.tvOrderCancel = null;
    target.tvLijiPay = null;
    target.ivOrderStatusBg = null;
    target.llService = null;
    target.llAllPayType = null;
    target.llShouHou = null;
    target.tvOrderPriceTotal = null;
    target.llSj = null;
    target.llYongji = null;
    target.tvConversionTicketUsing = null;
    target.llConversionTicketUsing = null;

    // Each anonymous listener holds the activity, so it is removed from its view before the kept
    // reference is dropped; these fields are used because the activity's matching fields are
    // already null.
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131297349.setOnClickListener(null);
    view2131297349 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131297411.setOnClickListener(null);
    view2131297411 = null;
    view2131297410.setOnClickListener(null);
    view2131297410 = null;
    view2131297369.setOnClickListener(null);
    view2131297369 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296886.setOnClickListener(null);
    // After this last step the binding holds no views and no target.
    view2131296886 = null;
  }
}
