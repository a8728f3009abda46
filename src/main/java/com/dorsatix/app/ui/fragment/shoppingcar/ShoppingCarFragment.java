/*
 * Shows the signed-in user's shopping cart as a paged list, lets the user select rows, change
 * quantities, delete rows and submit a settlement check, and keeps the total, saving and count
 * footer in step. Pages are fetched in initData through Retrofit and placed by setCarGoods,
 * replacing the rows when page is 1 and appending them otherwise. The carIds of checked rows are
 * kept in priceList, which is the shared selection state: it is sent for repricing, for deletion
 * and, through the checked flags, for settlement. Presenter calls go out through mPresenter and
 * come back through the CarContract.View callbacks setCarPrice, setCarCheck, setCarDelet and
 * setCarNum. The text of carTvEdit, "编辑" or "完成", is the mode flag that the click handlers, the
 * selection code and the repricing decisions read.
 */
package com.dorsatix.app.ui.fragment.shoppingcar;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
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
import com.dorsatix.app.ui.base.BaseFragment;
import com.dorsatix.app.ui.base.BaseWebActivity;
import com.dorsatix.app.ui.dialog.TitleInfoDiaFra;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 购物车
 */
public class ShoppingCarFragment extends BaseFragment implements
        CarContract.View {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.car_tv_edit)
    TextView carTvEdit;
    @BindView(R.id.car_list)
    RecyclerView carList;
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
    @BindView(R.id.kong)
    LinearLayout kong;
    @BindView(R.id.bt_ling)
    ImageView bt_ling;
    @BindView(R.id.refresh)
    SuperSwipeRefreshLayout refresh;

    /**
     * Holds every row loaded so far; all row clicks, quantity changes and check results read and
     * write the beans through getData().
     */
    private CarGoodsAdapter mAdapter;
    /**
     * One-based page number sent with each cart request; pull-to-refresh, a successful delete and
     * the refresh event set it back to 1, load-more adds one, and setCarGoods reads it to choose
     * between replacing and appending rows.
     */
    private int page = 1;
    /**
     * Built in createView, so it exists before initView installs the handlers that call it.
     */
    CarPresenter mPresenter;
    /**
     * Holds the most recently loaded page of cart items. After a load-more it holds only that
     * page, while the adapter holds every loaded page. Settlement, select-all and the mode resets
     * read this entity, so on page 2 and beyond they see only the latest page.
     */
    private CarSeletEntity mZongEntiy = new CarSeletEntity();
    /**
     * carIds of the currently checked rows, in the order they were checked; it is sent as "ids"
     * for repricing and deletion, and every mode or data reset clears it together with the footer
     * texts.
     */
    private List<String> priceList = new ArrayList<>();
    private List<String> mJuanListId = new ArrayList<>();

    @Override
    public View createView() {
        // The presenter is given this fragment as its view, so its results come back through the
        // set* callbacks below.
        mPresenter = new CarPresenter(mContext, this);
        View rootView = mInflater.inflate(R.layout.fragment_shopp_car,
                mContainer, false);
        return rootView;
    }

    @Override
    protected void initView() {

        // Header and footer views shown while the swipe layout is pulled down or pushed up.
        View headView = View.inflate(mContext, R.layout.head_loading, null);
        View footView = View.inflate(mContext, R.layout.foot_loading, null);
        refresh.setHeaderView(headView);
        refresh.setFooterView(footView);
        // 设置下拉刷新的监听事件
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {

                // A refresh replaces all rows, so the old selection and the footer totals are
                // cleared before the reload.
                priceList.clear();
                carTotalMoney.setText("合计：¥0");
                carSaveMoney.setText("预计省0");
                carBtSettle.setText("结算(0)");
                ivSelect.setChecked(false);
                page = 1;
                initData();

            }

            @Override
            public void onPullEnable(boolean enable) {
            }

            @Override
            public void onPullDistance(int distance) {

            }
        });
        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout
                .OnPushLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Load-more is ended at once; the next page is then requested with page already
                // increased, and setCarGoods appends it.
                refresh.setLoadMore(false);
                page++;
                initData();

            }

            @Override
            public void onPushEnable(boolean enable) {

            }

            @Override
            public void onPushDistance(int distance) {

            }
        });
        // A cached weight of "0" hides the saving text here; setCarGoods and setCarPrice apply the
        // same rule again.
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
            public void onItemClick(BaseQuickAdapter adapter, View view,
                                    int position) {
                // In delete mode ("完成") any row can be toggled; otherwise rows whose status is
                // "01", "04" or "05" ignore the tap and stay unselected.
                if ("完成".equals(carTvEdit.getText().toString())) {
                    danDuXuan(position);
                } else {
                    if (!"01".equals(mAdapter.getData().get(position).getStatus
                            ())
                            && !"04".equals(mAdapter.getData().get(position)
                            .getStatus())
                            && !"05".equals(mAdapter.getData().get(position)
                            .getStatus())) {
                        danDuXuan(position);
                    }
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter
                .OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view,
                                         int position) {
                // Current quantity of the row, parsed from its string; a non-numeric value makes
                // Integer.parseInt throw a NumberFormatException.
                int jianNum = Integer.parseInt(mAdapter.getData().get
                        (position).getNumber());
                switch (view.getId()) {
                    // Plus button: when a limit is set, the quantity rises only while it is below
                    // both stock and limit, so with stock 5, limit 3 and quantity 3 the toast
                    // shows and nothing is sent.
                    case R.id.tv_jia:
                        if (!StringUtils.isBlankString(mAdapter.getData().get
                                (position).getLimtNum())) {
                            int num = Integer.parseInt(mAdapter.getData().get
                                    (position).getStock());
                            // 限购
                            int xianNum = Integer.parseInt(mAdapter.getData()
                                    .get
                                            (position).getLimtNum());
                            // Each accepted change updates the local bean first, then asks the
                            // presenter to store the new number, then redraws the row; setCarNum
                            // reprices once the server accepts.
                            if (jianNum < num) {
                                if (jianNum < xianNum) {
                                    jianNum++;
                                    mAdapter.getData().get(position).setNumber
                                            ("" + jianNum);
                                    Map<String, Object> Map1 = new HashMap<>();
                                    Map1.put("carId", mAdapter.getData().get
                                            (position).getCarId());
                                    Map1.put("number", jianNum);
                                    mPresenter.getCarNum(Map1);
                                    mAdapter.notifyItemChanged(position);
                                } else {
                                    ToastUtil.showShortToast("不能再多买啦");
                                }
                            } else {
                                ToastUtil.showShortToast("不能再多买啦");

                            }
                        } else {
                            // With no limit and a blank stock the plus button does nothing at all.
                            if (!StringUtils.isBlankString(mAdapter.getData()
                                    .get(position).getStock())) {
                                int num = Integer.parseInt(mAdapter.getData()
                                        .get
                                                (position).getStock());
                                // With stock up to 300 the stock is the cap; above 300 the cap is
                                // 300, so quantity 299 becomes 300, while at 300 the value 300 is
                                // sent again and a toast shows.
                                if (num <= 300) {
                                    if (jianNum < num) {
                                        jianNum++;
                                        mAdapter.getData().get(position)
                                                .setNumber("" + jianNum);
                                        Map<String, Object> Map1 = new
                                                HashMap<>();
                                        Map1.put("carId", mAdapter.getData()
                                                .get
                                                        (position).getCarId());
                                        Map1.put("number", jianNum);
                                        mPresenter.getCarNum(Map1);
                                        mAdapter.notifyItemChanged(position);
                                    } else {
                                        ToastUtil.showShortToast("不能再多买啦");
                                    }
                                } else {
                                    if (jianNum <= 299) {
                                        jianNum++;
                                        mAdapter.getData().get(position)
                                                .setNumber
                                                        ("" + jianNum);
                                        Map<String, Object> Map1 = new
                                                HashMap<>();
                                        Map1.put("carId", mAdapter.getData()
                                                .get
                                                        (position).getCarId());
                                        Map1.put("number", jianNum);
                                        // 根据购物车id调整商品数量并返回对应书数据
                                        mPresenter.getCarNum(Map1);
                                        mAdapter.notifyItemChanged(position);
                                    } else if (jianNum == 300) {
                                        Map<String, Object> Map1 = new
                                                HashMap<>();
                                        Map1.put("carId", mAdapter.getData()
                                                .get
                                                        (position).getCarId());
                                        Map1.put("number", 300);
                                        mPresenter.getCarNum(Map1);
                                        ToastUtil.showShortToast("单个商品最多购买300件");
                                    }
                                }
                            }
                        }
                        break;

                    case R.id.tv_shan:
                        // Minus button: the quantity never goes below 1; at 1 only a toast is
                        // shown.
                        if (jianNum > 1) {
                            jianNum--;
                            mAdapter.getData().get(position).setNumber("" +
                                    jianNum);
                            Map<String, Object> mMap = new HashMap<>();
                            mMap.put("carId", mAdapter.getData().get(position)
                                    .getCarId());

                            mMap.put("number", jianNum);
                            mPresenter.getCarNum(mMap);
                            mAdapter.notifyItemChanged(position);
                        } else {
                            ToastUtil.showShortToast("不能再少啦");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // No request is made while the cached userId is blank, so the list keeps whatever it
        // showed before.
        if (!StringUtils.isBlankString(HuangCache.getAgent().userId)) {
            // Each page asks for up to 50 rows for tenant "10000".
            Map<String, Object> map = new HashMap<>();
            map.put("userId", HuangCache.getAgent().userId);
            map.put("page", page);
            map.put("limit", "50");
            map.put("tenantId", "10000");

            RetrofitUtil.getInstance().initRetrofit().getCarSelet(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CarSeletEntity>(mContext,
                            true) {
                        @Override
                        protected void onSuccess(CarSeletEntity mEntity)
                                throws Exception {
                            // Both the load-more and refreshing indicators are stopped on success
                            // and on failure; the null check covers a response that arrives once
                            // the bound view is gone.
                            if (refresh != null) {
                                refresh.setLoadMore(false);
                                refresh.setRefreshing(false);
                            }
                            // A retCode of "0000" hands the page to setCarGoods; any other code
                            // only shows retMsg.
                            if ("0000".equals(mEntity.getRetCode())) {
                                setCarGoods(mEntity);
                            } else {
                                ToastUtil.showShortToast(mEntity.getRetMsg());
                            }

                        }

                        @Override
                        protected void onFailure(Throwable e, boolean
                                isNetWorkError) throws Exception {

                            if (refresh != null) {
                                refresh.setLoadMore(false);
                                refresh.setRefreshing(false);
                            }
                        }
                    });
        }
    }

    // 计算价格
    private void jisuanPrice(List<String> list) {
        // The list object itself is sent under "ids"; the presenter's answer arrives in
        // setCarPrice.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("ids", list);
        mPresenter.getCarPrice(mMap);
    }

    /**
     * 购物车商品列表数据
     *
     * @param mEntity
     */
    @Override
    public void setCarGoods(CarSeletEntity mEntity) {

        // A non-empty page shows the list, title, footer bar and edit button and hides the empty
        // view before the rows are placed.
        if (mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
            carTvEdit.setVisibility(View.VISIBLE);
            mZongEntiy = mEntity;
            if ("0".equals(HuangCache.getAgent().weight)) {
                carSaveMoney.setVisibility(View.GONE);
            } else {
                carSaveMoney.setVisibility(View.VISIBLE);
            }
            kong.setVisibility(View.GONE);
            rlTitle.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.VISIBLE);
            carLlJiesuan.setVisibility(View.VISIBLE);
            if (page == 1) {
                mAdapter.setNewData(mZongEntiy.getRetData());
            } else {
                mAdapter.addData(mZongEntiy.getRetData());
            }
        } else {

            // An empty or missing page 1 shows the empty view and hides the list and footer; an
            // empty later page only shows a toast and leaves the loaded rows and the increased
            // page number as they are.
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

    // 价钱计算
    @Override
    public void setCarPrice(CarPriceEntity.RetDataBean mEntity) {
        // The total shows payPrice as sent, without any formatting.
        carTotalMoney.setText("合计：¥" + mEntity.getPayPrice());
        // The saving line is hidden when weight is "0" or when gainPrice is blank, "0", "0.0" or
        // "0.00"; for example a gainPrice of "3.50" with any other weight shows "预计省¥3.50".
        if ("0".equals(HuangCache.getAgent().weight)) {
            carSaveMoney.setVisibility(View.GONE);
        } else if (StringUtils.isBlankString(mEntity.getGainPrice()) || "0.00"
                .equals(mEntity.getGainPrice()) || "0.0".equals(mEntity
                .getGainPrice()) || "0".equals(mEntity.getGainPrice())) {
            carSaveMoney.setVisibility(View.GONE);
        } else {
            carSaveMoney.setText("预计省¥" + mEntity.getGainPrice());
            carSaveMoney.setVisibility(View.VISIBLE);
        }

        // The saving text is written whenever gainPrice is present, even while the line is hidden.
        if (!StringUtils.isBlankString(mEntity.getGainPrice())) {
            carSaveMoney.setText("预计省¥" + mEntity.getGainPrice());
        }
        // The settle count is left as it was when the response has no number.
        if (!StringUtils.isBlankString(mEntity.getNumber())) {
            carBtSettle.setText("结算(" + mEntity.getNumber() + ")");
        }

    }

    @Override
    public void setCarCheck(CarCheckEntity mEntity) {
        // Only the first entry of retData is read; a code of "0000" there opens the order screen
        // with mZongEntiy passed as "carBean".
        if ("0000".equals(mEntity.getRetCode())) {
            if ("0000".equals(mEntity.getRetData().get(0).getCode())) {
                Intent intent = new Intent(mContext, OrderOkActivity.class);
                intent.putExtra("car", "car");
                intent.putExtra("carBean", mZongEntiy);
                startActivity(intent);
            } else {
                // 1：每个下单商品库存不足，更新每个商品的数量、状态
                // 2：更新下单商品的状态
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    for (int j = 0; j < mEntity.getRetData().get(0).getInfo()
                            .size(); j++) {
                        if (mAdapter.getData().get(i).getProductId().equals
                                (mEntity.getRetData()
                                        .get(0).getInfo().get(j).getSkuId())) {
                            mAdapter.getData().get(i).setProductId(mEntity
                                    .getRetData().get(0).getInfo().get(j)
                                    .getSkuId());
                            mAdapter.getData().get(i).setProductName(mEntity
                                    .getRetData().get(0).getInfo().get(j)
                                    .getSpuTitle());
                            mAdapter.getData().get(i).setSkuProperty(mEntity
                                    .getRetData().get(0).getInfo().get(j)
                                    .getSkuProperty());
                            mAdapter.getData().get(i).setMainImgUrl(mEntity
                                    .getRetData().get(0).getInfo().get(j)
                                    .getMainImgUrl());
                            mAdapter.getData().get(i).setProductPrice(mEntity
                                    .getRetData().get(0).getInfo().get(j)
                                    .getSellPrice());
                            mAdapter.getData().get(i).setSaveMoney(mEntity
                                    .getRetData().get(0).getInfo().get(j)
                                    .getSaveMoney());
                            mAdapter.getData().get(i).setStatus(mEntity
                                    .getRetData().get(0).getInfo().get(j)
                                    .getStatus());
                            mAdapter.getData().get(i).setNumber(mEntity
                                    .getRetData().get(0).getInfo().get(j)
                                    .getNumber());
                            mAdapter.getData().get(i).isCheck = false;
                            priceList.remove(mAdapter.getData().get(i).getCarId());
                            mAdapter.getData().get(i).yanse = "1";
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();

                // Reprices priceList, from which the ids of the rows just unchecked were
                // removed.
                jisuanPrice(priceList);

                // The message of the first retData entry is shown after the list is updated.
                ToastUtil.showShortToast(mEntity.getRetData().get(0)
                        .getMessage());

            }

        } else {
            ToastUtil.showShortToast(mEntity.getRetMsg());
        }
    }

    @Override
    public void setCarDelet(BaseEntity mEntity) {
        // A successful delete returns to normal mode with an empty selection and reloads page 1;
        // note that the settle text is set to "结算()" here rather than "结算(0)".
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
        // After a quantity change is stored, the current selection is repriced so the totals
        // follow the new number.
        if ("0000".equals(mEntity.getRetCode())) {
            jisuanPrice(priceList);
        } else {
            ToastUtil.showShortToast(mEntity.getRetMsg());
        }
    }

    @OnClick({R.id.car_tv_edit, R.id.iv_select, R.id.car_bt_settle, R.id
            .car_bt_del, R.id
            .bt_ling})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 编辑
            case R.id.car_tv_edit:
                // Both directions clear the selection, the totals and select-all and uncheck the
                // rows; entering delete mode ("完成") hides the saving area and settle button and
                // shows the delete button, and leaving it does the reverse.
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
                    if (mZongEntiy.getRetData() != null && mZongEntiy
                            .getRetData().size() > 0) {
                        for (CarSeletEntity.RetDataBean mBean : mZongEntiy
                                .getRetData()) {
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
                    if (mZongEntiy.getRetData() != null && mZongEntiy
                            .getRetData().size() > 0) {
                        for (CarSeletEntity.RetDataBean mBean : mZongEntiy
                                .getRetData()) {
                            mBean.isCheck = false;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;

            // 全选和全不选切换
            case R.id.iv_select:
                // quanXuan reads the CheckBox state after the click has already toggled it.
                quanXuan();
                break;
            case R.id.car_bt_settle:
                jieSuan();
                break;
            case R.id.car_bt_del:
                // The ids to delete are rebuilt from the checked flags of mZongEntiy's rows rather
                // than from the existing priceList.
                priceList.clear();
                if (mZongEntiy.getRetData() != null && mZongEntiy.getRetData()
                        .size() > 0) {
                    for (int i = 0; i < mZongEntiy.getRetData().size(); i++) {
                        if (mZongEntiy.getRetData().get(i).isCheck) {
                            priceList.add(mZongEntiy.getRetData().get(i)
                                    .getCarId());
                        }
                    }
                }
                // Deletion only happens after the user confirms in the dialog; an empty selection
                // only shows a toast.
                if (!priceList.isEmpty()) {

                    final TitleInfoDiaFra fra = new TitleInfoDiaFra();
                    fra.setContent("确定删除商品");
                    fra.setOnDialogClickLitener(new TitleInfoDiaFra
                            .OnDialogClickLitener() {

                        @Override
                        public void onConfirmClick(View view) {
                            shanChu();
                            fra.dismiss();
                        }
                    });
                    fra.show(getChildFragmentManager(), "ShoppingCarFragment");

                } else {
                    ToastUtil.showShortToast("请选择要删除的商品");
                }

                break;

            // 领优惠券
            case R.id.bt_ling:
                // Opens the coupon page in the web activity, passing the cached invitation code as
                // a query parameter.
                Intent intent = new Intent(mContext, BaseWebActivity.class);
                intent.putExtra("web_url", "http://h5.shop.example/coupon/voucher" +
                        "-center?share_invatation_code=" + HuangCache.getAgent
                        ().invatationCode);
                startActivity(intent);
                break;
            default:
                break;

        }
    }

    // 结算
    private void jieSuan() {
        // Nothing is sent while priceList is empty; otherwise each checked row of mZongEntiy
        // becomes one CartAppVosBean with its number, activeIds, carId, productId, price and
        // tenant "10000".
        if (!priceList.isEmpty()) {
            // 非空判断
            Map<String, Object> Map1 = new HashMap<>();
            List<JieSuanBean.CartAppVosBean> mList = new ArrayList<>();
            for (int i = 0; i < mZongEntiy.getRetData().size(); i++) {
                // A bean is created for every row, but only checked rows are filled and added.
                JieSuanBean.CartAppVosBean mBen = new JieSuanBean
                        .CartAppVosBean();
                if (mZongEntiy.getRetData().get(i).isCheck) {
                    mBen.setNumber(mZongEntiy.getRetData().get(i).getNumber());
                    mBen.setActiveIds(mZongEntiy.getRetData().get(i)
                            .getActiveIds());
                    mBen.setCarId(mZongEntiy.getRetData().get(i).getCarId());
                    mBen.setProductId(mZongEntiy.getRetData().get(i)
                            .getProductId());
                    mBen.setProductPrice(mZongEntiy.getRetData().get(i)
                            .getProductPrice());
                    mBen.setTenantId("10000");
                    mList.add(mBen);
                }
            }

            Map1.put("cartAppVos", mList);
            // 提交订单校验
            mPresenter.getCarCheck(Map1);
        } else {
            ToastUtil.showShortToast("请选择要结算的商品");
        }
    }

    //删除选中的商品
    private void shanChu() {
        // Sends priceList as "ids"; setCarDelet then reloads the list and clears the selection.
        ivSelect.setChecked(false);
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("ids", priceList);
        mPresenter.getCarDelet(mMap);
    }

    /**
     * Toggles one row and adds its carId to, or removes it from, priceList; unchecking a row also
     * unchecks select-all.
     */
    private void danDuXuan(int position) {
        if (mAdapter.getData().get(position).isCheck == true) {
            mAdapter.getData().get(position).isCheck = false;
            ivSelect.setChecked(false);
            priceList.remove(mAdapter.getData().get(position).getCarId
                    ());
        } else {
            mAdapter.getData().get(position).isCheck = true;
            priceList.add(mAdapter.getData().get(position).getCarId());
        }
        // Select-all ends checked only when every row is checked: each checked row sets it true,
        // and the first unchecked row sets it false and stops the loop.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            //有一个没选则不选
            if (!mAdapter.getData().get(i).isCheck) {
                ivSelect.setChecked(false);
                break;
            } else {
                ivSelect.setChecked(true);
            }
        }
        mAdapter.notifyDataSetChanged();

        //计算
        if ("编辑".equals(carTvEdit.getText().toString())) {
            jisuanPrice(priceList);
        }
    }

    private void quanXuan() {
        priceList.clear();
        if (mZongEntiy.getRetData() != null && mZongEntiy.getRetData().size() >
                0) {
            // When select-all is now checked, in normal mode rows with status "01", "04" or "05"
            // are left unchecked and all others are checked; in delete mode every row is checked.
            if (ivSelect.isChecked() == true) {
                for (CarSeletEntity.RetDataBean mBean : mZongEntiy
                        .getRetData()) {

                    // 判断下是否是在编辑状态
                    if ("编辑".equals(carTvEdit.getText().toString())) {
                        if ("01".equals(mBean.getStatus()) ||
                                "04".equals(mBean.getStatus())
                                || "05".equals(mBean.getStatus())) {
                            // 不可选
                            mBean.isCheck = false;
                            ivSelect.setChecked(false);
                        } else {
                            // 可选
                            mBean.isCheck = true;

                        }
                    } else {
                        mBean.isCheck = true;
                    }

                    // The box is set checked at the end of every iteration, so it ends checked
                    // even when some rows could not be selected.
                    ivSelect.setChecked(true);
                }
            } else {
                ivSelect.setChecked(false);
                for (CarSeletEntity.RetDataBean mBean : mZongEntiy
                        .getRetData()) {
                    mBean.isCheck = false;
                }
            }
            // priceList is rebuilt from the checked flags, so it matches the rows exactly after
            // select-all or clear-all.
            for (CarSeletEntity.RetDataBean mBean : mZongEntiy
                    .getRetData()) {
                if (mBean.isCheck) {
                    priceList.add(mBean.getCarId());
                }
            }
            mAdapter.notifyDataSetChanged();
        }

        //计算
        if ("编辑".equals(carTvEdit.getText().toString())) {
            jisuanPrice(priceList);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * 重新加载数据
     *
     * @param event
     */
    @Override
    public void onEventMainThread(EventInfEntity event) {
        // A refresh_car event reloads page 1 and clears the selection and totals; the clearing
        // runs right after the request starts, and the response is delivered on the main thread
        // after this method returns.
        switch (event.id) {

            case R.id.refresh_car://刷新数据
                page = 1;
                initData();
                carTotalMoney.setText("合计：¥0");
                carSaveMoney.setText("预计省0");
                carBtSettle.setText("结算(0)");
                ivSelect.setChecked(false);
                priceList.clear();
                break;
            default:
                break;
        }
    }

}
