/*
 * Runs the shopping-cart screen. It loads cart rows from the network page by page and shows them
 * in a list. The user can change quantities, select rows, delete them or go to checkout. The cart
 * ids of the selected rows are kept in priceList, which drives the price totals, deletion and the
 * settlement check. The text of carTvEdit ("编辑" or "完成") works as the mode flag: in "完成" mode rows
 * of any status can be selected for deletion and totals are not recalculated. Each presenter
 * request has a matching set… callback that updates the views or reloads page 1.
 */
package com.dorsatix.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.BaseEntity;
import com.dorsatix.app.bean.CarCheckEntity;
import com.dorsatix.app.bean.CarInsertEntity;
import com.dorsatix.app.bean.CarNumEntity;
import com.dorsatix.app.bean.CarPriceEntity;
import com.dorsatix.app.bean.CarSeletEntity;
import com.dorsatix.app.bean.JieSuanBean;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.presenter.car.CarContract;
import com.dorsatix.app.presenter.car.CarPresenter;
import com.dorsatix.app.ui.activity.order.OrderOkActivity;
import com.dorsatix.app.ui.adapter.CarGoodsAdapter;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.base.BaseWebActivity;
import com.dorsatix.app.ui.dialog.TitleInfoDiaFra;
import com.dorsatix.library.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements CarContract.View so that CarPresenter, built in onCreate with this activity, can
 * deliver its results to the set… methods below.
 */
public class CarActivity extends BaseActivity implements CarContract.View {
    @BindView(R.id.kong)
    LinearLayout kong;
    @BindView(R.id.bt_ling)
    ImageView bt_ling;
    @BindView(R.id.car_list)
    RecyclerView carList;
    @BindView(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.button_back)
    TextView button_back;
    @BindView(R.id.car_tv_edit)
    TextView carTvEdit;

    @BindView(R.id.iv_select)
    CheckBox ivSelect;
    @BindView(R.id.car_total_money)
    TextView carTotalMoney;
    @BindView(R.id.car_save_money)
    TextView carSaveMoney;
    @BindView(R.id.car_ll_sheng)
    LinearLayout carLlSheng;
    @BindView(R.id.car_bt_settle)
    TextView carBtSettle;
    @BindView(R.id.car_bt_del)
    TextView carBtDel;
    @BindView(R.id.car_ll_jiesuan)
    LinearLayout carLlJiesuan;

    /**
     * Page number sent with each list request. On page 1 the adapter data is replaced; on higher
     * pages rows are appended. Pull-to-refresh and a successful delete reset it to 1, and
     * push-to-load-more increments it.
     */
    private int page = 1;

