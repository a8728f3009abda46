/*
 * Shows the shop's product list in a pull-to-refresh list, 20 rows a page, and lets the owner open
 * a product, take it down, put it up or delete it. getGoodsData is the only list loader. initData,
 * pull-down, push-up, every successful status change and the filter events all call it. It reads
 * pageStart and the two filter fields at call time. A pageStart of 1 replaces the adapter's rows
 * and any larger value appends them. Status and delete actions go through a confirm dialog and
 * then goodsTopBottom, which picks the request from the status string it is given.
 */
package com.dorsatix.app.ui.fragment.dianpu;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.BaseEntity;
import com.dorsatix.app.bean.GoodsListEntity;
import com.dorsatix.app.bean.SearchShopProductBean;
import com.dorsatix.app.bean.home.TypeBean;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.activity.details.JdDetailActivity;
import com.dorsatix.app.ui.activity.details.PddDetailActivity;
import com.dorsatix.app.ui.activity.details.SelfDetailActivity;
import com.dorsatix.app.ui.activity.details.TBInfoDetailActivity;
import com.dorsatix.app.ui.adapter.dianpu.DianPuManageAdp;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.base.BaseFragment;
import com.dorsatix.app.ui.base.BaseWebActivity;
import com.dorsatix.app.ui.dialog.TitleInfoDiaFra;
import com.dorsatix.app.ui.fenlei.view.DividerItemDecoration1;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Must be created with an arguments Bundle, because onCreate reads type and productType from it
 * directly.
 */
public class DianPuManageFra extends BaseFragment {
    @BindView(R.id.rv_fans)
    RecyclerView rvFans;
    @BindView(R.id.srl_layout)
    SuperSwipeRefreshLayout srlLayout;
    /**
     * Built once in initView with the productType in force at that moment; later filter events
     * change only the field, so the adapter keeps its constructor value.
     */
    private DianPuManageAdp adp;
    private BaseActivity act;
    /**
     * One-based page number, sent as currPage. It is 1 when a response must replace the list and
     * larger when rows are appended.
     */
    private int pageStart = 1;
    List<GoodsListEntity.RetDataBean> listFans;
    /**
     * Sent as shopProductStatus. An empty value means no status filter, and it also picks the
     * empty-view text in getGoodsData.
     */
    private String type = "";
    /**
     * Sent as productType in the list request and passed to the adapter constructor.
     */
    private String productType = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to extend BaseActivity; act is the inflation context
        // for createView and initView.
        act = (BaseActivity) getActivity();
        // A missing or empty argument keeps the field's empty-string default, so the request maps
        // get "" rather than null for these keys until an event replaces them.
        if (!TextUtils.isEmpty(getArguments().getString("type"))) {
            type = getArguments().getString("type");
        }
        if (!TextUtils.isEmpty(getArguments().getString("productType"))) {
            productType = getArguments().getString("productType");
        }


    }

    @Override
    public View createView() {
        // Inflated with a null parent, so layout params on the layout's root are not applied.
        View view = LayoutInflater.from(act).inflate(R.layout.fra_dianpu_manage, null,
                false);
        return view;
    }

    @Override
    protected void initView() {
        View headView = View.inflate(act, R.layout.head_loading, null);
        View footView = View.inflate(act, R.layout.foot_loading, null);
        srlLayout.setHeaderView(headView);
        srlLayout.setFooterView(footView);
        srlLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout
                .OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response replace the rows rather than append to
                // them.
                pageStart = 1;
                getGoodsData();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        srlLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout
                .OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The load-more indicator is cleared before the request; getGoodsData clears it
                // again on success and on failure.
                srlLayout.setLoadMore(false);
                // Example: with page 1 shown, a push raises pageStart to 2, asks for currPage "2"
                // and appends those rows.
                pageStart++;
                getGoodsData();
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {

            }
        });
        // productType must already be set from the arguments here, which holds because onCreate
        // runs before initView.
        adp = new DianPuManageAdp(act, productType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFans.addItemDecoration(new DividerItemDecoration1(0, 20));
        rvFans.setLayoutManager(layoutManager);
        rvFans.setAdapter(adp);
        // Opens a detail screen only for rows whose status is 01 or 02; any other status,
        // including null, only shows the invalid-product toast.
        adp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //01-正常  02-下架 ,平台来源 01.淘宝；02 京东；03拼多多；04 自营
                if (!("01".equals(adp.getData().get(position).getStatus())
                        || "02".equals(adp.getData().get(position).getStatus()))) {
                    ToastUtil.showShortToast("商品已失效");
                } else {
                    // Each source code sends different extras. Codes 01 and 05 both open the same
                    // screen with goodsId, name and source, 02 sends goodsId and image url, 03
                    // sends only goodsId, and 04 sends skuId instead of goodsId. An unlisted code
                    // opens nothing.
                    switch (adp.getData().get(position)
                            .getProductSource()) {
                        //平台来源 01.淘宝；02 京东；03拼多多；04 自营
                        case "01":
                            Intent intent = new Intent(mContext, TBInfoDetailActivity.class);
                            intent.putExtra("item_id", adp.getData().get(position).getGoodsId());
                            intent.putExtra("title", adp.getData().get(position).getGoodsName());
                            intent.putExtra("platform", adp.getData().get(position).getProductSource());
                            startActivity(intent);
                            break;
                        case "02":
                            intent = new Intent(mContext, JdDetailActivity.class);
                            intent.putExtra("skuId", adp.getData().get(position).getGoodsId());
                            intent.putExtra("goodsPhotourl", adp.getData().get(position).getImageUrl());
                            startActivity(intent);
                            break;
                        case "03":
                            intent = new Intent(mContext, PddDetailActivity.class);
                            intent.putExtra("goodsId", adp.getData().get(position).getGoodsId());
                            startActivity(intent);
                            break;
                        case "04":
                            //自营
                            intent = new Intent(mContext, SelfDetailActivity.class);
                            intent.putExtra("skuId", adp.getData().get(position).getSkuId());
                            startActivity(intent);
                            break;
                        case "05":
                            intent = new Intent(mContext, TBInfoDetailActivity.class);
                            intent.putExtra("item_id", adp.getData().get(position).getGoodsId());
                            intent.putExtra("title", adp.getData().get(position).getGoodsName());
                            intent.putExtra("platform", adp.getData().get(position).getProductSource());
                            startActivity(intent);
                            break;

                    }
                }
            }
        });

        // Both child buttons only open a confirm dialog; no request is sent until confirm is
        // pressed.
        adp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
