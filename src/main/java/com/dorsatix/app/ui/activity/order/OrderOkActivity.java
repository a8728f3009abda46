/*
 * Confirms an order before payment. It builds product lines either from the checked cart rows or
 * from a single detail item passed in the intent. It then asks the presenter for the default
 * address and for a confirmation quote, and shows the quote's totals. The coupon and
 * exchange-ticket dialogs report a choice through listeners, which recompute the shown total from
 * the quote rows and store the chosen ids. Submitting assembles cart ids, order info, product rows
 * and a receiver, then calls the payment request, whose result opens a pay or result screen or
 * posts a refresh event and closes. The quote field retDataben feeds every price and submit path,
 * so the click handlers return early while it is still null.
 */
package com.dorsatix.app.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.CarSeletEntity;
import com.dorsatix.app.bean.DuiHuanQuanBean;
import com.dorsatix.app.bean.DuiHuanQuanDetailEntity;
import com.dorsatix.app.bean.JuanDingDetailEntity;
import com.dorsatix.app.bean.OrderOkEntity;
import com.dorsatix.app.bean.ProductVosBean;
import com.dorsatix.app.bean.ReceivingAddrEntity;
import com.dorsatix.app.bean.RuCanZhiFuBean;
import com.dorsatix.app.bean.SelfDetailEntity;
import com.dorsatix.app.bean.YouHuiQuanBean;
import com.dorsatix.app.bean.ZhiFuBean;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.presenter.DuiHuanQuanListener;
import com.dorsatix.app.presenter.JuanListener;
import com.dorsatix.app.presenter.order.OrderContract;
import com.dorsatix.app.presenter.order.OrderPresenter;
import com.dorsatix.app.ui.activity.use.ReceivingAddrAct;
import com.dorsatix.app.ui.adapter.DingdanAdapter;
import com.dorsatix.app.ui.base.BaseTitleActivity;
import com.dorsatix.app.ui.base.BaseWebActivity;
import com.dorsatix.app.ui.dialog.DuiHuanJuanDialog;
import com.dorsatix.app.ui.dialog.OrderGoodsDialog;
import com.dorsatix.app.ui.dialog.PayActivity;
import com.dorsatix.app.ui.dialog.YongJuanDialog;
import com.dorsatix.app.util.DoubleUtil;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.DialogUtils;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.ClearSeachEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单确认界面
 */
public class OrderOkActivity extends BaseTitleActivity implements OrderContract.View {

  /**
   * Each of these views is bound by Butter Knife to an id in the layout inflated in
   * setContentView.
   */
  @BindView(R.id.rv_list) RecyclerView rvList;
  @BindView(R.id.tv_all_num) TextView tvAllNum;
  @BindView(R.id.tv_num) TextView tvNum;
  @BindView(R.id.tv_heji) TextView tvHeji;
  @BindView(R.id.tv_yuji) TextView tvYuji;
  @BindView(R.id.tv_yunfei) TextView tvYunfei;
  @BindView(R.id.tv_pay_fangshi) TextView tvPayFangshi;
  @BindView(R.id.rt_beizhu) ClearSeachEditText rtBeizhu;
  @BindView(R.id.tv_shifu) TextView tvShifu;
  @BindView(R.id.tv_ok) TextView tvOk;
  private DingdanAdapter mAdapter;
  private OrderPresenter mPresenter;
  @BindView(R.id.tv_mo) TextView tv_mo;
  @BindView(R.id.tv_name) TextView tvName;
  @BindView(R.id.tv_city) TextView tvCity;
  @BindView(R.id.ll_city) LinearLayout llCity;
  @BindView(R.id.tv_juan_price) TextView tv_juan_price;
  @BindView(R.id.tv_juan_name) TextView tv_juan_name;
  @BindView(R.id.tv_peisong) TextView tvPeisong;
  @BindView(R.id.bt_youhui) LinearLayout bt_youhui;
  @BindView(R.id.bt_duihuan) LinearLayout bt_duihuan;
  @BindView(R.id.tv_duihuan_price) TextView tv_duihuan_price;
  @BindView(R.id.tv_duihuan_name) TextView tv_duihuan_name;
  @BindView(R.id.checkbox) CheckBox checkbox;
  @BindView(R.id.tv_xieyi) TextView tv_xieyi;
  @BindView(R.id.view_xieyi) View view_xieyi;
  @BindView(R.id.ll) LinearLayout ll;
  @BindView(R.id.ll_xieyi) LinearLayout ll_xieyi;

  /**
   * The presenter is created next to the layout inflation because initViews and the click handlers
   * call it without a null check.
   */
  @Override protected View setContentView() {
    mPresenter = new OrderPresenter(mContext, this);
    return View.inflate(mContext, R.layout.activity_order_ok, null);
  }