    private CarGoodsAdapter mAdapter;
    CarPresenter mPresenter;
    /**
     * Holds the entity of page 1; its row list is the adapter's list, so rows of later pages are
     * appended to it. The selection flags (isCheck) on its beans drive selection, and the whole
     * entity is passed to the order screen.
     */
    private CarSeletEntity mZongEntiy = new CarSeletEntity();
    /**
     * Cart ids of the selected rows, used for price calculation, for deletion, and as the
     * non-empty check before settling. It is cleared whenever the selection is reset.
     */
    private List<String> priceList = new ArrayList<>();
    private List<String> mJuanListId = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopp_car);
        //使用ButterKnife框架
        ButterKnife.bind(this);
        // The presenter must exist before initData and the click handlers run, since both call
        // into it.
        mPresenter = new CarPresenter(mContext, this);
        // initData only starts an asynchronous request whose result is delivered on the main
        // thread, so initView has already set up the adapter by the time setCarGoods uses it.
        initData();
        initView();
    }

    protected void initView() {
        View headView = View.inflate(mContext, R.layout.head_loading, null);
        View footView = View.inflate(mContext, R.layout.foot_loading, null);
        refresh.setHeaderView(headView);
        refresh.setFooterView(footView);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh drops the selection and resets the footer totals before page 1 is
                // reloaded.
                priceList.clear();
                carTotalMoney.setText("合计：¥0");
                carSaveMoney.setText("预计省0");
                carBtSettle.setText("结算(0)");
                ivSelect.setChecked(false);
                page = 1;
                initData();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Stops the load-more indicator at once. The page number is advanced before the
                // request so that initData sends the next page.
                refresh.setLoadMore(false);
                page++;
                initData();
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {
            }
        });
        // The savings text is hidden when the cached agent weight is "0". setCarGoods and
        // setCarPrice apply the same rule.
        if ("0".equals(HuangCache.getAgent().weight)) {
            carSaveMoney.setVisibility(View.GONE);
        } else {
            carSaveMoney.setVisibility(View.VISIBLE);
        }
        mAdapter = new CarGoodsAdapter(mContext);
        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        carList.setLayoutManager(mManager);
        carList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // While carTvEdit reads "完成", any row toggles. Otherwise, taps on rows with status
                // "01", "04" or "05" are ignored, so those rows cannot be selected.
                if (("完成".equals(carTvEdit.getText().toString()))) {
                    danDuXuan(position);
                } else if ("01".equals(mAdapter.getData().get(position).getStatus())
                        || "04".equals(mAdapter.getData().get(position).getStatus()) || "05".equals(mAdapter.getData().get(position).getStatus())) {
                } else {
                    danDuXuan(position);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Current quantity of the tapped row, parsed from its string field. A non-numeric
                // value throws NumberFormatException here, before either button is handled.
                int jianNum = Integer.parseInt(mAdapter.getData().get(position).getNumber());
                switch (view.getId()) {
                    case R.id.tv_jia:
                        Map<String, Object> Map1 = new HashMap<>();
                        // With a purchase limit, the quantity can only rise while it is below both
                        // stock and limit. Example: stock 10, limit 3, quantity 3 shows the toast;
                        // quantity 2 becomes 3.
                        if (!StringUtils.isBlankString(mAdapter.getData().get(position).getLimtNum())) {
                            int num = Integer.parseInt(mAdapter.getData().get(position).getStock());
                            int xianNum = Integer.parseInt(mAdapter.getData().get(position).getLimtNum());
                            if (jianNum < num) {
                                if (jianNum < xianNum) {
                                    jianNum = jianNum + 1;
                                    // The row is changed locally and redrawn, and getCarNum sends
                                    // the new quantity. setCarNum then handles the reply and
                                    // re-prices the selection.
                                    mAdapter.getData().get(position).setNumber(jianNum + "");
                                    Map1.put("carId", mAdapter.getData().get(position).getCarId());
                                    Map1.put("number", jianNum);
                                    mPresenter.getCarNum(Map1);
                                    mAdapter.notifyItemChanged(position);
                                } else {
                                    ToastUtil.showShortToast("不能再多买啦");
                                }
                            } else {
                                ToastUtil.showShortToast("不能再多买啦");
                            }
                        } else if (!StringUtils.isBlankString(mAdapter.getData().get(position).getStock())) {
                            int num = Integer.parseInt(mAdapter.getData().get(position).getStock());
                            if (num <= 300) {
                                if (jianNum < num) {
                                    jianNum = jianNum + 1;
                                    mAdapter.getData().get(position).setNumber(jianNum + "");
                                    Map1.put("carId", mAdapter.getData().get(position).getCarId());
                                    Map1.put("number", jianNum);
                                    mPresenter.getCarNum(Map1);
                                    mAdapter.notifyItemChanged(position);
                                } else {
                                    ToastUtil.showShortToast("不能再多买啦");
                                }
                            } else {
                                //限购300
                                if (jianNum <= 299) {
                                    jianNum = jianNum + 1;
                                    mAdapter.getData().get(position).setNumber(jianNum + "");
                                    Map1.put("carId", mAdapter.getData().get(position).getCarId());
                                    Map1.put("number", jianNum);
                                    mPresenter.getCarNum(Map1);
                                    mAdapter.notifyItemChanged(position);
                                } else if (jianNum == 300) {
                                    Map1.put("carId", mAdapter.getData().get(position).getCarId());
                                    Map1.put("number", 300);
                                    mPresenter.getCarNum(Map1);
                                    ToastUtil.showShortToast("单个商品最多购买300件");
                                }
                            }
                        }
                        break;
                    case R.id.tv_shan:
                        // The quantity never goes below 1. A row is removed only through the
                        // delete button in "完成" mode.
                        if (jianNum > 1) {
                            jianNum = jianNum - 1;
                            mAdapter.getData().get(position).setNumber(jianNum + "");
                            Map<String, Object> mMap = new HashMap<>();
                            mMap.put("carId", mAdapter.getData().get(position).getCarId());
                            mMap.put("number", jianNum);
                            mPresenter.getCarNum(mMap);
                            mAdapter.notifyItemChanged(position);
                        } else {
                            ToastUtil.showShortToast("不能再少啦");
                        }
                        break;
                }
            }
        });
    }

    /**
     * 购物车列表数据
     */
    protected void initData() {
        // Nothing is requested when no userId is cached, so the list keeps whatever it already
        // shows.
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", HuangCache.getAgent().userId);
            map.put("page", page);
            // Fixed page size of 50 and tenant id "10000", the same tenant id that jieSuan puts on
            // each settlement item.
            map.put("limit", "50");
            map.put("tenantId", "10000");
            RetrofitUtil.getInstance().initRetrofit().getCarSelet(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CarSeletEntity>(mContext, true) {
                        @Override
                        protected void onSuccess(CarSeletEntity mEntity) throws Exception {
                            // Both the refresh and load-more indicators are stopped whether the
                            // response succeeds or fails.
                            if (refresh != null) {
                                refresh.setLoadMore(false);
                                refresh.setRefreshing(false);
                            }
                            // Only retCode "0000" updates the list. Any other code just shows
                            // retMsg.
                            if ("0000".equals(mEntity.getRetCode())) {
                                setCarGoods(mEntity);
                            } else {
                                ToastUtil.showShortToast(mEntity.getRetMsg());
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            ToastUtil.showShortToast(e.getMessage());
                            if (page > 1) {
                                page--;
                            }
                            if (refresh != null) {
                                refresh.setLoadMore(false);
                                refresh.setRefreshing(false);
                            }
                        }
                    });
        }
    }

    /**
     * Asks the presenter for the totals of the given cart ids under the key "ids"; setCarPrice
     * shows the result. An empty list is still sent, for example after the last row is unselected.
     */
    private void jisuanPrice(List<String> list) {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("ids", list);
        mPresenter.getCarPrice(mMap);
    }


    /**
     * A non-empty result shows the list and footer; on page 1 it becomes mZongEntiy. An empty
     * result leaves mZongEntiy as it was: on page 1 the empty view (kong) is shown, and on later
     * pages only an end-of-list toast appears.
     */
    @Override
    public void setCarGoods(CarSeletEntity mEntity) {
        if (mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
            carTvEdit.setVisibility(View.VISIBLE);
            if ("0".equals(HuangCache.getAgent().weight)) {
                carSaveMoney.setVisibility(View.GONE);
            } else {
                carSaveMoney.setVisibility(View.VISIBLE);
            }
            kong.setVisibility(View.GONE);
            rlTitle.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.VISIBLE);
            carLlJiesuan.setVisibility(View.VISIBLE);
            // Page 1 replaces the adapter data; later pages append to it.
            if (page == 1) {
                mZongEntiy = mEntity;
                mAdapter.setNewData(mZongEntiy.getRetData());
            } else {
                mAdapter.addData(mEntity.getRetData());
            }
        } else {
            if (page == 1) {
                carTvEdit.setVisibility(View.GONE);
                kong.setVisibility(View.VISIBLE);
                rlTitle.setVisibility(View.VISIBLE);
                refresh.setVisibility(View.GONE);
                carLlJiesuan.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showShortToast("亲！到底了~");
            }
        }
    }

    /**
     * Shows the payable total from the server. The savings line is visible only when weight is not
     * "0" and gainPrice is non-blank and is none of "0", "0.0" or "0.00".
     */
    @Override
    public void setCarPrice(CarPriceEntity.RetDataBean mEntity) {
        carTotalMoney.setText("合计：¥" + mEntity.getPayPrice());
        if ("0".equals(HuangCache.getAgent().weight)) {
            carSaveMoney.setVisibility(View.GONE);
        } else {
            if (!StringUtils.isBlankString(mEntity.getGainPrice())
                    && !"0.00".equals(mEntity.getGainPrice()) && !"0.0".equals(mEntity.getGainPrice())
                    && !"0".equals(mEntity.getGainPrice())) {
                carSaveMoney.setText("预计省¥" + mEntity.getGainPrice());
                carSaveMoney.setVisibility(View.VISIBLE);
            } else {
                carSaveMoney.setVisibility(View.GONE);
            }
        }
        // The savings text is written whenever gainPrice is non-blank, even while the line is
        // hidden.
        if (!StringUtils.isBlankString(mEntity.getGainPrice())) {
            carSaveMoney.setText("预计省¥" + mEntity.getGainPrice());
        }
        // The settle button count comes from the server's number field. A blank value leaves the
        // previous label.
        if (!StringUtils.isBlankString(mEntity.getNumber())) {
            carBtSettle.setText("结算(" + mEntity.getNumber() + ")");
        }
    }

    /**
     * Handles the reply to the settlement check sent by jieSuan. If the first retData entry has
     * code "0000", the order screen opens with mZongEntiy under "carBean". Otherwise, affected
     * rows are refreshed from the reply and that entry's message is shown.
     */
    @Override
    public void setCarCheck(CarCheckEntity mEntity) {
        if ("0000".equals(mEntity.getRetCode())) {
            if ("0000".equals(mEntity.getRetData().get(0).getCode())) {
                Intent intent = new Intent(mContext, OrderOkActivity.class);
                intent.putExtra("car", "car");
                intent.putExtra("carBean", mZongEntiy);
                startActivity(intent);
            } else {
                // Compares every adapter row with every returned info entry by productId against
                // skuId. Every cart row of a matching product is overwritten with the returned
                // title, property, image, price, savings, status and quantity.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    for (int j = 0; j < mEntity.getRetData().get(0).getInfo().size(); j++) {
                        if (mAdapter.getData().get(i).getProductId().equals(mEntity.getRetData().get(0).getInfo().get(j).getSkuId())) {
                            mAdapter.getData().get(i).setProductId(mEntity.getRetData().get(0).getInfo().get(j).getSkuId());
                            mAdapter.getData().get(i).setProductName(mEntity.getRetData().get(0).getInfo().get(j).getSpuTitle());
                            mAdapter.getData().get(i).setSkuProperty(mEntity.getRetData().get(0).getInfo().get(j).getSkuProperty());
                            mAdapter.getData().get(i).setMainImgUrl(mEntity.getRetData().get(0).getInfo().get(j).getMainImgUrl());
                            mAdapter.getData().get(i).setProductPrice(mEntity.getRetData().get(0).getInfo().get(j).getSellPrice());
                            mAdapter.getData().get(i).setSaveMoney(mEntity.getRetData().get(0).getInfo().get(j).getSaveMoney());
                            mAdapter.getData().get(i).setStatus(mEntity.getRetData().get(0).getInfo().get(j).getStatus());
                            mAdapter.getData().get(i).setNumber(mEntity.getRetData().get(0).getInfo().get(j).getNumber());
                            // Matched rows are unchecked and yanse is set to "1" before the whole
                            // list is redrawn and the totals are recalculated.
                            mAdapter.getData().get(i).isCheck = false;
                            priceList.remove(mAdapter.getData().get(i).getCarId());
                            mAdapter.getData().get(i).yanse = "1";
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                jisuanPrice(priceList);
                ToastUtil.showShortToast(mEntity.getRetData().get(0).getMessage());
            }
        } else {
            ToastUtil.showShortToast(mEntity.getRetMsg());
        }
    }

    /**
     * After a successful delete, the selection and totals are cleared and the footer is restored
     * to its "编辑" layout. Page 1 is then reloaded to show the remaining rows.
     */
    @Override
    public void setCarDelet(BaseEntity mEntity) {
        if ("0000".equals(mEntity.getRetCode())) {
            priceList.clear();
            carTvEdit.setText("编辑");
            carTotalMoney.setText("合计：¥0");
            carBtSettle.setText("结算()");
            carSaveMoney.setText("预计省0");
            carLlSheng.setVisibility(View.VISIBLE);
            carBtSettle.setVisibility(View.VISIBLE);
            carBtDel.setVisibility(View.GONE);
            carSaveMoney.setVisibility(View.GONE);
            page = 1;
            initData();
        } else {
            ToastUtil.showShortToast(mEntity.getRetMsg());
        }
    }

    @Override
    public void setCarInser(CarInsertEntity mEntity) {

    }

    @Override
    public void setCarNum(CarNumEntity mEntity) {
        if ("0000".equals(mEntity.getRetCode())) {
            // Totals depend on quantities, so a confirmed change re-prices the current selection.
            // On failure the locally changed quantity stays and only the message is shown.
            jisuanPrice(priceList);
        } else {
            ToastUtil.showShortToast(mEntity.getRetMsg());
        }
    }

    /**
     * One handler, bound by ButterKnife, for the six clickable views.
     */
    @OnClick({R.id.button_back, R.id.car_tv_edit, R.id.car_bt_del, R.id.bt_ling, R.id.car_bt_settle, R.id.iv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_back:
                finish();
                break;
            // Opens a web page in BaseWebActivity, passing the cached invatationCode as a query
            // parameter of the "web_url" extra.
            case R.id.bt_ling:
                Intent intent = new Intent(mContext, BaseWebActivity.class);
                intent.putExtra("web_url", "http://h5.shop.example/coupon/voucher-center?share_invatation_code=" + HuangCache.getAgent().invatationCode);
                startActivity(intent);
                break;
            // Toggles between the two modes. Both branches clear the selection and totals. "完成"
            // mode hides the settle button and savings area and shows the delete button; "编辑" mode
            // reverses that.
            case R.id.car_tv_edit:
                if ("编辑".equals(carTvEdit.getText().toString())) {
                    carTvEdit.setText("完成");
                    carLlSheng.setVisibility(View.INVISIBLE);
                    carBtSettle.setVisibility(View.GONE);
                    carBtDel.setVisibility(View.VISIBLE);
                    priceList.clear();
                    carTotalMoney.setText("合计：¥0");
                    carSaveMoney.setText("预计省0");
                    carBtSettle.setText("结算(0)");
                    ivSelect.setChecked(false);
                    if (mZongEntiy.getRetData() != null && mZongEntiy.getRetData().size() > 0) {
                        for (CarSeletEntity.RetDataBean mBean : mZongEntiy.getRetData()) {
                            mBean.isCheck = false;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    carTvEdit.setText("编辑");
                    carLlSheng.setVisibility(View.VISIBLE);
                    carBtSettle.setVisibility(View.VISIBLE);
                    carBtDel.setVisibility(View.GONE);
                    priceList.clear();
                    carTotalMoney.setText("合计：¥0");
                    carSaveMoney.setText("预计省0");
                    carBtSettle.setText("结算(0)");
                    ivSelect.setChecked(false);
                    if (mZongEntiy.getRetData() != null && mZongEntiy.getRetData().size() > 0) {
                        for (CarSeletEntity.RetDataBean mBean : mZongEntiy.getRetData()) {
                            mBean.isCheck = false;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            // Rebuilds the delete list from the checked rows of mZongEntiy, replacing what
            // priceList held. It then asks for confirmation before shanChu sends the list.
            case R.id.car_bt_del:
                priceList.clear();
                if (mZongEntiy.getRetData() != null && mZongEntiy.getRetData().size() > 0) {
                    for (int i = 0; i < mZongEntiy.getRetData().size(); i++) {
                        if (mZongEntiy.getRetData().get(i).isCheck) {
                            priceList.add(mZongEntiy.getRetData().get(i).getCarId());
                        }
                    }
                }
                if (!priceList.isEmpty()) {
                    final TitleInfoDiaFra fra = new TitleInfoDiaFra();
                    fra.setContent("确定删除商品");
                    fra.setOnDialogClickLitener(new TitleInfoDiaFra.OnDialogClickLitener() {
                        @Override
                        public void onConfirmClick(View view) {
                            shanChu();
                            fra.dismiss();
                        }
                    });
                    fra.show(getSupportFragmentManager(), "ShoppingCarFragment");
                } else {
                    ToastUtil.showShortToast("请选择要删除的商品");
                }
                break;
            case R.id.car_bt_settle:
                jieSuan();
                break;
            case R.id.iv_select:
                quanXuan();
                break;
            default:
                break;
        }
    }

    /**
     * Settlement needs at least one selected id. Every checked row of mZongEntiy is then sent as a
     * CartAppVosBean under "cartAppVos", and setCarCheck handles the reply.
     */
    private void jieSuan() {
        if (!priceList.isEmpty()) {
            Map<String, Object> Map1 = new HashMap<>();
            List<JieSuanBean.CartAppVosBean> mList = new ArrayList<>();
            for (int i = 0; i < mZongEntiy.getRetData().size(); i++) {
                // A bean is created for every row, but only checked rows are filled and added.
                JieSuanBean.CartAppVosBean mBen = new JieSuanBean.CartAppVosBean();
                if (mZongEntiy.getRetData().get(i).isCheck) {
                    mBen.setNumber(mZongEntiy.getRetData().get(i).getNumber());
                    mBen.setActiveIds(mZongEntiy.getRetData().get(i).getActiveIds());
                    mBen.setCarId(mZongEntiy.getRetData().get(i).getCarId());
                    mBen.setProductId(mZongEntiy.getRetData().get(i).getProductId());
                    mBen.setProductPrice(mZongEntiy.getRetData().get(i).getProductPrice());
                    mBen.setTenantId("10000");
                    mList.add(mBen);
                }
            }
            Map1.put("cartAppVos", mList);
            mPresenter.getCarCheck(Map1);
        } else {
            ToastUtil.showShortToast("请选择要结算的商品");
        }

    }

    /**
     * Unticks select-all and sends priceList as "ids" for deletion; setCarDelet handles the reply.
     */
    private void shanChu() {
        ivSelect.setChecked(false);
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("ids", priceList);
        mPresenter.getCarDelet(mMap);
    }

    /**
     * Toggles one row's isCheck and keeps priceList in step by adding or removing its carId.
     * Example: with rows A and B and only A checked, tapping B adds B's carId, and the loop below
     * then ticks select-all.
     */
    private void danDuXuan(int position) {
        if (mZongEntiy.getRetData().get(position).isCheck) {
            mZongEntiy.getRetData().get(position).isCheck = false;
            ivSelect.setChecked(false);
            priceList.remove(mZongEntiy.getRetData().get(position).getCarId());
        } else {
            mZongEntiy.getRetData().get(position).isCheck = true;
            priceList.add(mZongEntiy.getRetData().get(position).getCarId());
        }
        // Select-all stays ticked only if every row in mZongEntiy is checked. The first unchecked
        // row unticks it and ends the loop.
        for (int i = 0; i < mZongEntiy.getRetData().size(); i++) {
            if (!mZongEntiy.getRetData().get(i).isCheck) {
                ivSelect.setChecked(false);
                break;
            } else {
                ivSelect.setChecked(true);
            }
        }
        mAdapter.notifyDataSetChanged();
        // Totals are recalculated only in "编辑" mode. In "完成" mode the selection is used only for
        // deletion.
        if (("编辑".equals(carTvEdit.getText().toString()))) {
            jisuanPrice(priceList);
        }
    }

    /**
     * Runs after the CheckBox has already toggled, so isChecked reports the new state. Checked
     * selects the rows, skipping statuses "01", "04" and "05" in "编辑" mode; unchecked clears every
     * row. priceList is then rebuilt from the flags.
     */
    private void quanXuan() {
        priceList.clear();
        if (mZongEntiy.getRetData() != null && mZongEntiy.getRetData().size() > 0) {
            if (ivSelect.isChecked()) {
                ivSelect.setChecked(true);
                for (CarSeletEntity.RetDataBean mBean : mZongEntiy.getRetData()) {
                    if (("编辑".equals(carTvEdit.getText().toString()))) {
                        if ("01".equals(mBean.getStatus())
                                || "04".equals(mBean.getStatus())
                                || "05".equals(mBean.getStatus())) {
                            mBean.isCheck = false;
                            ivSelect.setChecked(false);
                        } else {
                            mBean.isCheck = true;
                        }
                    } else {
                        mBean.isCheck = true;
                    }
                }
            } else {
                ivSelect.setChecked(false);
                for (CarSeletEntity.RetDataBean mBean : mZongEntiy.getRetData()) {
                    mBean.isCheck = false;
                }
            }
            // priceList was cleared at the start of the method, so it now holds exactly the
            // checked rows' cart ids.
            for (CarSeletEntity.RetDataBean mBean : mZongEntiy.getRetData()) {
                if (mBean.isCheck) {
                    priceList.add(mBean.getCarId());
                }
            }
            mAdapter.notifyDataSetChanged();
        }
        // As in danDuXuan, totals are requested only in "编辑" mode, including when nothing is
        // selected.
        if (("编辑".equals(carTvEdit.getText().toString()))) {
            jisuanPrice(priceList);
        }
    }

    @Override
    public String pageName() {
        return null;
    }
}