//点击事件
                switch (view.getId()) {
                    case R.id.tv_content: //上架下架

//01-上架 02-下架
                        String status = adp.getData().get(position).getStatus();
                        TitleInfoDiaFra fra = new TitleInfoDiaFra();

                        // For a status other than 01 or 02 the dialog gets no content here, and a
                        // confirm then reaches goodsTopBottom with a status that sends no request.
                        if (TextUtils.equals("01", status)) {
                            //去改成下架
                            fra.setContent("确认下架");

                        } else if (TextUtils.equals("02", status)) {
                            fra.setContent("确认上架");
                        }
                        fra.setOnDialogClickLitener(new TitleInfoDiaFra.OnDialogClickLitener() {
                            @Override
                            public void onConfirmClick(View view) {
                                // The shopProductId is looked up by position when confirm is
                                // pressed, so it comes from whatever rows the adapter holds at
                                // that moment.
                                goodsTopBottom(adp.getData().get(position).getShopProductId(), status);
                                fra.dismiss();
                            }
                        });
                        fra.show(getFragmentManager(), "DianPuManageFra");
                        break;
                    case R.id.tv_delete_order: //删除
                        TitleInfoDiaFra fraDel = new TitleInfoDiaFra();
                        fraDel.setContent("确认删除");
                        fraDel.setOnDialogClickLitener(new TitleInfoDiaFra.OnDialogClickLitener() {
                            @Override
                            public void onConfirmClick(View view) {
                                // The delete marker string must match the one goodsTopBottom
                                // compares against to choose the delete request.
                                goodsTopBottom(adp.getData().get(position).getShopProductId(), "删除");
                                fraDel.dismiss();
                            }
                        });
                        fraDel.show(getFragmentManager(), "DianPuManageFra");
                        break;
                }
            }
        });
    }

    /**
     * Sends at most one request with the same parameter map. Status 01 calls getGoodsBottom, 02
     * calls getGoodsTop, the delete marker calls getGoodsDel, and any other value sends nothing. A
     * 0000 retCode reloads and toasts success, other codes toast the server message, and failures
     * show nothing from here.
     */
    private void goodsTopBottom(final String shopProductId, final String status) {

        Map<String, Object> map = new HashMap<>();
        map.put("shopProductId", shopProductId);
        // Tenant, token and user id are read from the cached agent on each call, not stored in the
        // fragment.
        map.put("tenantId", HuangCache.getAgent().tenantId);
        map.put("pageSize", "20");
        map.put("token", HuangCache.getAgent().token);
        map.put("userId", HuangCache.getAgent().userId);

        if (TextUtils.equals("01", status)) {  //下架
            RetrofitUtil.getInstance().initRetrofit().getGoodsBottom(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseEntity>(mContext, true) {
                        @Override
                        protected void onSuccess(BaseEntity bean) throws Exception {
                            if ("0000".equals(bean.getRetCode())) {
                                // After a successful change the list is fetched again from page 1
                                // with the current filters, so the row's new state or its
                                // removal shows.
                                pageStart = 1;
                                getGoodsData();
                                ToastUtil.showShortToast("下架成功");
                            } else {
                                ToastUtil.showShortToast(bean.getRetMsg());
                            }

                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                        }
                    });
        } else if (TextUtils.equals("02", status)) {  //上架
            // Same request shape as the take-down branch, but for a row whose current status is
            // 02.
            RetrofitUtil.getInstance().initRetrofit()
                    .getGoodsTop(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseEntity>(mContext, true) {
                        @Override
                        protected void onSuccess(BaseEntity bean) throws Exception {
                            if ("0000".equals(bean.getRetCode())) {
                                pageStart = 1;
                                getGoodsData();
                                ToastUtil.showShortToast("上架成功");
                            } else {
                                ToastUtil.showShortToast(bean.getRetMsg());
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                        }
                    });
        } else if (TextUtils.equals("删除", status)) {  //删除
            // Delete uses the same map and reload as the status changes; once it succeeds, the
            // reloaded page 1 no longer contains the row.
            RetrofitUtil.getInstance().initRetrofit()
                    .getGoodsDel(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseEntity>(mContext, true) {
                        @Override
                        protected void onSuccess(BaseEntity bean) throws Exception {
                            if ("0000".equals(bean.getRetCode())) {
                                pageStart = 1;
                                getGoodsData();
                                ToastUtil.showShortToast("删除成功");
                            } else {
                                ToastUtil.showShortToast(bean.getRetMsg());
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                        }
                    });
        }

    }


    @Override
    protected void initData() {
        // The first load relies on pageStart's initial value of 1 and the filters taken from the
        // arguments.
        getGoodsData();
    }

    /**
     * Public entry point; callers set pageStart before calling. goodsName is always empty and the
     * page size is fixed at 20, and the shop, user and tenant ids come from the cached agent.
     */
    public void getGoodsData() {
        Map<String, Object> map = new HashMap<>();
        // Sent as a string, for example "3" when the third page is wanted.
        map.put("currPage", "" + pageStart);
        map.put("goodsName", "");
        map.put("pageSize", "20");
        map.put("shopId", HuangCache.getAgent().shopId);
        map.put("productType", productType);
        map.put("shopProductStatus", type);
        map.put("userId", HuangCache.getAgent().userId);
        map.put("tenantId", HuangCache.getAgent().tenantId);
        RetrofitUtil.getInstance().initRetrofit().getSearchShopProduct(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SearchShopProductBean>(mContext, true) {
                    @Override
                    protected void onSuccess(SearchShopProductBean bean) throws Exception {
                        // Both indicators stop whatever the retCode. The null check covers the
                        // bound layout being null when the response arrives.
                        if (srlLayout != null) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);

                        }
                        // Any code other than 0000 only stops the indicators; the list stays as it
                        // is and no toast is shown.
                        if ("0000".equals(bean.getRetCode())) {
                            // Rows are read only from the first element of retData.
                            if (bean.getRetData().get(0).getDateList() != null
                                    && bean.getRetData().get(0).getDateList().size() > 0) {
                                if (pageStart == 1) {
                                    // Page 1 replaces the rows, so a refresh or a filter change
                                    // never mixes old and new results.
                                    adp.setNewData(bean.getRetData().get(0).getDateList());
                                } else {
                                    adp.addData(bean.getRetData().get(0).getDateList());
                                }
                            } else {

                                // An empty first page clears the list and installs an empty view.
                                // An empty later page only toasts, and pageStart stays at that
                                // page number, so the next push asks for the page after it.
                                if (pageStart == 1) {
                                    adp.setNewData((bean.getRetData().get(0).getDateList()));
                                    // When the list view is null the rows are still cleared, but
                                    // no empty view is built.
                                    if (rvFans == null) {
                                        return;
                                    }
                                    // Inflated against the list's parent without attaching, so its
                                    // layout params are generated for that parent type.
                                    View goodsView = LayoutInflater.from(mContext).inflate(R.layout.goods_not_null, (ViewGroup) rvFans.getParent(), false);
                                    LinearLayout item_goods_null = (LinearLayout) goodsView.findViewById(R.id.item_goods_null);
                                    item_goods_null.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
                                    TextView v_click = (TextView) goodsView.findViewById(R.id.v_click);
                                    TextView tv_dian = (TextView) goodsView.findViewById(R.id.dian_tv);
                                    tv_dian.setVisibility(View.VISIBLE);

                                    // A blank type means the unfiltered list, which gets the
                                    // no-products-added text; any status filter gets the
                                    // no-matching-products text instead.
                                    if (StringUtils.isBlankString(type)) {
                                        v_click.setText("暂未添加商品");
                                    } else {
                                        v_click.setText("您还没有相关商品");  //按 shopProductStatus 筛选时无数据
                                    }

                                    // The button shown on the empty view starts the link lookup in
                                    // helpAddDianPu.
                                    tv_dian.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //点击到帮开店
                                            helpAddDianPu();
                                        }
                                    });

                                    // The empty view appears only while the adapter has no rows,
                                    // which the setNewData call above has just ensured.
                                    adp.setEmptyView(goodsView);
                                    adp.notifyDataSetChanged();

                                } else {
                                    // Example: after three full pages, the fourth request returns
                                    // nothing, this toast shows and pageStart stays 4.
                                    ToastUtil.showShortToast("亲！到底了~");
                                }
                            }
                        }
                    }


                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // On failure the indicators are stopped and a failed later page is
                        // requested again on the next load-more. The list stays as it is.
                        if (pageStart > 1) {
                            // Example: a push raises pageStart from 2 to 3, the request fails,
                            // pageStart drops back to 2, and the next push asks for currPage 3
                            // again. Page 1 is never decremented to 0.
                            pageStart--;
                        }
                        if (srlLayout != null) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);

                        }
                    }
                });
    }

    //点击到一键开店
    private void helpAddDianPu() {
        // Asks getHomeType with code 01 and opens the first entry's noProductLinks in
        // BaseWebActivity as web_url. With no entries or a blank link nothing opens, a non-0000
        // code toasts the server message, and a failure shows nothing.
        RetrofitUtil.getInstance().initRetrofit().getHomeType("01")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TypeBean>(mContext, true) {
                    @Override
                    protected void onSuccess(TypeBean mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            //拿到地址，跳转
                            if (mEntity.getRetData() != null
                                    && mEntity.getRetData().size() > 0
                                    && !StringUtils.isBlankString(mEntity.getRetData().get(0).getNoProductLinks())

                                    ) {
                                Intent intent = new Intent(mContext, BaseWebActivity.class);
                                intent.putExtra("web_url", mEntity.getRetData().get(0).getNoProductLinks());
                                startActivity(intent);
                            }

                        } else {
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }


    @Override
    public void onEventMainThread(EventInfEntity event) {
        // The base handler runs first; only the four filter ids are handled here, and any other id
        // passes through with no reload.
        super.onEventMainThread(event);
        switch (event.id) {
            // All four filter ids run the same steps: productType comes from event.str, the status
            // filter from event.str2, then page 1 is reloaded so the results replace the current
            // rows.
            case R.id.dianpu_date_all:  //全部
                productType = event.str;
                type = event.str2;
                pageStart = 1;
                getGoodsData();
                break;
            case R.id.dianpu_date_shixiao:  //失效
                productType = event.str;
                type = event.str2;
                pageStart = 1;
                getGoodsData();
                break;
            case R.id.dianpu_date_xiajia:  //下架
                productType = event.str;
                type = event.str2;
                pageStart = 1;
                getGoodsData();
                break;
            case R.id.dianpu_date_zaishou:  //在售
                productType = event.str;
                type = event.str2;
                pageStart = 1;
                getGoodsData();
                break;


        }
    }
}