  /**
   * Product lines sent with the quote request, filled once in initViews from either the cart or
   * the detail item.
   */
  List<ProductVosBean> mShangList = new ArrayList<>();
  /**
   * Starts as an empty entity and is replaced by the carBean extra; it is only read when car
   * equals "car".
   */
  private CarSeletEntity mEntiy = new CarSeletEntity();
  /**
   * Comes from the order extra and stays null when that extra is absent; the single-item branch
   * and the failure refresh events in setZhiFu dereference it.
   */
  private SelfDetailEntity.RetDataBean mDetailBean;
  /**
   * Address picked through an event in onMainEvent; submit and setZhiFu use it instead of the
   * default address only when jumpTag is "dizhi".
   */
  private ReceivingAddrEntity.RetDataBean cityEntiy = new ReceivingAddrEntity.RetDataBean();
  /**
   * Default address response, replaced only when a successful, non-empty list arrives in
   * setMoRenCity.
   */
  private ReceivingAddrEntity mdizhiEntiy = new ReceivingAddrEntity();
  /**
   * jumpTag is set by the address event, and the rest come from intent extras; the empty-string
   * defaults make every equals check false when nothing was passed.
   */
  private String jumpTag = "",car = "", xiangJump = "", huodong = "", activeId = "", groupbuyId = "";
  /**
   * First element of the confirmation response; it stays null until setOrderOk runs, which is why
   * the click cases guard on it.
   */
  private OrderOkEntity.RetDataBean retDataben;

  /**
   * Each extra is read only when present or non-blank, so a missing extra leaves the field at its
   * default rather than null.
   */
  @Override protected void handleTitleViews() {
    titleCenter.setText("订单确认");
    titleLeftButton.setVisibility(View.VISIBLE);
    if(!StringUtils.isBlankString(getIntent().getStringExtra("groupbuyId"))){//团购id
      groupbuyId = getIntent().getStringExtra("groupbuyId");
    }
    if (getIntent().getSerializableExtra("order") != null) {
      mDetailBean = (SelfDetailEntity.RetDataBean) getIntent().getSerializableExtra("order");
    }
    if (!StringUtils.isBlankString(getIntent().getStringExtra("car"))) {
      car = getIntent().getStringExtra("car");
    }
    if (getIntent().getParcelableExtra("carBean") != null) {
      mEntiy = getIntent().getParcelableExtra("carBean");
    }
    if (!StringUtils.isBlankString(getIntent().getStringExtra("tagLij"))) {
      xiangJump = getIntent().getStringExtra("tagLij");
    }
    if (!StringUtils.isBlankString(getIntent().getStringExtra("huodong"))) {
      huodong = getIntent().getStringExtra("huodong");
    }
    if (!StringUtils.isBlankString(getIntent().getStringExtra("activityId"))) {
      activeId = getIntent().getStringExtra("activityId");
    }
  }

