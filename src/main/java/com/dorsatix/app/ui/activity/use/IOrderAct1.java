/*
 * Shows a paged list of the cached agent's self-operated product orders, filtered by status tabs,
 * along with the actions on each order. onCreate reads a starting status from the intent and
 * builds the tabs, the pull-to-refresh layout and the list. onResume then selects the matching
 * tab, or falls back to tabIndex(1), and every path ends in initData loading a page. The fields
 * status, currPage and mList are shared by the tab, refresh, load-more and action callbacks. Each
 * action first copies the tapped order's code, id, total and type into fields, which the request
 * methods then read.
 */
package com.dorsatix.app.ui.activity.use;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.dorsatix.app.bean.CancelIOrderEntity;
import com.dorsatix.app.bean.IOrderEntity;
import com.dorsatix.app.bean.IsZuHeBean;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.adapter.use.CancelIOrderAdp;
import com.dorsatix.app.ui.adapter.use.IOrderAdp;
import com.dorsatix.app.ui.dialog.IsZuHeActivity;
import com.dorsatix.app.ui.dialog.PayActivity;
import com.dorsatix.app.ui.dialog.TitleInfoDiaFra;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.library.base.BaseActivity;
import com.hmy.popwindow.PopWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IOrderAct1 extends BaseActivity {
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.tb_title)
    RelativeLayout tbTitle;
    @BindView(R.id.tb_i_order)
    TabLayout tbIOrder;
    @BindView(R.id.srl_layout)
    SuperSwipeRefreshLayout srlLayout;
    @BindView(R.id.ll_iorder)
    LinearLayout llIorder;
    @BindView(R.id.rv_i_order)
    RecyclerView rvIOrder;
    private IOrderAdp adp;
    /**
     * Backing list for the adapter, handed over through setNewData. It is replaced by the response
     * on page 1 and appended to on later pages, so it stays null until the first load that returns
     * data.
     */
    private List<IOrderEntity.RetDataBean> mList;
    private List<String> list_Title;
    /**
     * Status code sent with every list request. tabIndex sets it to a value from "00" to "04".
     * onCreate overwrites it with the "indexFraAll" extra, which is null when the extra is absent.
     */
    private String status = "00";
    /**
     * Page number, starting at 1. Refresh, tab changes and successful confirm or cancel actions
     * reset it to 1; load-more increments it.
     */
    private int currPage = 1;
    private CancelIOrderAdp cancelIOrderAdp;
    private PopWindow popWindow;
    /**
     * Name of the chosen cancel reason. It is set to the first reason when the reason list arrives
     * and updated on each tap in the popup.
     */
    private String cancelRemark = "";
    /**
     * This field and the three after it describe the last order whose child view was tapped.
     * onClickListenerOrderItem sets them before isZuHe, getConfrimShouHuo, getCancelOrder or
     * cancelOrderConfirm reads them.
     */
    private String orderCode = "";
    private String orderId = "";
    private String orderPriceTotal = "";
    private String orderType = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_i_order);
        ButterKnife.bind(this);
        // A missing extra leaves status null or empty, which onResume treats as "no starting
        // filter".
        status = getIntent().getStringExtra("indexFraAll");
        // Tabs are created here, before onResume runs, so getToFraLoadDate can look them up by
        // position.
        getFansDateView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the detail, pay or after-sale screens reloads
        // the list. With no status, tab 1 is selected, and its listener runs tabIndex(1), which
        // sets "01" and loads. Because status is then "01", the next resume goes through
        // getToFraLoadDate and selects tab 1.
        if(!TextUtils.isEmpty(status)){
            getToFraLoadDate();
        }else{
            tbIOrder.getTabAt(1).select();
        }
    }

    @Override
    public String pageName() {
        return "自营商品订单";
    }

    @OnClick(R.id.fl_left)
    public void onClick() {
        finish();
    }

    public void getFansDateView() {
        tvTitle.setText("自营商品订单");
        list_Title = new ArrayList<>();
        list_Title.add("全部");
        list_Title.add("待付款");
        list_Title.add("待收货");
        // The two settlement tabs are added only when the cached agent's weight is not "0". The
        // strip therefore has 3 or 5 tabs, and positions 3 and 4 exist only in the second case.
        if (!TextUtils.equals("0", HuangCache.getAgent().weight)) {
            list_Title.add("待结算");
            list_Title.add("已结算");
        }
        for (int i = 0; i < list_Title.size(); i++) {
            tbIOrder.addTab(tbIOrder.newTab().setText(list_Title.get(i)));
        }
        tbIOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("TAG-onTabSelected", "tab position:" + tab.getPosition());
                // A change of tab maps the position to a status code and reloads page 1. Tapping
                // the tab that is already selected goes to onTabReselected, which only logs, so it
                // does not reload.
                tabIndex(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.e("TAG-onTabUnselected", "tab position:" + tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e("TAG-onTabReselected", "tab position:" + tab.getPosition());
            }
        });

        View headView = View.inflate(this, R.layout.head_loading, null);
        View footView = View.inflate(this, R.layout.foot_loading, null);
        srlLayout.setHeaderView(headView);
        srlLayout.setFooterView(footView);
        //setOnPullRefreshListener()下拉刷新监听
        srlLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts at page 1; initData replaces mList rather than appending when
                // currPage is 1.
                currPage = 1;
                initData();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        //setOnPushLoadMoreListener()上拉加载监听
        srlLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The footer indicator is cleared at once, and initData clears it again when the
                // response arrives. Example: while page 2 is shown, a push moves currPage to 3,
                // and the results are appended.
                srlLayout.setLoadMore(false);
                currPage++;
                initData();
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {

            }
        });
        // mList may still be null at this point; data reaches the adapter later through setNewData
        // in initData.
        adp = new IOrderAdp(mList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvIOrder.setLayoutManager(layoutManager);
        rvIOrder.setAdapter(adp);
        /**
         * 订单点击全部
         */
        adp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks on buttons inside an item are dispatched by view id in
                // onClickListenerOrderItem.
                onClickListenerOrderItem(view, position);
            }
        });

        adp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the order detail with request code 100, passing the code, id and status
                // read from mList at the tapped position.
                startActivityForResult(new Intent(IOrderAct1.this, LookIOrderInfoAct.class)
                                .putExtra("orderCode", mList.get(position).getOrderCode())
                                .putExtra("orderId", mList.get(position).getOrderId())
                                .putExtra("orderStatus", mList.get(position).getOrderStatus())
                        , 100);
            }
        });
    }

    /**
     * Maps a tab position to the status code that initData sends: 0→"00", 1→"01", 2→"02", 3→"03",
     * 4→"04". Any other position keeps the current status but still resets to page 1 and reloads.
     */
    private void tabIndex(int tabIndex){
        switch (tabIndex) {
            case 0://全部
                status = "00";
                break;
            case 1://待付款
                status = "01";
                break;
            case 2://待收货
                status = "02";
                break;
            case 3://待结算
                status = "03";
                break;
            case 4://已结算
                status = "04";
                break;
            default:
                break;
        }
        currPage = 1;
        initData();
    }

    /**
     * Selects the tab whose position matches status, so the strip shows the current filter, and
     * then loads page 1. "04" has no case here, so no tab is selected for it, but the list still
     * loads with "04".
     */
    public void getToFraLoadDate(){
        if(!TextUtils.isEmpty(status)){
            switch (status){
                case "00":
                    TabLayout.Tab tab0 = tbIOrder.getTabAt(0);
                    // select() fires onTabSelected only when the tab differs from the current one;
                    // in that case tabIndex runs its own load as well.
                    tab0.select();
                    break;
                case "01":
                    TabLayout.Tab tab1= tbIOrder.getTabAt(1);
                    tab1.select();
                    break;
                case "02":
                    TabLayout.Tab tab2= tbIOrder.getTabAt(2);
                    tab2.select();
                    break;
                case "03":
                    TabLayout.Tab tab3= tbIOrder.getTabAt(3);
                    tab3.select();
                    break;
                default:
                    break;
            }
            currPage = 1;
            initData();
        }
    }

    /**
     * The order is read from adp.getData() at the tapped position and copied into fields first.
     * The request methods called below take no parameters and read these fields instead.
     */
    private void onClickListenerOrderItem(View view, int position) {
        orderCode = adp.getData().get(position).getOrderCode();
        orderId = adp.getData().get(position).getOrderId();
        orderPriceTotal = adp.getData().get(position).getOrderPriceTotal();
        orderType = adp.getData().get(position).getOrderType();
        switch (view.getId()) {
            case R.id.tv_delete_order://删除按钮
                TitleInfoDiaFra fraDelete = new TitleInfoDiaFra();
                fraDelete.setContent("删除");
                fraDelete.setOnDialogClickLitener(new TitleInfoDiaFra.OnDialogClickLitener() {
                    @Override
                    public void onConfirmClick(View view) {

                    }
                });
                fraDelete.show(getSupportFragmentManager(), "IOrderFra");
                break;
            case R.id.tv_cancel_order://取消订单
                // Cancelling takes two steps: fetch the reasons here, then cancelOrderConfirm runs
                // from the popup's confirm button.
                getCancelOrder();
                break;
            case R.id.tv_shou_hou://申请售后
                // The order status is passed so that shouHou can choose a different after-sale
                // page for "04" orders than for the rest.
                shouHou(orderCode, mList.get(position).getOrderStatus());
                break;
            case R.id.tv_promptly_order://立即付款
                isZuHe();
                break;
            case R.id.tv_shou_huo://确认收货
                getConfrimShouHuo();
                break;
            case R.id.tv_wuliu://查看物流
                // The logistics screen opens only when the order has a non-empty code.
                if (!TextUtils.isEmpty(orderCode)) {
                    startActivity(new Intent(this, LookWuLiuAct.class).putExtra("orderCode", orderCode));
                }
                break;
            case R.id.ll_item:
                startActivity(new Intent(this, LookIOrderInfoAct.class)
                        .putExtra("orderCode", mList.get(position).getOrderCode())
                        .putExtra("orderId", mList.get(position).getOrderId())
                        .putExtra("orderStatus", mList.get(position).getOrderStatus()));
                break;
            default:
                break;
        }

    }

    /**
     * 立即付款
     */
    private void isZuHe(){
        // Asks the server how the order is paid before opening a pay screen. Only the first entry
        // of retData is read. Any response code other than "0000" shows the server message.
        RetrofitUtil.getInstance().initRetrofit().getIsZuHe(orderCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IsZuHeBean>(mContext, true) {
                    @Override
                    protected void onSuccess(IsZuHeBean mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            // A plain string compare. Example: walletPay "0.00" opens PayActivity
                            // with the order total and code. walletPay "12.50" opens
                            // IsZuHeActivity with yizhifu "12.50" and priceTotal set to the order
                            // total. "0" or "0.0" also goes to IsZuHeActivity.
                            if("0.00".equals(mEntity.getRetData().get(0).getWalletPay())){
                                Intent intent = new Intent(mContext,PayActivity.class);
                                intent.putExtra("jine", orderPriceTotal);
                                intent.putExtra("dingdanhao", orderCode);
                                intent.putExtra("geren", "1");
                                intent.putExtra("name", HuangCache.getAgent().nickName);
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(mContext,IsZuHeActivity.class);
                                intent.putExtra("yizhifu",mEntity.getRetData().get(0).getWalletPay());
                                intent.putExtra("priceTotal",orderPriceTotal);
                                intent.putExtra("dingDanNum",orderCode);
                                intent.putExtra("userName",HuangCache.getAgent().nickName);
                                startActivity(intent);
                            }
                        }else{
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }

    private void shouHou(String orderCode, String orderStatus) {
        // The orderCode parameter shadows the field; both hold the same value here. The tenantId
        // is the fixed "10000", whereas cancelOrderConfirm uses the cached agent's tenantId.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("orderCode", orderCode);
        mMap.put("tenantId", "10000");
        RetrofitUtil.getInstance().initRetrofit().getShouHou(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseEntity entity) throws Exception {
                        if ("0000".equals(entity.getRetCode())) {
                            // Status "04", the code of the last tab, opens the apply page; any
                            // other status opens the product-choice page. Both URLs carry the
                            // order code and the cached invitation code and are passed to
                            // JumpUtil.isScan.
                            if ("04".equals(orderStatus)) {//已结算
                                JumpUtil.isScan(mContext,"http://h5.shop.example/aftersale/apply-unfilled?type=1&orderCode=" + orderCode+"&share_invatation_code="+HuangCache.getAgent().invatationCode);
                            } else {//订单未结算申请售后
                                JumpUtil.isScan(mContext,"http://h5.shop.example/aftersale/choose-unfilled-product?orderCode=" + orderCode + "&share_invatation_code="+HuangCache.getAgent().invatationCode);
                            }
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

    private void getConfrimShouHuo() {
        // Confirms receipt with the order code and type plus the cached user id and name.
        Map<String, Object> map = new HashMap<>();
        map.put("orderCode", orderCode);
        map.put("orderType", orderType);
        map.put("userID", HuangCache.getAgent().userId);
        map.put("userName", HuangCache.getAgent().nickName);
        RetrofitUtil.getInstance().initRetrofit().getConfrimShouHuo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity>(this, true) {
                    @Override
                    protected void onSuccess(BaseEntity entity) throws Exception {
                        // On "0000", page 1 is reloaded before the server message is toasted.
                        // Other codes and failures show a message too.
                        if ("0000".equals(entity.getRetCode())) {
                            currPage = 1;
                            initData();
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
     * 选择取消订单原因
     */
    private void selShowPop(final List<CancelIOrderEntity.RetDataBean> dataBean) {
        // getCancelOrder has already checked the first reason and stored its name, so the popup
        // opens with one reason preselected and cancelRemark already set.
        View myView = View.inflate(this, R.layout.dia_cancel_order, null);
        RecyclerView rvCancel = myView.findViewById(R.id.rv_cancel);
        cancelIOrderAdp = new CancelIOrderAdp(this, dataBean);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCancel.setLayoutManager(layoutManager);
        rvCancel.setAdapter(cancelIOrderAdp);
        cancelIOrderAdp.setOnItemClickListener(new CancelIOrderAdp.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single choice: clear every flag, check the tapped item and store its name.
                // Example: tapping index 2 after index 0 leaves only index 2 checked and sets
                // cancelRemark to that item's name.
                for (int i = 0; i < dataBean.size(); i++) {
                    if (dataBean.get(i).isCheck()) {
                        dataBean.get(i).setCheck(false);
                    }
                }
                dataBean.get(position).setCheck(true);
                cancelIOrderAdp.notifyDataSetChanged();
                cancelRemark = dataBean.get(position).getName();
            }
        });

        // Shown in PopUp style, anchored to the title view. The reference is kept in a field so
        // the button listeners below can dismiss it.
        popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setView(myView)
                .show(tvTitle);

        myView.findViewById(R.id.fl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close and finish only dismiss the popup; nothing is sent, and cancelRemark keeps
                // the last pick.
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
                // The request runs asynchronously, so the popup closes at once and the reload
                // happens later in onSuccess.
                cancelOrderConfirm();
                popWindow.dismiss();
            }
        });
    }


    /**
     * 加载列表数据
     */
    protected void initData() {
        // Each request asks for 20 orders, filtered by the current status and page and by the
        // cached user id.
        Map<String, Object> map = new HashMap<>();
        map.put("limit", 20);
        map.put("page", currPage);
        map.put("status", status);
        map.put("userId", HuangCache.getAgent().userId);
        RetrofitUtil.getInstance().initRetrofit().getZYOrderAll(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IOrderEntity>(this, true) {
                    @Override
                    protected void onSuccess(IOrderEntity entity) throws Exception {
                        // Both indicators are stopped on every success, before the response code
                        // is checked, so a failed code still ends the spinner.
                        if (srlLayout != null) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);
                        }
                        if ("0000".equals(entity.getRetCode())) {
                            if (entity.getRetData() != null && entity.getRetData().size() > 0) {
                                llIorder.setBackgroundResource(R.color.colorProjectBackground);
                                // Page 1 replaces the list; later pages append. Example: 20 items
                                // on page 1 plus 20 on page 2 leave 40 in mList.
                                if (currPage == 1) {
                                    mList = entity.getRetData();
                                } else {
                                    mList.addAll(entity.getRetData());
                                }
                                adp.setNewData(mList);
                            } else if (currPage > 1) {

                                // An empty later page means the end. currPage is not rolled back,
                                // so the next push asks for the page after it.
                                if (adp != null) {
                                    adp.notifyDataSetChanged();
                                    ToastUtil.showShortToast("亲！到底了~");
                                }
                            } else {
                                // Empty page 1 clears the adapter's data, changes the background
                                // colour and shows an inflated empty view with its own message.
                                llIorder.setBackgroundResource(R.color.title_bg_color);
                                adp.getData().clear();
                                // Inflated against the RecyclerView's parent, only to get layout
                                // params, without attaching it.
                                View goodsView = LayoutInflater.from(IOrderAct1.this).inflate(R.layout.goods_not_null, (ViewGroup) rvIOrder.getParent(), false);
                                TextView view1 = goodsView.findViewById(R.id.v_click);
                                view1.setText("您还没有相关订单");
                                adp.setEmptyView(goodsView);
                                adp.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // On failure the indicators stop; mList keeps its value, and a page
                        // already incremented by load-more is stepped back so it is asked again.
                        if (srlLayout != null) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);
                        }
                        if (currPage > 1) {
                            currPage--;
                        }
                    }
                });
    }

    /**
     * 确认取消订单
     */
    protected void cancelOrderConfirm() {
        // Sends the chosen reason with the stored order code and id and the cached tenant id. On
        // success page 1 is reloaded; other codes show the server message.
        Map<String, Object> map = new HashMap<>();
        map.put("cancelRemark", cancelRemark);//取消备注
        map.put("orderCode", orderCode);
        map.put("orderId", orderId);
        map.put("tenantId", HuangCache.getAgent().tenantId);//租户ID

        RetrofitUtil.getInstance().initRetrofit().getCancelOrderConfirm(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity>(this, true) {
                    @Override
                    protected void onSuccess(BaseEntity entity) throws Exception {
                        if ("0000".equals(entity.getRetCode())) {
                            currPage = 1;
                            initData();
                        } else {
                            ToastUtil.showCustomToast(mContext, entity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showCustomToast(mContext, "接口问题");
                    }
                });
    }

    /**
     * 获取取消订单列表
     */
    public void getCancelOrder() {
        // Fetches the cancel reasons. The popup opens only on "0000" with a non-empty list; a
        // network failure shows its message, and in the other cases nothing is shown.
        RetrofitUtil.getInstance().initRetrofit().getCancelOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CancelIOrderEntity>(this, true) {
                    @Override
                    protected void onSuccess(CancelIOrderEntity entity) throws Exception {
                        if ("0000".equals(entity.getRetCode())) {
                            if (entity.getRetData() != null && entity.getRetData().size() > 0) {
                                // Checking and storing the first reason up front means that
                                // confirming without tapping still sends a reason.
                                entity.getRetData().get(0).setCheck(true);
                                cancelRemark = entity.getRetData().get(0).getName();
                                selShowPop(entity.getRetData());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }
}
