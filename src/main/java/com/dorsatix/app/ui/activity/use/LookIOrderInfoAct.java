/*
 * Shows the detail of one of the user's orders and lets the user act on it according to its
 * status. The order code, id and status come in as intent extras, and every onResume refetches
 * both the logistics summary and the order detail. The detail response fills retDataBean, which
 * the status switch, the address, price, number and commission sections and the click handlers all
 * read afterwards. Status decides which actions show: a payment countdown with cancel and pay
 * buttons, after-sales, or receipt confirmation. Cancelling goes through a reasons popup and then
 * a confirm request that reloads the page, while confirming receipt or an expired countdown closes
 * the page with result code 100.
 */
package com.dorsatix.app.ui.activity.use;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.BaseEntity;
import com.dorsatix.app.bean.CancelIOrderEntity;
import com.dorsatix.app.bean.IsZuHeBean;
import com.dorsatix.app.bean.LookWuLiuEntity;
import com.dorsatix.app.bean.ZYOrderInfoEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.activity.details.PinTuanActivity;
import com.dorsatix.app.ui.activity.details.SelfDetailActivity;
import com.dorsatix.app.ui.activity.details.XianGouActivity;
import com.dorsatix.app.ui.adapter.use.CancelIOrderAdp;
import com.dorsatix.app.ui.adapter.use.ZYIOrderItemAdp;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.dialog.IsZuHeActivity;
import com.dorsatix.app.ui.dialog.PayActivity;
import com.dorsatix.app.ui.view.DividerItemDecorationRV;
import com.dorsatix.app.util.CountDownUtil;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.app.util.TimeUtil;
import com.dorsatix.library.util.StringUtils;
import com.hmy.popwindow.PopWindow;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：我的订单详情页
 */