  /**
   * Both dialogs are created once and reused; each opening replaces their arguments bundle.
   */
  YongJuanDialog mDialog;
  private DuiHuanJuanDialog mDuiDialog;
  @Override protected void initViews() {
    mDialog = new YongJuanDialog();
    mDuiDialog = new DuiHuanJuanDialog();
    Map<String, Object> mMap = new HashMap<>();
    mMap.put("userId", HuangCache.getAgent().userId);
    // The same fixed tenant id is sent with every request map in this screen.
    mMap.put("tenantId", "10000");
    mPresenter.getMoRenCity(mMap);
    rtBeizhu.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The limit checks the trimmed length but cuts the untrimmed text. Pasting 250 characters
        // keeps the first 200 and puts the cursor at the end, and the re-fired callback then sees
        // 200 or fewer and stops. Text of 210 characters with 15 leading spaces trims to 195 and
        // is left whole.
        if (s.toString().trim().length() > 200) {
          rtBeizhu.setText(s.toString().substring(0, 200));
          rtBeizhu.setSelection(200);
          ToastUtil.showShortToast("您最多能输入200个字");
        }
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });
    // Only rows that are checked and have a non-blank cart id become product lines.
    // Integer.parseInt throws on a non-numeric number string. A row without activeVos leaves
    // activeIds unset, while a blank activeId gives "".
    if ("car".equals(car)) {
      for (int i = 0; i < mEntiy.getRetData().size(); i++) {
        ProductVosBean moBean = new ProductVosBean();
        if (mEntiy.getRetData().get(i).isCheck) {
          if(!StringUtils.isBlankString(mEntiy.getRetData().get(i).getCarId())){
            moBean.setSkuId(mEntiy.getRetData().get(i).getProductId());
            moBean.setNumber(Integer.parseInt(mEntiy.getRetData().get(i).getNumber()));
            moBean.setSellPrice(mEntiy.getRetData().get(i).getProductPrice());
            if(mEntiy.getRetData().get(i).getActiveVos()!=null){
              if(!StringUtils.isBlankString(mEntiy.getRetData().get(i).getActiveVos().getActiveId())){
                moBean.setActiveIds(mEntiy.getRetData().get(i).getActiveVos().getActiveId());
              }else {
                moBean.setActiveIds("");
              }
            }
            mShangList.add(moBean);
          }
        }
      }
    } else {
      // This branch needs the order extra, since mDetailBean is dereferenced directly. The
      // activity price is used only when huodong is "shi"; otherwise the sell price is used.
      ProductVosBean moBean = new ProductVosBean();
      moBean.setSkuId(mDetailBean.getSkuId());
      moBean.setNumber(mDetailBean.mai);
      if ("shi".equals(huodong)) {
        moBean.setSellPrice(mDetailBean.getActivityPrice());
      } else {
        moBean.setSellPrice(mDetailBean.getSellPrice());
      }
      if (!StringUtils.isBlankString(activeId)) {
        moBean.setActiveIds(activeId);
      } else {
        moBean.setActiveIds("");
      }
      mShangList.add(moBean);
    }

    // The quote request carries the mShangList object itself; setOrderOk receives the answer.
    Map<String, Object> map = new HashMap<>();
    map.put("tenantId", "10000");
    map.put("userId", HuangCache.getAgent().userId);
    map.put("productVos", mShangList);
    map.put("platformApply", "01");
    mPresenter.getOrderOk(map);
    mAdapter = new DingdanAdapter(mContext);
    LinearLayoutManager mManager = new LinearLayoutManager(mContext);
    // Products in the quote are shown as one horizontal row.
    mManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    rvList.setLayoutManager(mManager);
    rvList.setAdapter(mAdapter);
    // The total is recomputed before the labels change. The chosen coupon's ids are stored
    // whatever the amount is, so they go to submit even with the "no coupon" label.
    mDialog.setListener(new JuanListener() {
      @Override public void onJuanId(YouHuiQuanBean.RetDataBean youHuiQuanBeans) {
        juanBean = youHuiQuanBeans;
        quanPrice(youHuiQuanBeans);
        if (!StringUtils.isBlank(youHuiQuanBeans.getCouponAmount())) {
          tv_juan_price.setText("优惠￥" + youHuiQuanBeans.getCouponAmount());
          tv_juan_name.setVisibility(View.VISIBLE);
          tv_juan_name.setText("已选优惠券");
        } else {
          tv_juan_price.setText("不使用优惠券");
          tv_juan_name.setVisibility(View.GONE);
        }
        couponId = juanBean.getUserCouponId();
        couponGroupId = juanBean.getCouponGroupId();
      }
    });
    // A blank ticket amount stores "0"; the ids are saved before duiQuanPrice recomputes the total
    // from the quote rows.
    mDuiDialog.setListener(new DuiHuanQuanListener() {
      @Override public void onDuiHuanQuanId(DuiHuanQuanBean.RetDataBean retDataBean) {
        if (!StringUtils.isBlank(retDataBean.getExchangeTicketAmount())) {
          exchangeTicketAmount = retDataBean.getExchangeTicketAmount();
          tv_duihuan_price.setText("面值￥" + DoubleUtil.subZeroAndDot(retDataBean.getExchangeTicketAmount()));
          tv_duihuan_name.setVisibility(View.VISIBLE);
          tv_duihuan_name.setText("已选兑换券");
        } else {
          tv_duihuan_price.setText("不使用兑换券");
          tv_duihuan_name.setVisibility(View.GONE);
          exchangeTicketAmount = "0";
        }
        conversionTicketId = retDataBean.getUserExchangeTicketId();
        conversionTicketGroupId = retDataBean.getExchangeTicketGroupId();
        duiQuanPrice(retDataBean);
      }
    });
  }

  /**
   * Rows whose memberFlag is "01" are summed into priceYou, and priceQuan is that sum minus the
   * ticket amount; all other rows are summed into puTongPrice. The shown total is puTongPrice plus
   * priceQuan when priceQuan is positive, else puTongPrice alone. Example: flagged 30×2 = 60,
   * other rows 20, ticket 50, so priceQuan is 10 and 30 is shown. With a ticket of 80, priceQuan
   * is -20 and 20 is shown, which later triggers the confirm on submit.
   */
  private void duiQuanPrice(DuiHuanQuanBean.RetDataBean retDataBeans) {
    if (!StringUtils.isBlankString(retDataBeans.getExchangeTicketAmount())) {
      double priceYou = 0, puTongPrice = 0;
      for (int i = 0; i < retDataben.getConfirmProductVos().size(); i++) {
        if ("01".equals(retDataben.getConfirmProductVos().get(i).getMemberFlag())) {
          double a = Double.parseDouble(retDataben.getConfirmProductVos().get(i).getSellPrice());
          double b = a * retDataben.getConfirmProductVos().get(i).getNumber();
          priceYou = priceYou + b;
          priceQuan = DoubleUtil.subs(String.valueOf(priceYou), retDataBeans.getExchangeTicketAmount());
        } else {
          double a = Double.parseDouble(retDataben.getConfirmProductVos().get(i).getSellPrice());
          double b = a * retDataben.getConfirmProductVos().get(i).getNumber();
          puTongPrice = puTongPrice + b;
        }
      }
      if (priceQuan > 0) {
        tvHeji.setText("合计：¥" + DoubleUtil.subZeroAndDot(("" + DoubleUtil.add(puTongPrice, priceQuan))));
        tvShifu.setText(DoubleUtil.subZeroAndDot((DoubleUtil.add(puTongPrice, priceQuan)) + ""));
      } else {
        tvHeji.setText("合计：¥" + DoubleUtil.subZeroAndDot(("" + puTongPrice)));
        tvShifu.setText(DoubleUtil.subZeroAndDot(puTongPrice + ""));
      }
    }else {
      priceQuan = 0;
      tvHeji.setText("合计：¥" + DoubleUtil.subZeroAndDot(retDataben.getSumPrice()));
      tvShifu.setText(DoubleUtil.subZeroAndDot(retDataben.getSumPrice()));
    }
  }

  /**
   * Rows whose spuId appears in the coupon's spu list are summed into qian1, and the others into
   * qian2. If qian1 is at most the coupon amount, only qian2 is shown. Otherwise sumPrice minus
   * the coupon is shown, and a result of zero or less displays 0. Example: matched 40, others 25,
   * coupon 50 shows 25. The same rows with a coupon of 10 and sumPrice 65 show 55.
   */
  private void quanPrice(YouHuiQuanBean.RetDataBean youHuiQuanBeans) {
    if (!StringUtils.isBlank(youHuiQuanBeans.getCouponAmount())) {
      double qian1 = 0, qian2 = 0;
      for (int i = 0; i < retDataben.getConfirmProductVos().size(); i++) {
        double a = Double.parseDouble(retDataben.getConfirmProductVos().get(i).getSellPrice());
        double b = a * retDataben.getConfirmProductVos().get(i).getNumber();
        boolean pipei = false;
        for (int j = 0; j < youHuiQuanBeans.getSpuIdStringList().size(); j++) {
          if (retDataben.getConfirmProductVos().get(i).getSpuId().equals(youHuiQuanBeans.getSpuIdStringList().get(j))) {
            pipei = true;
          }
        }
        if (pipei) {
          qian1 = qian1 + b;
        } else {
          qian2 = qian2 + b;
        }
      }

      if (DoubleUtil.subs(String.valueOf(qian1), youHuiQuanBeans.getCouponAmount()) <= 0) {
        tvHeji.setText("合计：¥" + DoubleUtil.subZeroAndDot(qian2 + ""));
        tvShifu.setText(DoubleUtil.subZeroAndDot(qian2 + ""));
      } else {
        yueJianPrice = DoubleUtil.subs(retDataben.getSumPrice(), youHuiQuanBeans.getCouponAmount());
        if (yueJianPrice > 0) {
          tvHeji.setText("合计：¥" + DoubleUtil.subZeroAndDot(yueJianPrice + ""));
          tvShifu.setText(DoubleUtil.subZeroAndDot(""+DoubleUtil.subs(retDataben.getSumPrice(), youHuiQuanBeans.getCouponAmount())));
        } else {
          tvHeji.setText("合计：¥0");
          tvShifu.setText("0");
        }
      }
    }else {
      tvHeji.setText("合计：¥" + retDataben.getSumPrice());
      tvShifu.setText(retDataben.getSumPrice());
    }
  }

  /**
   * These lists are cleared and refilled on each dialog opening, so the dialogs always see the
   * current quote rows.
   */
  List<DuiHuanQuanDetailEntity> mDuiEntityList = new ArrayList<>();
  /**
   * These ids start from the quote in setOrderOk and are overwritten by the dialog listeners;
   * submit sends whatever they hold.
   */
  private String couponId = "", couponGroupId = "", conversionTicketId = "", conversionTicketGroupId = "",exchangeTicketAmount = "";
  private List<JuanDingDetailEntity> mJuanDingEntityList = new ArrayList<>();
  /**
   * A value of "1" requires the agreement checkbox before submit.
   */
  private String ProtocolShowFlag = "";
  /**
   * yueJianPrice is set in quanPrice. A negative priceQuan means the ticket exceeds the subtotal
   * of the flagged rows, and submit asks for confirmation in that case.
   */
  private double yueJianPrice = 0, duiHPrice = 0, priceQuan = 0;

  /**
   * Last coupon returned by the coupon dialog.
   */
  YouHuiQuanBean.RetDataBean juanBean = new YouHuiQuanBean.RetDataBean();

  @OnClick({ R.id.tv_xieyi,R.id.bt_duihuan, R.id.bt_youhui,R.id.ll,R.id.ll_city, R.id.tv_ok }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.bt_duihuan:
        if (retDataben == null) {
          return;
        }
        // The exchange dialog receives only the sku ids of the quote rows, plus the current ticket
        // id under the key couponId.
        mDuiEntityList.clear();
        for(int i=0;i<retDataben.getConfirmProductVos().size();i++){
          DuiHuanQuanDetailEntity mEntity = new DuiHuanQuanDetailEntity();
          mEntity.setSkuId(retDataben.getConfirmProductVos().get(i).getSkuId());
          mDuiEntityList.add(mEntity);
        }
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("mJuanDingEntityList", (Serializable) mDuiEntityList);
        bundle2.putString("couponId", conversionTicketId);
        mDuiDialog.setArguments(bundle2);
        mDuiDialog.show(getSupportFragmentManager(), mDuiDialog.getClass().getName());
        break;
      case R.id.bt_youhui:
        if (retDataben == null) {
          return;
        }
        // The coupon dialog receives each row's activity type, category levels, spuId and line
        // total as a string. For example, 3 × "12.5" gives "37.5". A row with a blank price leaves
        // its price unset.
        mJuanDingEntityList.clear();
        for(int i=0;i<retDataben.getConfirmProductVos().size();i++){
          JuanDingDetailEntity mEntity = new JuanDingDetailEntity();
          mEntity.setActivityApply(retDataben.getConfirmProductVos().get(i).getActivitType());
          mEntity.setCategoryLevel1(retDataben.getConfirmProductVos().get(i).getCategoryLevel1());
          mEntity.setCategoryLevel2(retDataben.getConfirmProductVos().get(i).getCategoryLevel2());
          mEntity.setCategoryLevel3(retDataben.getConfirmProductVos().get(i).getCategoryLevel3());
          if(!StringUtils.isBlank(retDataben.getConfirmProductVos().get(i).getSellPrice())){
            double a = Double.parseDouble(retDataben.getConfirmProductVos().get(i).getSellPrice());
            mEntity.setPrice((retDataben.getConfirmProductVos().get(i).getNumber()*a)+"");
          }
          mEntity.setSpuId(retDataben.getConfirmProductVos().get(i).getSpuId());
          mJuanDingEntityList.add(mEntity);
        }
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("mJuanDingEntityList", (Serializable) mJuanDingEntityList);
        bundle1.putString("couponId", couponId);
        mDialog.setArguments(bundle1);
        mDialog.show(getSupportFragmentManager(), mDialog.getClass().getName());
        break;
      case R.id.ll_city:
        // The address list opens with the zhifu extra. onMainEvent applies any address event that
        // carries the R.id.dizhi id.
        Intent intent = new Intent(mContext, ReceivingAddrAct.class);
        intent.putExtra("zhifu","zhifu");
        startActivity(intent);
        break;
      case R.id.ll:
        if (retDataben == null) {
          return;
        }
        // The goods dialog receives the whole quote object.
        OrderGoodsDialog mlog = new OrderGoodsDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderok", retDataben);
        mlog.setArguments(bundle);
        mlog.show(getSupportFragmentManager(), mlog.getClass().getName());
        break;
      case R.id.tv_ok:
        if (retDataben == null) {
          return;
        }
        // The checkbox is enforced only for flag "1", while setOrderOk shows the agreement row for
        // any value other than "0".
        if ("1".equals(ProtocolShowFlag) && !checkbox.isChecked()) {
          ToastUtil.showShortToast("请勾选优选商品购买协议后再提交");
          return;
        }

        Map<String, Object> mMap = new HashMap<>();
        mMap.put("tenantId", "10000");
        List<String> list = new ArrayList<>();
        // Cart ids are sent only for the cart flow; the detail flow sends an empty list.
        if ("car".equals(car)) {
          for (int i = 0; i < mEntiy.getRetData().size(); i++) {
            if (mEntiy.getRetData().get(i).isCheck&&!StringUtils.isBlankString(mEntiy.getRetData().get(i).getCarId())) {
              list.add(mEntiy.getRetData().get(i).getCarId());
            }
          }
        } else {
          list.clear();
        }
        mMap.put("cartIds", list);
        // Coupon and ticket ids come from the fields, and delivery way, freight and pay type come
        // from the quote. The remark is sent as typed.
        RuCanZhiFuBean.OrderWebInfoVoBean infoVoBean = new RuCanZhiFuBean.OrderWebInfoVoBean();
        infoVoBean.setCouponId(couponId);//优惠券ID
        infoVoBean.setCouponGroupId(couponGroupId);//优惠券组ID
        infoVoBean.setConversionTicketId(conversionTicketId);//兑换券ID
        infoVoBean.setConversionTicketGroupId(conversionTicketGroupId);//兑换券组id
        infoVoBean.setDeliveryWay(retDataben.getDeliveryWay());
        infoVoBean.setFreight(retDataben.getFreight());
        infoVoBean.setPayType(retDataben.getPayType());
        infoVoBean.setUserRmark(rtBeizhu.getText().toString());
        infoVoBean.setOrderSource("01");
        infoVoBean.setGroupBuyId(groupbuyId);
        mMap.put("orderWebInfoVo", infoVoBean);
        List<RuCanZhiFuBean.OrderWebProductVoBean> mProducList = new ArrayList<>();
        // Product rows are rebuilt from the quote rows rather than from mShangList, so the quoted
        // prices and activity ids are submitted.
        for(int i=0;i<retDataben.getConfirmProductVos().size();i++){
          RuCanZhiFuBean.OrderWebProductVoBean productVoBean = new RuCanZhiFuBean.OrderWebProductVoBean();
          productVoBean.setNumber(retDataben.getConfirmProductVos().get(i).getNumber());
          productVoBean.setSellPrice(retDataben.getConfirmProductVos().get(i).getSellPrice());
          productVoBean.setSkuId(retDataben.getConfirmProductVos().get(i).getSkuId());
          productVoBean.setActiveIds(retDataben.getConfirmProductVos().get(i).getActivityId());
          mProducList.add(productVoBean);
        }
        mMap.put("orderWebProductVo", mProducList);
        // The picked address is used when jumpTag is "dizhi"; otherwise the first default address
        // is used. Submit stops with a toast when no default address exists. Integer.parseInt on
        // the cached userId throws if it is not numeric.
        if ("dizhi".equals(jumpTag)) {
          RuCanZhiFuBean.OrderWebUserInfoBean userInfoBean = new RuCanZhiFuBean.OrderWebUserInfoBean();
          userInfoBean.setAddress(cityEntiy.getLocationArea() + cityEntiy.getAddress());
          userInfoBean.setConsignee(cityEntiy.getReceiveName());
          userInfoBean.setContactInformation(cityEntiy.getReceivePhone());
          userInfoBean.setUserId(Integer.parseInt(HuangCache.getAgent().userId));
          userInfoBean.setReceiveId(cityEntiy.getReceiveId());
          mMap.put("orderWebUserInfo", userInfoBean);
        } else {
          RuCanZhiFuBean.OrderWebUserInfoBean userInfoBean = new RuCanZhiFuBean.OrderWebUserInfoBean();
          if(mdizhiEntiy.getRetData()==null||mdizhiEntiy.getRetData().size()<=0){
            ToastUtil.showShortToast("请填写收货地址");
            return;
          }
          userInfoBean.setAddress(mdizhiEntiy.getRetData().get(0).getLocationArea() + mdizhiEntiy.getRetData().get(0).getAddress());
          userInfoBean.setConsignee(mdizhiEntiy.getRetData().get(0).getReceiveName());
          userInfoBean.setContactInformation(mdizhiEntiy.getRetData().get(0).getReceivePhone());
          userInfoBean.setUserId(Integer.parseInt(HuangCache.getAgent().userId));
          userInfoBean.setReceiveId(mdizhiEntiy.getRetData().get(0).getReceiveId());
          mMap.put("orderWebUserInfo", userInfoBean);
        }

        // For favourable type "02" with a negative priceQuan, the user must first accept losing
        // the remainder, |priceQuan|. The zero-total check compares the exact label text, so it
        // matches only when a path set the label to that literal, such as the floor branch of
        // quanPrice.
        if("02".equals(retDataben.getFavourableType())){
          if(priceQuan < 0){
            DialogUtils.showSignout(mContext, "您使用的兑换券金额大于应付金额,使用兑换券支付,则剩余的兑换值(¥"+ Math.abs(priceQuan) +")将被清空,是否继续?", "确定", "取消", new View.OnClickListener() {
              @Override public void onClick(View v) {
                if("合计：¥0".equals(tvHeji.getText().toString())){
                  DialogUtils.showSignout(mContext, "订单实付金额为零，点击确定将免支付下单成功，是否单击继续？", "确定", "取消", new View.OnClickListener() {
                    @Override public void onClick(View v) {
                      mPresenter.getZhiFu(mMap);
                    }
                  });
                }else {
                  mPresenter.getZhiFu(mMap);
                }
              }
            });
          }else {
            // Logs the ticket balance before the zero-total check.
            Log.e("价格--->",priceQuan+"");
            if ("合计：¥0".equals(tvHeji.getText().toString())) {
              DialogUtils.showSignout(mContext, "订单实付金额为零，点击确定将免支付下单成功，是否单击继续？", "确定", "取消", new View.OnClickListener() {
                @Override public void onClick(View v) {
                  mPresenter.getZhiFu(mMap);
                }
              });
            } else {
              mPresenter.getZhiFu(mMap);
            }
          }
        }else {
          // All other favourable types skip the ticket confirm; only the zero-total confirm can
          // appear before getZhiFu.
          if ("合计：¥0".equals(tvHeji.getText().toString())) {
            DialogUtils.showSignout(mContext, "订单实付金额为零，点击确定将免支付下单成功，是否单击继续？", "确定", "取消", new View.OnClickListener() {
              @Override public void onClick(View v) {
                mPresenter.getZhiFu(mMap);
              }
            });
          } else {
            mPresenter.getZhiFu(mMap);
          }
        }
        break;
      case R.id.tv_xieyi:
        // Opens the agreement page in BaseWebActivity through the web_url extra.
        Intent intentXi = new Intent(mContext, BaseWebActivity.class);
        intentXi.putExtra("web_url", "http://h5.mall.example/cart/user-agreement");
        startActivity(intentXi);
        break;
    }
  }

  /**
   * Return code "0000" with a non-empty list stores the response and shows its first address. An
   * empty or failed response shows the tv_mo hint instead and keeps any earlier mdizhiEntiy; a
   * failure also toasts retMsg.
   */
  @Override public void setMoRenCity(ReceivingAddrEntity mBean) {
    if ("0000".equals(mBean.getRetCode())) {
      if (!mBean.getRetData().isEmpty()) {
        mdizhiEntiy = mBean;
        tvName.setVisibility(View.VISIBLE);
        tvName.setText(mBean.getRetData().get(0).getReceiveName() + "     " + mBean.getRetData().get(0).getReceivePhone());
        tvCity.setText("地址:" + mBean.getRetData().get(0).getLocationArea() + mBean.getRetData().get(0).getAddress());
        tv_mo.setVisibility(View.GONE);
        tvCity.setVisibility(View.VISIBLE);
      } else {
        tvName.setVisibility(View.GONE);
        tv_mo.setVisibility(View.VISIBLE);
        tvCity.setVisibility(View.GONE);
      }
    } else {
      tvName.setVisibility(View.GONE);
      tv_mo.setVisibility(View.VISIBLE);
      tvCity.setVisibility(View.GONE);
      ToastUtil.showShortToast(mBean.getRetMsg());
    }
  }

  /**
   * Reads index 0 without a size check, so the response must hold at least one element. The coupon
   * and ticket ids are seeded from the quote, so submit sends those unless a dialog replaces them.
   * Totals come from sumFinalPrice only when it is non-blank. The saving label is hidden when the
   * cached weight is "0". Favourable type "00" hides both choice rows, "01" shows the coupon row,
   * and any other value shows the ticket row.
   */
  @Override
  public void setOrderOk(OrderOkEntity mBean) {
    retDataben = mBean.getRetData().get(0);
    mAdapter.setNewData(mBean.getRetData().get(0).getConfirmProductVos());
    ProtocolShowFlag = retDataben.getProtocolShowFlag();
    couponId = retDataben.getCouponId();
    couponGroupId = retDataben.getCouponGroupId();
    conversionTicketId = retDataben.getConversionTicketId();
    conversionTicketGroupId = retDataben.getConversionTicketGroupId();
    if("0".equals(retDataben.getProtocolShowFlag())){
      view_xieyi.setVisibility(View.GONE);
      ll_xieyi.setVisibility(View.GONE);
    }else {
      view_xieyi.setVisibility(View.VISIBLE);
      ll_xieyi.setVisibility(View.VISIBLE);
    }
    // The same piece count goes to both labels, but tvNum is updated only when the quote has
    // products.
    if (!mBean.getRetData().get(0).getConfirmProductVos().isEmpty()) {
      tvNum.setText("共" + mBean.getRetData().get(0).getNumber() + "件");
    }
    tvAllNum.setText("共" + mBean.getRetData().get(0).getNumber() + "件");
    if (!StringUtils.isBlankString(mBean.getRetData().get(0).getSumFinalPrice())) {
      tvHeji.setText("合计：¥" + mBean.getRetData().get(0).getSumFinalPrice());
      tvShifu.setText(mBean.getRetData().get(0).getSumFinalPrice());
    }
    if ("0".equals(HuangCache.getAgent().weight)) {
      tvYuji.setVisibility(View.GONE);
    } else {
      if (!StringUtils.isBlank(mBean.getRetData().get(0).getSumSaveMoney())) {
        tvYuji.setText("预计省￥" + mBean.getRetData().get(0).getSumSaveMoney());
        tvYuji.setVisibility(View.VISIBLE);
      } else {
        tvYuji.setVisibility(View.GONE);
      }
    }
    tvYunfei.setText(mBean.getRetData().get(0).getFreight());
    if("00".equals(mBean.getRetData().get(0).getFavourableType())){
      bt_youhui.setVisibility(View.GONE);
      bt_duihuan.setVisibility(View.GONE);
    }else if("01".equals(mBean.getRetData().get(0).getFavourableType())){
      bt_youhui.setVisibility(View.VISIBLE);
      bt_duihuan.setVisibility(View.GONE);
      if (!StringUtils.isBlank(mBean.getRetData().get(0).getCouponMoney())) {
        tv_juan_price.setText("优惠￥" + mBean.getRetData().get(0).getCouponMoney());
        tv_juan_name.setVisibility(View.VISIBLE);
        tv_juan_name.setText("已选推荐优惠券");
      } else {
        tv_juan_price.setText("无可用");
        tv_juan_name.setVisibility(View.GONE);
      }
    }else {
      bt_youhui.setVisibility(View.GONE);
      bt_duihuan.setVisibility(View.VISIBLE);
      if (!StringUtils.isBlank(mBean.getRetData().get(0).getConversionTicketMoney())) {
        exchangeTicketAmount = mBean.getRetData().get(0).getConversionTicketMoney();
        tv_duihuan_price.setText("面值￥" + mBean.getRetData().get(0).getConversionTicketMoney());
        tv_duihuan_name.setVisibility(View.VISIBLE);
        tv_duihuan_name.setText("已选推荐兑换券");
      } else {
        tv_duihuan_price.setText("无可用");
        tv_duihuan_name.setVisibility(View.GONE);
        exchangeTicketAmount = "0";
      }
      // priceQuan is computed here as in duiQuanPrice, flagged row subtotal minus the quoted
      // ticket, without changing the shown total. Submit can therefore warn about a recommended
      // ticket that exceeds that subtotal. Example: flagged 2×15 = 30 with ticket 50 gives -20.
      if (!StringUtils.isBlank(mBean.getRetData().get(0).getConversionTicketMoney())) {
        double priceYou = 0;
        for (int i = 0; i < retDataben.getConfirmProductVos().size(); i++) {
          if ("01".equals(retDataben.getConfirmProductVos().get(i).getMemberFlag())) {
            double a = Double.parseDouble(retDataben.getConfirmProductVos().get(i).getSellPrice());
            double b = a * retDataben.getConfirmProductVos().get(i).getNumber();
            priceYou = priceYou + b;
            priceQuan = DoubleUtil.subs(String.valueOf(priceYou), mBean.getRetData().get(0).getConversionTicketMoney());
          }
        }
      }
    }
  }

  /**
   * A blank payMoney opens the result screen in its success state, and a non-blank one opens
   * PayActivity with the whole response. The receiver name follows the same address choice as
   * submit. When the inner code is not "0000", the message dialog posts a refresh event chosen by
   * xiangJump and then closes this screen. The "guge", "pintuan" and "xiangou" cases need
   * mDetailBean for the sku id.
   */
  @Override public void setZhiFu(ZhiFuBean mBean) {
    if ("0000".equals(mBean.getRetCode())) {
      if ("0000".equals(mBean.getRetData().get(0).getCode())) {
        if (StringUtils.isBlank(mBean.getRetData().get(0).getOrder().getPayMoney())) {
          Intent intent = new Intent(mContext, PayStateActivity.class);
          intent.putExtra("dingdanhao", mBean.getRetData().get(0).getOrder().getOrderCode());
          intent.putExtra("zhifuPrice", mBean.getRetData().get(0).getOrder().getPayMoney());
          if ("dizhi".equals(jumpTag)) {
            intent.putExtra("name", cityEntiy.getReceiveName());
          } else {
            intent.putExtra("name", mdizhiEntiy.getRetData().get(0).getReceiveName());
          }
          intent.putExtra("zhifuType", "succ");
          startActivity(intent);
        } else {
          Intent intent = new Intent(mContext, PayActivity.class);
          intent.putExtra("qingqiu", mBean);
          if ("dizhi".equals(jumpTag)) {
            intent.putExtra("name", cityEntiy.getReceiveName());
          } else {
            intent.putExtra("name", mdizhiEntiy.getRetData().get(0).getReceiveName());
          }
          startActivity(intent);
        }
      } else {
        DialogUtils.showOk(mContext, mBean.getRetData().get(0).getMessage(), "确定", new View.OnClickListener() {
          @Override public void onClick(View v) {
            // Each refresh event carries only its id, and the sku id except in the cart case.
            // Dismissing before finish closes the shown dialog along with the screen.
            if ("guge".equals(xiangJump)) {
              EventInfEntity mEntity = new EventInfEntity();
              mEntity.id = R.id.refresh_detail;
              mEntity.str = mDetailBean.getSkuId();
              H_EventManager.getInstance().postEvent(mEntity);
            } else if ("pintuan".equals(xiangJump)) {
              EventInfEntity mEntity = new EventInfEntity();
              mEntity.id = R.id.refresh_pin;
              mEntity.str = mDetailBean.getSkuId();
              H_EventManager.getInstance().postEvent(mEntity);
            } else if ("xiangou".equals(xiangJump)) {
              EventInfEntity mEntity = new EventInfEntity();
              mEntity.id = R.id.refresh_xiangou;
              mEntity.str = mDetailBean.getSkuId();
              H_EventManager.getInstance().postEvent(mEntity);
            } else {
              EventInfEntity mEntity = new EventInfEntity();
              mEntity.id = R.id.refresh_car;
              H_EventManager.getInstance().postEvent(mEntity);
            }
            DialogUtils.dismissDialog(mContext);
            finish();
          }
        });
      }
    } else {
      ToastUtil.showShortToast(mBean.getRetMsg());
    }
  }

  /**
   * Runs on the main thread through EventBus and handles only R.id.dizhi. It takes the jump tag
   * from str and the address from obj, which must be a ReceivingAddrEntity.RetDataBean, then shows
   * it like a default address.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onMainEvent(EventInfEntity eventBean) {
    switch (eventBean.id) {
      case R.id.dizhi:
        jumpTag = eventBean.str;
        cityEntiy = (ReceivingAddrEntity.RetDataBean) eventBean.obj;
        tvName.setText(cityEntiy.getReceiveName() + "     " + cityEntiy.getReceivePhone());
        tvCity.setText("地址:" + cityEntiy.getLocationArea() + cityEntiy.getAddress());
        tvName.setVisibility(View.VISIBLE);
        tv_mo.setVisibility(View.GONE);
        tvCity.setVisibility(View.VISIBLE);
        break;
    }
  }
}
