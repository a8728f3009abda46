/*
 * Shows a paged list of the user's orders, filtered by a status string taken from the fragment
 * arguments, and offers actions on each order: cancel, pay, after-sales, confirm receipt,
 * logistics and details. initData fetches 20 orders for currPage. Pull-to-refresh resets currPage
 * to 1, push-to-load increments it, and successful cancel or confirm-receipt requests reload from
 * page 1. Before a row action runs, onClickListenerOrderItem copies that row's code, id, total and
 * type into fields, and isZuHe, getConfrimShouHuo and cancelOrderConfirm then read those fields.
 * Cancelling takes two steps: getCancelOrder fetches reasons and shows a popup, and its confirm
 * button calls cancelOrderConfirm with the chosen reason.
 */
package com.dorsatix.app.ui.fragment.use;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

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
import com.dorsatix.app.ui.activity.use.LookIOrderInfoAct;
import com.dorsatix.app.ui.activity.use.LookWuLiuAct;
import com.dorsatix.app.ui.adapter.use.CancelIOrderAdp;
import com.dorsatix.app.ui.adapter.use.IOrderAdp;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.base.BaseFragment2;
import com.dorsatix.app.ui.dialog.IsZuHeActivity;
import com.dorsatix.app.ui.dialog.PayActivity;
import com.dorsatix.app.ui.dialog.TitleInfoDiaFra;
import com.dorsatix.app.util.JumpUtil;
import com.hmy.popwindow.PopWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IOrderFra extends BaseFragment2 {

    @BindView(R.id.rv_i_order)
    RecyclerView rvIOrder;
    @BindView(R.id.srl_layout)
    SuperSwipeRefreshLayout srlLayout;
    @BindView(R.id.ll_order_title)
    LinearLayout llOrderTitle;
    /**
     * Loaded orders. A page-1 response replaces this list and later pages are appended to it. It
     * is handed to the adapter through setNewData, and the click handlers read rows from it by
     * position.
     */
    private List<IOrderEntity.RetDataBean> mList;
    private IOrderAdp adp;
    private BaseActivity act;
    private View rootView;
    /**
     * Sent as the "status" field of every list request; read once from the arguments in onCreate.
     */
    private String status = "";
    private CancelIOrderAdp cancelIOrderAdp;
    private PopWindow popWindow;
    private String cancelRemark = "";//取消原因
    /**
     * This field and the three after it hold the row last tapped through a child view; every
     * request built from them uses that row, not the one the user sees in a dialog.
     */
    private String orderCode = "";//订单编号
    private String orderId = "";//订单ID
    private String orderPriceTotal = "";//总价格
    private String orderType = "";//类型
    Unbinder unbinder;
    /**
     * Set to true once a list request has finished, whether it succeeded or failed; until then
     * onResume does not reload.
     */
    private boolean isVisibleToFra;//页面是否可见
    private boolean isCheckSelect;
    /**
     * One-based page number sent to the server; initData captures it so that a response for an
     * older page can be told apart.
     */
    private int currPage = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the host to be a BaseActivity; any other host makes this cast throw
        // ClassCastException.
        act = (BaseActivity) getActivity();
        // Requires arguments: with none, getArguments returns null and this line throws.
        status = getArguments().getString("status");
    }

    @Override
    public View createView() {
        rootView = LayoutInflater.from(act).inflate(R.layout.fra_i_order, null, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume after the first completed load refetches page 1, so the list replaces rather
        // than appends and picks up changes made on other screens.
        if (isVisibleToFra) {
            currPage = 1;
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initView() {
        findViewsDate();
    }

    private void findViewsDate() {
        // Header and footer views shown by the refresh layout while pulling or pushing.
        View headView = View.inflate(act, R.layout.head_loading, null);
        View footView = View.inflate(act, R.layout.foot_loading, null);
        srlLayout.setHeaderView(headView);
        srlLayout.setFooterView(footView);
        srlLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response replace mList instead of being appended
                // to it.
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
        srlLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The load-more spinner is turned off at once; the page counter rises before the
                // request, and a failed request steps it back.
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
        // mList is still unset here; the first successful page-1 response assigns it and passes it
        // to the adapter.
        adp = new IOrderAdp(mList, act);
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvIOrder.setLayoutManager(layoutManager);
        rvIOrder.setAdapter(adp);
        // Child views of a row (action buttons) are routed by view id in onClickListenerOrderItem.
        adp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onClickListenerOrderItem(view, position);
            }
        });
        adp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the whole row opens details with that row's code, id and status, using
                // request code 100.
                startActivityForResult(new Intent(act, LookIOrderInfoAct.class)
                        .putExtra("orderCode", mList.get(position).getOrderCode())
                        .putExtra("orderId", mList.get(position).getOrderId())
                        .putExtra("orderStatus", mList.get(position).getOrderStatus()), 100);
            }
        });
    }


    /**
     * Asks the server how much of orderCode is already covered by wallet payment, then picks a
     * payment screen. If the first retData entry's walletPay is exactly the string "0.00",
     * PayActivity gets the full total; any other string, such as "12.50", opens IsZuHeActivity
     * with that paid amount and the total. The check compares text, so "0" or "0.0" take the
     * second branch.
     */
    private void isZuHe() {
        RetrofitUtil.getInstance().initRetrofit().getIsZuHe(orderCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IsZuHeBean>(mContext, true) {
                    @Override
                    protected void onSuccess(IsZuHeBean mEntity) throws Exception {
                        // Every response handler in this class treats retCode "0000" as success.
                        if ("0000".equals(mEntity.getRetCode())) {
                            // Assumes retData has at least one entry; only the first is read.
                            if ("0.00".equals(mEntity.getRetData().get(0).getWalletPay())) {
                                Intent intent = new Intent(mContext, PayActivity.class);
                                intent.putExtra("jine", orderPriceTotal);
                                intent.putExtra("dingdanhao", orderCode);
                                intent.putExtra("geren", "1");
                                // The payer name comes from the cached agent, not from the order.
                                intent.putExtra("name", HuangCache.getAgent().nickName);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, IsZuHeActivity.class);
                                intent.putExtra("yizhifu", mEntity.getRetData().get(0).getWalletPay());
                                intent.putExtra("priceTotal", orderPriceTotal);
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
     * Copies the tapped row's code, id, total and type into fields before switching on the view
     * id, so the request helpers below act on this row. These fields keep their values until the
     * next child click.
     */
    private void onClickListenerOrderItem(View view, int position) {
        orderCode = adp.getData().get(position).getOrderCode();
        orderId = adp.getData().get(position).getOrderId();
        orderPriceTotal = adp.getData().get(position).getOrderPriceTotal();
        orderType = adp.getData().get(position).getOrderType();
        switch (view.getId()) {
            case R.id.ll_item:
                // Unlike a tap on the whole row, this opens details without a request code.
                startActivity(new Intent(act, LookIOrderInfoAct.class)
                        .putExtra("orderCode", mList.get(position).getOrderCode())
                        .putExtra("orderId", mList.get(position).getOrderId())
                        .putExtra("orderStatus", mList.get(position).getOrderStatus()));
                break;
            case R.id.tv_cancel_order://取消订单
                // Cancelling starts by fetching the reasons; the order is cancelled only when the
                // popup's confirm button is pressed.
                getCancelOrder();
                break;
            case R.id.tv_delete_order://删除订单
                TitleInfoDiaFra fraDelete = new TitleInfoDiaFra();
                fraDelete.setContent("删除");
                fraDelete.setOnDialogClickLitener(new TitleInfoDiaFra.OnDialogClickLitener() {
                    @Override
                    public void onConfirmClick(View view) {
                    }
                });
                fraDelete.show(getChildFragmentManager(), "IOrderFra");
                break;
            case R.id.tv_promptly_order://立即付款
                // Payment goes through the wallet check in isZuHe before a pay screen opens.
                isZuHe();
                break;
            case R.id.tv_shou_hou://申请售后
                // The row's status is passed on so that shouHou can choose which after-sales page
                // to open.
                shouHou(orderCode, mList.get(position).getOrderStatus());
                break;
            case R.id.tv_shou_huo://确认收货,订单完成.
                getConfrimShouHuo();
                break;
            case R.id.tv_wuliu:
                // Logistics open only for a non-empty order code; null or "" does nothing.
                if (!TextUtils.isEmpty(orderCode)) {
                    startActivity(new Intent(act, LookWuLiuAct.class).putExtra("orderCode", orderCode));
                }
                break;
        }
    }

    /**
     * Asks the server whether after-sales can start for this order. On success it opens a web page
     * through JumpUtil.isScan: status "04" opens one apply page and any other status opens a
     * product-choice page, both with the order code and the cached agent's invitation code
     * appended as query values. The parameter orderCode shadows the field of the same name.
     */
    private void shouHou(final String orderCode, final String orderStatus) {

        Log.i("状态----->", orderStatus);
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
                            if ("04".equals(orderStatus)) {
                                JumpUtil.isScan(mContext, "http://h5.shop.example/aftersale/apply-unfilled?type=1&orderCode=" + orderCode + "&share_invatation_code=" + HuangCache.getAgent().invatationCode);
                            } else {
                                JumpUtil.isScan(mContext, "http://h5.shop.example/aftersale/choose-unfilled-product?orderCode=" + orderCode + "&share_invatation_code=" + HuangCache.getAgent().invatationCode);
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

    /**
     * Confirms receipt of the selected order, sending its code and type plus the cached agent's
     * user id and nickname.
     */
    private void getConfrimShouHuo() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderCode", orderCode);
        map.put("orderType", orderType);
        map.put("userID", HuangCache.getAgent().userId);
        map.put("userName", HuangCache.getAgent().nickName);
        RetrofitUtil.getInstance().initRetrofit().getConfrimShouHuo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity>(act, true) {
                    @Override
                    protected void onSuccess(BaseEntity entity) throws Exception {
                        // The list reloads from page 1 on success; the server message is shown
                        // for any code, and the error message on failure.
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
     * Shows the cancel reasons in a PopUp-style window anchored at llOrderTitle, as a
     * single-choice list. getCancelOrder checks the first reason in advance, so confirming without
     * a tap sends that reason. The close and finish buttons only dismiss the window; confirm sends
     * the cancellation and then dismisses it.
     */
    private void selShowPop(final List<CancelIOrderEntity.RetDataBean> dataBean) {
        View myView = View.inflate(act, R.layout.dia_cancel_order, null);
        RecyclerView rvCancel = (RecyclerView) myView.findViewById(R.id.rv_cancel);
        cancelIOrderAdp = new CancelIOrderAdp(act, dataBean);
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCancel.setLayoutManager(layoutManager);
        rvCancel.setAdapter(cancelIOrderAdp);
        cancelIOrderAdp.setOnItemClickListener(new CancelIOrderAdp.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clears every check flag before setting the tapped one, so at most one reason is
                // checked at a time.
                for (int i = 0; i < dataBean.size(); i++) {
                    if (dataBean.get(i).isCheck()) {
                        dataBean.get(i).setCheck(false);
                    }
                }
                dataBean.get(position).setCheck(true);
                cancelIOrderAdp.notifyDataSetChanged();
                // The checked reason's name is what cancelOrderConfirm sends as cancelRemark.
                cancelRemark = dataBean.get(position).getName();
            }
        });
        popWindow = new PopWindow.Builder(act)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setView(myView)
                .show(llOrderTitle);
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
                // The request is asynchronous, so the popup closes right away and the list reloads
                // when the response arrives.
                cancelOrderConfirm();
                popWindow.dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        // Snapshot of the requested page. If a refresh or load-more changes currPage before this
        // response arrives, the response only stops the spinners. Example: load-more sets currPage
        // to 3, then a pull refresh resets it to 1; the page-3 response sees 3 != 1 and returns,
        // and the page-1 response replaces the list.
        final int page = currPage;
        Map<String, Object> map = new HashMap<>();
        map.put("limit", 20);
        map.put("page", currPage);
        map.put("status", status);
        map.put("userId", HuangCache.getAgent().userId);
        RetrofitUtil.getInstance().initRetrofit().getZYOrderAll(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IOrderEntity>(act, true) {
                    @Override
                    protected void onSuccess(IOrderEntity entity) throws Exception {
                        // Marks that a load has finished, which lets onResume reload from now on.
                        isVisibleToFra = true;
                        // Spinners stop for every response, stale or not, before the page check
                        // below.
                        if (null != srlLayout) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);
                        }
                        if (page != currPage) {
                            return;
                        }
                        // Any retCode other than "0000" leaves the list unchanged and shows no
                        // message.
                        if ("0000".equals(entity.getRetCode())) {
                            if (entity.getRetData() != null && entity.getRetData().size() > 0) {
                                // Page 1 replaces the list, and later pages append to it. Example:
                                // 20 rows on page 1 plus 7 rows on page 2 gives 27 rows.
                                if (currPage == 1) {
                                    mList = entity.getRetData();
                                } else {
                                    mList.addAll(entity.getRetData());
                                }
                                adp.setNewData(mList);
                            } else {
                                // An empty page after the first keeps the rows already shown and
                                // tells the user the end is reached.
                                if (currPage > 1) {
                                    adp.notifyDataSetChanged();
                                    ToastUtil.showShortToast("亲！到底了~");
                                    return;
                                }
                                // An empty first page clears the adapter's rows and shows an empty
                                // view with a "no orders" message.
                                llOrderTitle.setBackgroundResource(R.color.title_bg_color);
                                adp.getData().clear();
                                View goodsView = LayoutInflater.from(act).inflate(R.layout.goods_not_null,
                                        (ViewGroup) rvIOrder.getParent(), false);
                                ((TextView) goodsView.findViewById(R.id.v_click)).setText("您还没有相关订单");
                                adp.setEmptyView(goodsView);
                                adp.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        isVisibleToFra = true;
                        if (null != srlLayout) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);
                        }
                        // Only a failed load-more that is still current steps the page back.
                        // Example: page 3 fails and currPage returns to 2; a failed page 1 stays
                        // at 1.
                        if (page == currPage && currPage > 1) {
                            currPage--;
                        }
                    }
                });
    }

    //取消原因确认
    protected void cancelOrderConfirm() {
        // Sends the chosen reason with the code and id of the row last tapped, and the tenant id
        // of the cached agent. Success reloads page 1 with no message; failure shows a fixed
        // message instead of the exception text.
        Map<String, Object> map = new HashMap<>();
        map.put("cancelRemark", cancelRemark);//String cancelRemark,
        map.put("orderCode", orderCode);//String orderCode,
        map.put("orderId", orderId);//String orderId,
        map.put("tenantId", HuangCache.getAgent().tenantId);//String tenantId
        RetrofitUtil.getInstance().initRetrofit().getCancelOrderConfirm(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity>(act, true) {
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

    //取消订单
    public void getCancelOrder() {
        // Fetches the cancel reasons; the request carries no order data. When the list is
        // non-empty, the first reason is checked and stored as cancelRemark before the popup
        // opens, so cancelRemark starts out matching a checked row. A null or empty list opens
        // nothing and shows no message.
        RetrofitUtil.getInstance().initRetrofit().getCancelOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CancelIOrderEntity>(act, true) {
                    @Override
                    protected void onSuccess(CancelIOrderEntity entity) throws Exception {
                        if ("0000".equals(entity.getRetCode())) {
                            if (entity.getRetData() != null && entity.getRetData().size() > 0) {
                                entity.getRetData().get(0).setCheck(true);
                                cancelRemark = entity.getRetData().get(0).getName();
                                selShowPop(entity.getRetData());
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

}