public class LookIOrderInfoAct extends BaseActivity {
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tb_title)
    RelativeLayout tbTitle;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    /**
     * Backdrop of the status header; getButtonStatus picks a drawable or mipmap per status code,
     * and the countdown's onFinish switches it to the cancelled image.
     */
    @BindView(R.id.iv_order_status_bg)
    RoundedImageView ivOrderStatusBg;
    @BindView(R.id.tv_orderStatus)
    TextView tvOrderStatus;
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_contactInformation)
    TextView tvContactInformation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Lists the order's line items through adp; tapping an item opens a product page chosen by the
     * item's discount type.
     */
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @BindView(R.id.tv_productPriceTotal)
    TextView tvProductPriceTotal;
    /**
     * Hidden until getWlDate receives at least one logistics entry; tapping it opens LookWuLiuAct
     * for this order code.
     */
    @BindView(R.id.ll_wl_mk3)
    LinearLayout llWlMk3;
    @BindView(R.id.tv_wl_time)
    TextView tvWlTime;
    @BindView(R.id.tv_wl_address)
    TextView tvWlAddress;
    @BindView(R.id.tv_chargeFee)
    TextView tvChargeFee;
    @BindView(R.id.tv_orderPriceTotal)
    TextView tvOrderPriceTotal;
    /** 积分抵扣*/
    @BindView(R.id.tv_conversionTicketUsing)
    TextView tvConversionTicketUsing;
    /**优惠券抵扣*/
    @BindView(R.id.tv_discountPrice)
    TextView tvDiscountPrice;

    @BindView(R.id.tv_orderCode)
    TextView tvOrderCode;
    @BindView(R.id.tv_firstOrderCode)
    TextView tvFirstOrderCode;
    /**
     * Receives the order total from getOrderZE as plain text, without the "￥" prefix used by the
     * other price rows.
     */
    @BindView(R.id.tv_orderPriceTotal1)
    TextView tvOrderPriceTotal1;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_payWay)
    TextView tvPayWay;
    @BindView(R.id.tv_applyTime)
    TextView tvApplyTime;
    /**
     * Shows courierCompany, which comes from the logistics response rather than the order-detail
     * response.
     */
    @BindView(R.id.tv_tv_courierCompany)
    TextView tvTvCourierCompany;
    @BindView(R.id.tv_orderCommission)
    TextView tvOrderCommission;
    @BindView(R.id.tv_orderCommissionDate)
    TextView tvOrderCommissionDate;
    @BindView(R.id.tv_orderPredictSaving)
    TextView tvOrderPredictSaving;
    @BindView(R.id.tv_orderPredictDate)
    TextView tvOrderPredictDate;
    /** 服务*/
    @BindView(R.id.ll_service)
    LinearLayout llService;
    /** 售后*/
    @BindView(R.id.ll_shou_hou)
    LinearLayout llShouHou;
    /** 确认收货*/
    @BindView(R.id.tv_order_shouhuo)
    TextView tvOrderShouhuo;
    /** 实付*/
    @BindView(R.id.tv_immediate_payment)
    TextView tvImmediatePayment;
    @BindView(R.id.ll_address_mk1)
    LinearLayout llAddressMk1;
    /**
     * Pay-action block; getButtonStatus hides it first and shows it again only for statuses "01"
     * and "06".
     */
    @BindView(R.id.ll_all_pay_type)
    LinearLayout llAllPayType;
    /** 取消*/
    @BindView(R.id.tv_order_cancel)
    TextView tvOrderCancel;
    /** 立即支付*/
    @BindView(R.id.tv_liji_pay)
    TextView tvLijiPay;
    @BindView(R.id.ll_sj)
    LinearLayout llSj;

    @BindView(R.id.ll_num_mk)
    LinearLayout llNumMk;
    @BindView(R.id.ll_firstOrderCode)
    LinearLayout llFirstOrderCode;
    @BindView(R.id.ll_conversionTicketUsing)
    LinearLayout llConversionTicketUsing;
    @BindView(R.id.ll_createTime)
    LinearLayout llCreateTime;
    @BindView(R.id.ll_payWay)
    LinearLayout llPayWay;
    @BindView(R.id.ll_chargeFee)
    LinearLayout llChargeFee;
    @BindView(R.id.ll_orderCode)
    LinearLayout llOrderCode;
    @BindView(R.id.ll_yongji)
    LinearLayout llYongji;
    @BindView(R.id.ll_applyTime)
    LinearLayout llApplyTime;
    @BindView(R.id.ll_courierCompany)
    LinearLayout llCourierCompany;
    @BindView(R.id.ll_orderCommission)
    LinearLayout llOrderCommission;
    @BindView(R.id.ll_orderCommissionDate)
    LinearLayout llOrderCommissionDate;
    @BindView(R.id.ll_orderPredictSaving)
    LinearLayout llOrderPredictSaving;
    @BindView(R.id.ll_orderPredictDate)
    LinearLayout llOrderPredictDate;

    @BindView(R.id.ll_orderPriceTotal1)
    LinearLayout llOrderPriceTotal1;
    /**抵扣*/
    @BindView(R.id.tv_activePrice)
    TextView tvActivePrice;
    @BindView(R.id.ll_activePrice)
    LinearLayout llActivePrice;
    @BindView(R.id.ll_discountPrice)
    LinearLayout llDiscountPrice;
    @BindView(R.id.ll_productPriceTotal_mk)
    LinearLayout llProductPriceTotalMk;
    @BindView(R.id.ll_productPriceTotal)
    LinearLayout llProductPriceTotal;


    /**
     * Identifies the order in every request here, in the after-sales page address and in the
     * extras passed to the payment and logistics screens.
     */
    private String orderCode = "";
    private String orderId = "";
    /**
     * Starts as the intent extra and is replaced by the server's status after each successful
     * load, so later reloads send the server's value.
     */
    private String orderStatus = "";
    /**
     * Filled by getButtonStatus just before the load handler copies it into tvOrderStatus.
     */
    private String orderStatusText = "";
    private ZYIOrderItemAdp adp;
    /**
     * Null until the first detail response with data arrives; the pay, after-sales and
     * confirm-receipt handlers dereference it, so they depend on a load having completed.
     */
    private ZYOrderInfoEntity.RetDataBean retDataBean;

    /**
     * Reason text sent by cancelOrderConfirm; preset to the first reason when the list loads and
     * replaced whenever the user taps another one.
     */
    private String cancelRemark = "";

    private String status = "";
    /**
     * Written by getWlDate's response and read by getOrderCode when the detail response is
     * rendered.
     */
    private String courierCompany = "";

    /**
     * Consignee name from the last detail load, passed to PayActivity as the "name" extra.
     */
    private String name = "";

    private boolean isShouHuoEnd = false;

    /**
     * Adapter of the cancel-reason popup; rebuilt each time the popup is shown.
     */
    private CancelIOrderAdp cancelIOrderAdp;

    @Override
    public String pageName() {
        return "我的订单详情";
    }

    /**
     * getStringExtra yields null for a missing extra, replacing the empty-string defaults, and
     * that null then goes into the request maps.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_look_info);
        // ButterKnife must bind before loadFindViews, because that method configures rvOrderList
        // and every other bound view is read later.
        ButterKnife.bind(this);
        orderCode = getIntent().getStringExtra("orderCode");
        orderId = getIntent().getStringExtra("orderId");
        orderStatus = getIntent().getStringExtra("orderStatus");
        loadFindViews();
    }

    /**
     * Both requests run on every resume, so returning from payment, after-sales or logistics
     * screens refreshes the status. They are asynchronous and may complete in either order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWlDate();
        getLoadDate();
    }

    private void loadFindViews() {
        // Creates the single item adapter; getLoadDate later replaces its data instead of creating
        // a new one.
        adp = new ZYIOrderItemAdp(LookIOrderInfoAct.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Turns off the list's own nested scrolling, and the decoration adds the spacing between
        // rows.
        rvOrderList.setNestedScrollingEnabled(false);
        rvOrderList.addItemDecoration(new DividerItemDecorationRV(0, 10));
        rvOrderList.setLayoutManager(layoutManager);
        rvOrderList.setAdapter(adp);
        // Routes a tapped item by its discount type: "01" and "04" open XianGouActivity, "02" and
        // "05" open PinTuanActivity, both with skuId and activityId; "03" opens SelfDetailActivity
        // with skuId only.
        adp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null or empty discount type skips the switch and goes straight to
                // SelfDetailActivity, like "03".
                if (!TextUtils.isEmpty(adp.getData().get(position).getDiscountType())) {
                    switch (adp.getData().get(position).getDiscountType()) {//订单明细表的活动类型
                        case "01":
                            Intent intent = new Intent(mContext, XianGouActivity.class);
                            intent.putExtra("skuId", adp.getData().get(position).getProductId());
                            intent.putExtra("activityId", adp.getData().get(position).getActiveId());
                            startActivity(intent);
                            break;
                        case "02":
                            Intent intent1 = new Intent(mContext, PinTuanActivity.class);
                            intent1.putExtra("skuId", adp.getData().get(position).getProductId());
                            intent1.putExtra("activityId", adp.getData().get(position).getActiveId());
                            startActivity(intent1);
                            break;
                        case "03":
                            Intent intent2 = new Intent(mContext, SelfDetailActivity.class);
                            intent2.putExtra("skuId", adp.getData().get(position).getProductId());
                            startActivity(intent2);
                            break;
                        case "04":
                            Intent intent3 = new Intent(mContext, XianGouActivity.class);
                            intent3.putExtra("skuId", adp.getData().get(position).getProductId());
                            intent3.putExtra("activityId", adp.getData().get(position).getActiveId());
                            startActivity(intent3);
                            break;
                        case "05":
                            Intent intent4 = new Intent(mContext, PinTuanActivity.class);
                            intent4.putExtra("skuId", adp.getData().get(position).getProductId());
                            intent4.putExtra("activityId", adp.getData().get(position).getActiveId());
                            startActivity(intent4);
                            break;
                        // Any other non-empty type opens nothing and only shows a toast.
                        default:
                            ToastUtil.showShortToast("呀,没有秒杀奥");
                            break;
                    }

                } else {
                    Intent intent3 = new Intent(mContext, SelfDetailActivity.class);
                    intent3.putExtra("skuId", adp.getData().get(position).getProductId());
                    startActivity(intent3);
                }
            }
        });
    }

    /**
     * 申请售后
     */
    private void shouHou(final String orderCode) {
        // Asks the server whether after-sales can start for this order, then opens an H5 page
        // through JumpUtil.isScan. Both page addresses carry the order code and the cached agent's
        // invitation code.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("orderCode", orderCode);
        // The tenant id is fixed here, while cancelOrderConfirm takes it from the cached agent.
        mMap.put("tenantId", "10000");
        RetrofitUtil.getInstance().initRetrofit().getShouHou(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseEntity entity) throws Exception {
                        if ("0000".equals(entity.getRetCode())) {
                            // Status "04" (labelled "待收货" by getButtonStatus) opens the apply page
                            // directly; every other status opens the product-choice page first.
                            // The check reads retDataBean, so it reflects the last loaded status.
                            if ("04".equals(retDataBean.getOrderStatus())) {
                                JumpUtil.isScan(mContext, "http://h5.shop.example/aftersale/apply-unfilled" + "?type=1&orderCode=" + orderCode + "&share_invatation_code=" + HuangCache.getAgent().invatationCode);
                            } else {
                                JumpUtil.isScan(mContext, "http://h5.shop.example/aftersale/choose-unfilled-product" + "?orderCode=" + orderCode + "&share_invatation_code=" + HuangCache.getAgent().invatationCode);
                            }
                        } else {
                            // A non-"0000" code shows the server's message, and nothing opens.
                            ToastUtil.showShortToast(entity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Request failures surface the throwable's message as a toast.
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }


    /**
     * Fetches the order detail with the id, code and current status. It renders only the first
     * element of retData; an empty or null list leaves the page as it was.
     */
    private void getLoadDate() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("orderCode", orderCode);
        map.put("orderStatus", orderStatus);
        RetrofitUtil.getInstance().initRetrofit().getZYOrderInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ZYOrderInfoEntity>(this, true) {
                    @Override
                    protected void onSuccess(ZYOrderInfoEntity entity) throws Exception {
                        if ("0000".equals(entity.getRetCode())) {
                            if (entity.getRetData() != null && entity.getRetData().size() > 0) {
                                retDataBean = entity.getRetData().get(0);

                                // Stores the server's status so that the next reload sends it
                                // instead of the intent extra.
                                orderStatus = retDataBean.getOrderStatus();
                                // Must run before the next line, because it is what fills
                                // orderStatusText for the current status.
                                getButtonStatus();
                                tvOrderStatus.setText(orderStatusText);

                                getAddressDate(retDataBean.getOrderUserInfoBO());

                                // Replaces the whole item list, so a reload never appends
                                // duplicate rows.
                                adp.setNewData(retDataBean.getOrderDetailList());
                                // Sets the raw total; getOrderZE then overwrites it with a
                                // "￥"-prefixed value when the total is non-blank.
                                tvProductPriceTotal.setText(retDataBean.getProductPriceTotal());

                                getOrderCode(retDataBean);
                                getOrderZE(retDataBean);
                                getYongJinTime(retDataBean);

                            }
                        } else {
                            ToastUtil.showShortToast(entity.getRetMsg());
                        }
                    }

                    // Failures are swallowed, so the page keeps whatever the previous load drew.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }


    /**
     * Each non-blank commission field reveals the commission block llYongji together with its own
     * row. Nothing here hides llYongji again, so once shown it stays visible for the life of the
     * page.
     */
    public void getYongJinTime(ZYOrderInfoEntity.RetDataBean retDataBean) {
        if (!StringUtils.isBlankString(retDataBean.getOrderCommission())) {
            llYongji.setVisibility(View.VISIBLE);
            llOrderCommission.setVisibility(View.VISIBLE);
            tvOrderCommission.setText("￥" + retDataBean.getOrderCommission());
        }
        if (!StringUtils.isBlankString(retDataBean.getOrderCommissionDate())) {
            llYongji.setVisibility(View.VISIBLE);
            llOrderCommissionDate.setVisibility(View.VISIBLE);
            // Commission date goes through TimeUtil.stringToDate1 before display, the same
            // conversion used for create and apply times.
            String time = TimeUtil.stringToDate1(retDataBean.getOrderCommissionDate());
            tvOrderCommissionDate.setText(time);
        }
        if (!StringUtils.isBlankString(retDataBean.getOrderPredictSaving())) {
            llYongji.setVisibility(View.VISIBLE);
            llOrderPredictSaving.setVisibility(View.VISIBLE);
            tvOrderPredictSaving.setText("￥" + retDataBean.getOrderPredictSaving());
        }
        if (!StringUtils.isBlankString(retDataBean.getOrderPredictDate())) {
            llYongji.setVisibility(View.VISIBLE);
            llOrderPredictDate.setVisibility(View.VISIBLE);
            tvOrderPredictDate.setText(retDataBean.getOrderPredictDate());
        }
    }

    private void getOrderZE(ZYOrderInfoEntity.RetDataBean retDataBean) {
        // The price section container always shows; each row inside appears only when its value is
        // non-blank.
        llProductPriceTotalMk.setVisibility(View.VISIBLE);

        if (!StringUtils.isBlankString(retDataBean.getProductPriceTotal())) {
            llProductPriceTotal.setVisibility(View.VISIBLE);
            tvProductPriceTotal.setText("￥" + retDataBean.getProductPriceTotal());
        }
        if (!StringUtils.isBlankString(retDataBean.getChargeFee())) {
            llChargeFee.setVisibility(View.VISIBLE);
            tvChargeFee.setText("￥" + retDataBean.getChargeFee());
        }

        if (!StringUtils.isBlankString(retDataBean.getActivePrice())) {
            llActivePrice.setVisibility(View.VISIBLE);
            // Only the exact string "0" drops the minus sign: "0" shows "￥0", "5.00" shows
            // "-￥5.00", and "0.00" also takes the minus branch.
            if (TextUtils.equals("0",retDataBean.getActivePrice())){
                tvActivePrice.setText("￥" + retDataBean.getActivePrice());
            }else {
                tvActivePrice.setText("-￥" + retDataBean.getActivePrice());
            }

        }
        // The coupon amount is shown with "￥" and no minus sign, unlike the activity discount.
        if (!StringUtils.isBlankString(retDataBean.getCouponPrice())) {
            llDiscountPrice.setVisibility(View.VISIBLE);
            tvDiscountPrice.setText("￥" + retDataBean.getCouponPrice());
        }
        if (!StringUtils.isBlankString(retDataBean.getConversionTicketUsing())) {
            // The row becomes visible only for a positive amount, but its text is set either way,
            // so "0" leaves it hidden. A non-numeric string makes parseDouble throw
            // NumberFormatException inside onSuccess.
            if (Double.parseDouble(retDataBean.getConversionTicketUsing()) > 0) {
                llConversionTicketUsing.setVisibility(View.VISIBLE);
            }
            tvConversionTicketUsing.setText("￥" + retDataBean.getConversionTicketUsing());

        }
        if (!StringUtils.isBlankString(retDataBean.getOrderPriceTotal())) {
            llOrderPriceTotal1.setVisibility(View.VISIBLE);
            // Written without a currency prefix, as the raw server string.
            tvOrderPriceTotal1.setText(retDataBean.getOrderPriceTotal());
        }
    }

    /**
     * Fills the order-number block. Order code and pay way stay hidden for statuses "01" and "02"
     * (awaiting payment and cancelled in getButtonStatus) even when the server sends them.
     */
    public void getOrderCode(ZYOrderInfoEntity.RetDataBean retDataBean) {
        llNumMk.setVisibility(View.VISIBLE);
        if (!StringUtils.isBlankString(retDataBean.getOrderCode())&&!TextUtils.equals("01", retDataBean.getOrderStatus())&&!TextUtils.equals("02", retDataBean.getOrderStatus())) {
            llOrderCode.setVisibility(View.VISIBLE);
            tvOrderCode.setText(retDataBean.getOrderCode());
        }
        if (!StringUtils.isBlankString(retDataBean.getFirstOrderCode())) {
            llFirstOrderCode.setVisibility(View.VISIBLE);
            tvFirstOrderCode.setText(retDataBean.getFirstOrderCode());
        }
        if (!StringUtils.isBlankString(retDataBean.getCreateTime())) {
            llCreateTime.setVisibility(View.VISIBLE);
            tvCreateTime.setText(TimeUtil.stringToDate1(retDataBean.getCreateTime()));
        }
        if (!StringUtils.isBlankString(retDataBean.getPayWay())&&!TextUtils.equals("01", retDataBean.getOrderStatus())&&!TextUtils.equals("02", retDataBean.getOrderStatus())) {
            llPayWay.setVisibility(View.VISIBLE);
            tvPayWay.setText(retDataBean.getPayWay());
        }
        if (!StringUtils.isBlankString(retDataBean.getApplyTime())) {
            llApplyTime.setVisibility(View.VISIBLE);
            tvApplyTime.setText(TimeUtil.stringToDate1(retDataBean.getApplyTime()));
        }
        // courierCompany is set by getWlDate, which also shows this row itself when its response
        // arrives after this detail response was rendered.
        if (!StringUtils.isBlankString(courierCompany)) {
            llCourierCompany.setVisibility(View.VISIBLE);
            tvTvCourierCompany.setText(courierCompany);
        }

    }

    /**
     * Reads the consignee block of the first detail record; the orderUserInfoBO it receives is
     * dereferenced without a check.
     */
    private void getAddressDate(ZYOrderInfoEntity.RetDataBean.OrderUserInfoBOBean orderUserInfoBO) {
        tvConsignee.setText(orderUserInfoBO.getConsignee());
        tvContactInformation.setText(orderUserInfoBO.getContactInformation());
        tvAddress.setText(orderUserInfoBO.getAddress());
        // Kept for isZuHe, which passes it to PayActivity.
        name = orderUserInfoBO.getConsignee();
    }

    /**
     * Parses cancelTime with Long.parseLong, so a null or non-numeric value throws
     * NumberFormatException. Each call creates its own CountDownUtil and starts it.
     */
    private void getTime(String cancelTime) {
        CountDownUtil countDownUtil = new CountDownUtil();
        countDownUtil.start(Long.parseLong(cancelTime), new CountDownUtil.OnCountDownCallBack() {
            @Override
            public void onProcess(int day, int hour, int minute, int second, int ss) {
                // The text updates only while hour is 0 and second is above 0. Example: 5 minutes
                // 30 seconds left gives "订单将于5分30秒自动取消". Ticks where second is 0 leave the
                // previous text in place.
                if (hour == 0 && minute > 0 && second > 0) {
                    tvOrderTime.setText("订单将于" + minute + "分" + second + "秒自动取消");
                } else if (hour == 0 && minute == 0 && second > 0) {
                    tvOrderTime.setText("订单将于" + second + "秒自动取消");
                } else if (hour == 0 && minute == 0 && second > 0) {
                    tvOrderTime.setText("订单将于" + second + "秒自动取消");
                }
            }

            // When the countdown ends while the order is still awaiting payment, the header
            // switches to the cancelled look, a toast asks for a refresh, and the page closes with
            // result 100 so the caller can reload its list.
            @Override
            public void onFinish() {
                if (!"01".equals(orderStatus)) {
                    return;
                }
                orderStatusText = "已取消";
                tvOrderTime.setVisibility(View.INVISIBLE);
                tvImmediatePayment.setVisibility(View.INVISIBLE);
                ivOrderStatusBg.setBackgroundResource(R.drawable.order_cancel);
                ToastUtil.showShortToast("该订单已过付款时间，请刷新后再试！");
                setResult(100);
                finish();
            }
        });
    }

    /**
     * Maps the loaded status code to the header label, background and action views. It reads
     * retDataBean, so it is only called after that field has been set.
     */
    private void getButtonStatus() {
        // An empty status skips everything, leaving the views and orderStatusText as they were.
        if (!TextUtils.isEmpty(retDataBean.getOrderStatus())) {
            // Hides the countdown, pay and confirm-receipt views first, so a reload that moves to
            // another status starts from a clean state before the switch shows what applies.
            tvOrderTime.setVisibility(View.INVISIBLE);
            tvImmediatePayment.setVisibility(View.INVISIBLE);
            tvOrderShouhuo.setVisibility(View.GONE);

            llAllPayType.setVisibility(View.GONE);

            switch (retDataBean.getOrderStatus()) {
                // Awaiting payment: shows the countdown, the pay entries and cancel, then starts
                // the auto-cancel countdown from the server's cancelTime.
                case "01":
                    orderStatusText = "待付款";
                    tvOrderTime.setVisibility(View.VISIBLE);
                    tvImmediatePayment.setVisibility(View.VISIBLE);
                    ivOrderStatusBg.setBackgroundResource(R.mipmap.payment_made);

                    tvOrderCancel.setVisibility(View.VISIBLE);//允许取消的订单
                    tvLijiPay.setVisibility(View.VISIBLE);
                    llAllPayType.setVisibility(View.VISIBLE);//允许立即支付订单的

                    getTime(retDataBean.getCancelTime());

                    break;
                case "02":
                    orderStatusText = "已取消";
                    ivOrderStatusBg.setBackgroundResource(R.drawable.order_cancel);
                    break;
                case "04":
                    orderStatusText = "待收货";
                    ivOrderStatusBg.setBackgroundResource(R.mipmap.payment_made);
                    llShouHou.setVisibility(View.VISIBLE);
                    break;
                case "05":
                    orderStatusText = "交易关闭";
                    ivOrderStatusBg.setBackgroundResource(R.mipmap.payment_made);
                    break;
                // Shows the same label as "04" with a leading space, and is the only status that
                // shows the confirm-receipt button.
                case "06":
                    orderStatusText = " 待收货";
                    ivOrderStatusBg.setBackgroundResource(R.mipmap.payment_made);
                    llShouHou.setVisibility(View.VISIBLE);
                    tvOrderShouhuo.setVisibility(View.VISIBLE);
                    tvOrderCancel.setVisibility(View.GONE);
                    tvLijiPay.setVisibility(View.GONE);
                    llAllPayType.setVisibility(View.VISIBLE);


                    break;
                case "07":
                    orderStatusText = "已完成";
                    ivOrderStatusBg.setBackgroundResource(R.drawable.order_complete);
                    llShouHou.setVisibility(View.VISIBLE);
                    break;
                case "08":
                    orderStatusText = "已完成";
                    ivOrderStatusBg.setBackgroundResource(R.drawable.order_complete);
                    break;
                case "09":
                    orderStatusText = "部分退货";
                    ivOrderStatusBg.setBackgroundResource(R.mipmap.payment_made);
                    llShouHou.setVisibility(View.VISIBLE);
                    break;
                case "10":
                    orderStatusText = "部分退货";
                    ivOrderStatusBg.setBackgroundResource(R.mipmap.payment_made);
                    break;
                case "11":
                    orderStatusText = "全部退货";
                    ivOrderStatusBg.setBackgroundResource(R.mipmap.payment_made);
                    break;
                // Unknown codes, including "03", keep the reset views and the previous
                // orderStatusText.
                default:
                    break;
            }
            // Recomputed after the switch and overriding it: after-sales shows only for statuses
            // 04, 06, 07 and 09.
            if ("04".equals(retDataBean.getOrderStatus()) || "06".equals(retDataBean.getOrderStatus()) || "07".equals(retDataBean.getOrderStatus()) || "09".equals(retDataBean.getOrderStatus())) {
                llShouHou.setVisibility(View.VISIBLE);
            } else {
                llShouHou.setVisibility(View.GONE);
            }

            // Order type "03" hides after-sales regardless of status; this check runs last, so it
            // wins.
            if ("03".equals(retDataBean.getOrderType())) {
                llShouHou.setVisibility(View.GONE);
            }

        }
    }

    /**
     * One ButterKnife handler for all bound click targets, dispatched by view id. Ids with no case
     * fall to default and do nothing.
     */
    @OnClick({R.id.fl_left, R.id.ll_service, R.id.ll_shou_hou, R.id.tv_order_cancel,
            R.id.tv_immediate_payment, R.id.tv_liji_pay, R.id.tv_order_shouhuo, R.id.ll_wl_mk3, R.id.ll_sj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_left:
                finish();
                break;
            case R.id.tv_order_cancel://订单取消
                // First fetches the reason list; the actual cancel request is sent only from the
                // popup's confirm button.
                getCancelOrder();
                break;
            case R.id.ll_service:
                JumpUtil.udeskSDKOI(mContext);
                break;
            case R.id.ll_shou_hou://售后
                shouHou(orderCode);
                break;
            // Both the paid-amount label and the pay-now button start the same payment check.
            case R.id.tv_immediate_payment://实付
            case R.id.tv_liji_pay://立即支付
                isZuHe();
                break;
            case R.id.tv_order_shouhuo://确认收货
                getConfrimShouHuo();
                break;
            case R.id.ll_wl_mk3:
                startActivity(new Intent(mContext, LookWuLiuAct.class)
                        .putExtra("orderCode", orderCode));
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server how much of this order is already covered by the wallet, then picks the
     * payment screen. It reads the first retData element and retDataBean's total, so both must be
     * present.
     */
    private void isZuHe() {
        RetrofitUtil.getInstance().initRetrofit().getIsZuHe(orderCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IsZuHeBean>(mContext, true) {
                    @Override
                    protected void onSuccess(IsZuHeBean mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            // Only the exact string "0.00" counts as nothing paid and opens
                            // PayActivity for the full total. Any other value, even "0", opens
                            // IsZuHeActivity with the paid amount.
                            if ("0.00".equals(mEntity.getRetData().get(0).getWalletPay())) {
                                Intent intent = new Intent(mContext, PayActivity.class);
                                intent.putExtra("jine", retDataBean.getOrderPriceTotal());
                                intent.putExtra("dingdanhao", orderCode);
                                intent.putExtra("geren", "1");
                                intent.putExtra("name", name);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, IsZuHeActivity.class);
                                intent.putExtra("yizhifu", mEntity.getRetData().get(0).getWalletPay());
                                intent.putExtra("priceTotal", retDataBean.getOrderPriceTotal());
                                intent.putExtra("dingDanNum", orderCode);
                                intent.putExtra("userName", HuangCache.getAgent().nickName);
                                startActivity(intent);
                            }


                        } else {
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });

    }

    /**
     * Confirms receipt using the loaded order type and the cached agent's user id and nickname.
     */
    private void getConfrimShouHuo() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderCode", orderCode);
        map.put("orderType", retDataBean.getOrderType());
        map.put("userID", HuangCache.getAgent().userId);
        map.put("userName", HuangCache.getAgent().nickName);

        RetrofitUtil.getInstance().initRetrofit().getConfrimShouHuo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity>(this, true) {
                    @Override
                    protected void onSuccess(BaseEntity entity) throws Exception {
                        // On success, result 100 tells the caller the order changed and the page
                        // closes. Any other code, and any failure, is shown as a toast.
                        if ("0000".equals(entity.getRetCode())) {
                            setResult(100);
                            finish();
                            ToastUtil.showShortToast(entity.getRetMsg());
                        } else {
                            ToastUtil.showShortToast(entity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }


    /**
     * Loads the cancel reasons. The first reason is pre-checked and pre-stored in cancelRemark, so
     * confirming without tapping sends that reason. An empty or null list shows no popup.
     */
    public void getCancelOrder() {
        RetrofitUtil.getInstance().initRetrofit().getCancelOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CancelIOrderEntity>(this, true) {
                    @Override
                    protected void onSuccess(CancelIOrderEntity entity) throws Exception {
                        if ("0000".equals(entity.getRetCode())) {
                            if (entity.getRetData() != null && entity.getRetData().size() > 0) {
                                entity.getRetData().get(0).setCheck(true);
                                cancelRemark = entity.getRetData().get(0).getName();
                                selShowPop(entity.getRetData());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }


    /**
     * Shows the reasons as a single-choice list in a popup anchored on the cancel button. The list
     * objects are shared with the adapter, so flipping their check flags changes what it draws.
     */
    private void selShowPop(final List<CancelIOrderEntity.RetDataBean> dataBean) {

        View myView = View.inflate(this, R.layout.dia_cancel_order, null);
        RecyclerView rvCancel = (RecyclerView) myView.findViewById(R.id.rv_cancel);
        /**可选中的*/
        cancelIOrderAdp = new CancelIOrderAdp(this, dataBean);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCancel.setLayoutManager(layoutManager);
        rvCancel.setAdapter(cancelIOrderAdp);

        cancelIOrderAdp.setOnItemClickListener(new CancelIOrderAdp.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clears every checked flag before checking the tapped row, which keeps exactly
                // one reason selected.
                for (int i = 0; i < dataBean.size(); i++) {
                    if (dataBean.get(i).isCheck()) {
                        dataBean.get(i).setCheck(false);
                    }
                }
                dataBean.get(position).setCheck(true);
                cancelIOrderAdp.notifyDataSetChanged();

                // Keeps the selection's name for cancelOrderConfirm.
                cancelRemark = dataBean.get(position).getName();
            }
        });

        final PopWindow popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setView(myView)
                .show(tvOrderCancel);
        // Both the close icon and the finish button only dismiss; no request is sent.
        myView.findViewById(R.id.fl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        myView.findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        myView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the cancel with the current cancelRemark, then dismisses without waiting
                // for the reply.
                cancelOrderConfirm();
                popWindow.dismiss();
            }
        });

    }

    /**
     * Cancels the order with the chosen reason, the intent's order id and code, and the cached
     * agent's tenant id.
     */
    protected void cancelOrderConfirm() {
        Map<String, Object> map = new HashMap<>();
        map.put("cancelRemark", cancelRemark);
        map.put("orderCode", orderCode);
        map.put("orderId", orderId);
        map.put("tenantId", HuangCache.getAgent().tenantId);

        RetrofitUtil.getInstance().initRetrofit().getCancelOrderConfirm(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity>(this, true) {
                    @Override
                    protected void onSuccess(BaseEntity entity) throws Exception {
                        // On success, refetches logistics and detail so the page redraws in its
                        // new status; the server's message is toasted whatever the code.
                        if ("0000".equals(entity.getRetCode())) {
                            getWlDate();
                            getLoadDate();
                        }
                        ToastUtil.showShortToast(entity.getRetMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * 获取物流信息
     */
    public void getWlDate() {
        // Fetches logistics for the order code and keeps the first record. The local retDataBean
        // here is that logistics record and shadows the order-detail field of the same name.
        RetrofitUtil.getInstance().initRetrofit().getWuLiuInfo(orderCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LookWuLiuEntity>(this, true) {
                    @Override
                    protected void onSuccess(LookWuLiuEntity entity) throws Exception {
                        if ("0000".equals(entity.getRetCode())) {
                            if (entity.getRetData() != null && entity.getRetData().size() > 0) {
                                LookWuLiuEntity.RetDataBean retDataBean = entity.getRetData().get(0);
                                // Stored for getOrderCode, which shows it in the order-number
                                // block.
                                courierCompany = retDataBean.getCourierCompany();
                                if (!StringUtils.isBlankString(courierCompany)) {
                                    llCourierCompany.setVisibility(View.VISIBLE);
                                    tvTvCourierCompany.setText(courierCompany);
                                }

                                // Shows the logistics row with the first entry's text and time.
                                // Nothing hides it again, so an empty later response leaves the
                                // old entry on screen.
                                if (retDataBean.getLogisticsDetailList() != null && retDataBean.getLogisticsDetailList().size() > 0) {
                                    llWlMk3.setVisibility(View.VISIBLE);
                                    tvWlAddress.setText(retDataBean.getLogisticsDetailList().get(0).getContext());
                                    tvWlTime.setText(retDataBean.getLogisticsDetailList().get(0).getTime());
                                }
                            }
                        } else {
                            ToastUtil.showShortToast(entity.getRetMsg());
                        }

                    }

                    // Failures are ignored, so the logistics row and courierCompany keep their
                    // previous values.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

}
