/*
 * Shows a paged product list for a product group passed in through the fragment arguments, with
 * pull-to-refresh and push-to-load-more. onCreate reads the serialized entry; initData hands it to
 * setDate, which builds the adapter and its click handlers and sends the first request through
 * seachDate. The group object from the entry is reused as the request parameter map for every
 * page. currPage is shared by the refresh, load-more and failure paths and decides whether results
 * replace or extend the list.
 */
package com.dorsatix.app.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.home.HomeNeiEntity;
import com.dorsatix.app.bean.home.HomeSelectEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.activity.details.JdDetailActivity;
import com.dorsatix.app.ui.activity.details.PddDetailActivity;
import com.dorsatix.app.ui.activity.details.TBInfoDetailActivity;
import com.dorsatix.app.ui.adapter.zhuanti.ZhuanTAdaapter;
import com.dorsatix.app.ui.base.BaseFragment2;
import com.dorsatix.app.util.JumpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ZhuanTiFragment extends BaseFragment2 {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.view_ll)
    LinearLayout view;
    @BindView(R.id.srl_layout)
    SuperSwipeRefreshLayout homeSwipre;
    private String templateId = "";
    /**
     * seachDate casts this to a Map and writes paging and user keys into it, so it serves as the
     * request body for every page.
     */
    private Object prgroupObject;
    /**
     * Page 1 replaces the list and higher pages append. Example: after two load-mores it is 3, and
     * a failure on that request rolls it back to 2.
     */
    private int currPage = 1;
    HomeNeiEntity.RetDataBean mPostList;
    private ZhuanTAdaapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments is used without a check, so the fragment must be created with an arguments
        // bundle; a missing postBean only makes setDate return early.
        mPostList = (HomeNeiEntity.RetDataBean) bundle.getSerializable("postBean");
        templateId = bundle.getString("templateId");
    }

    @Override
    public View createView() {
        return mInflater.inflate(R.layout.iten_zhuanti, mContainer, false);
    }


    @Override
    protected void initData() {
        // setDate sends the first request itself; the listeners below only handle later pulls.
        setDate(mPostList);


        View headView = View.inflate(mContext,R.layout.head_loading,null);
        View footView = View.inflate(mContext,R.layout.foot_loading,null);
        homeSwipre.setHeaderView(headView);
        homeSwipre.setFooterView(footView);
        homeSwipre.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes onSuccess replace the adapter data instead of
                // appending.
                currPage = 1;
                seachDate(prgroupObject);
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });

        homeSwipre.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Clears the load-more state, then advances the page; onFailure undoes the
                // increment if the request fails.
                homeSwipre.setLoadMore(false);
                currPage++;
                seachDate(prgroupObject);

            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {

            }
        });

    }

    /**
     * With a null entry no adapter is created and prgroupObject stays null, so later refresh and
     * load-more calls to seachDate only stop the spinners.
     */
    private void setDate(HomeNeiEntity.RetDataBean mEntity) {
        if (mEntity==null){
            return;
        }
        prgroupObject = mEntity.getProductGroup();
        mAdapter = new ZhuanTAdaapter(mContext);
        LinearLayoutManager layoutaoManager = new LinearLayoutManager(mContext);
        layoutaoManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutaoManager);
        recycler.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.add_shop://加入购物车
                        // Items with platform "05" are added to the cart under "01"; every other
                        // code is passed through unchanged.
                        if ("05".equals(mAdapter.getData().get(position).getPlatform())) {
                            JumpUtil.addShop(mContext, mAdapter.getData().get(position).getGoods_id(), "01");
                        } else {
                            JumpUtil.addShop(mContext, mAdapter.getData().get(position).getGoods_id(), mAdapter.getData().get(position).getPlatform());
                        }
                        break;
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routes by platform code: "01" and "05" both open TBInfoDetailActivity with item
                // id, title and that code, "02" opens JdDetailActivity with sku id and image, "03"
                // opens PddDetailActivity; "04" and any unknown code only show a toast.
                switch (mAdapter.getData().get(position).getPlatform()) {
                    case "01"://淘宝
                        Intent tbintent = new Intent(mContext, TBInfoDetailActivity.class);
                        tbintent.putExtra("item_id", mAdapter.getData().get(position).getGoods_id());
                        tbintent.putExtra("title", mAdapter.getData().get(position).getGoods_name());
                        tbintent.putExtra("platform", "01");
                        startActivity(tbintent);
                        break;
                    case "02"://京东
                        Intent jdintent = new Intent(mContext, JdDetailActivity.class);
                        jdintent.putExtra("skuId", mAdapter.getData().get(position).getGoods_id());
                        jdintent.putExtra("goodsPhotourl", mAdapter.getData().get(position).getImage_url());
                        startActivity(jdintent);
                        break;
                    case "03"://拼多多
                        Intent pddintent = new Intent(mContext, PddDetailActivity.class);
                        pddintent.putExtra("goodsId", mAdapter.getData().get(position).getGoods_id());
                        startActivity(pddintent);
                        break;
                    case "04":
                        ToastUtil.showShortToast("异常");
                        break;
                    case "05":
                        Intent pddintent1 = new Intent(mContext, TBInfoDetailActivity.class);
                        pddintent1.putExtra("item_id", mAdapter.getData().get(position).getGoods_id());
                        pddintent1.putExtra("title", mAdapter.getData().get(position).getGoods_name());
                        pddintent1.putExtra("platform", "05");
                        startActivity(pddintent1);
                        break;
                    default:
                        ToastUtil.showShortToast("异常");
                        break;
                }
            }
        });

        seachDate(mEntity.getProductGroup());
    }

    @Override
    protected void initView() {

    }

    private void seachDate(Object mBean) {
        // Without a group there is nothing to request, so the spinners are stopped and the method
        // returns; homeSwipre is checked in case it is not bound.
        if (mBean == null) {
            if (null!=homeSwipre) {
                homeSwipre.setLoadMore(false);
                homeSwipre.setRefreshing(false);
            }
            return;
        }
        // The group must be a Map. The keys below are written into that same object, so page_no is
        // overwritten with the current page on each call.
        Map<String, Object> mMap = (Map) mBean;
        mMap.put("tenantId", "10000");
        mMap.put("userId", HuangCache.getAgent().userId);
        mMap.put("operation", "02");
        mMap.put("page_no", currPage);
        mMap.put("page_size", "10");
        // The request runs on an IO thread and its result is delivered on the main thread, so the
        // callbacks can touch views and the adapter directly.
        RetrofitUtil.getInstance().initRetrofit().getHomeSeach(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeSelectEntity>(mContext, false) {
                    @Override
                    protected void onSuccess(HomeSelectEntity mEntity) throws Exception {
                        if (null!=homeSwipre){
                            homeSwipre.setLoadMore(false);
                            homeSwipre.setRefreshing(false);
                        }
                        // Only "0000" counts as success; any other code shows the server's message
                        // and leaves the list as it is.
                        if ("0000".equals(mEntity.getRetCode())) {
                            if (mEntity.getRetData() != null && mEntity.getRetData().size() > 0) {
                                if (currPage == 1) {//首页刷新
                                    mAdapter.setNewData(mEntity.getRetData());
                                } else {
                                    mAdapter.addData(mEntity.getRetData());
                                }
                            } else {
                                // An empty first page hides the whole swipe layout; an empty later
                                // page only shows a toast.
                                if (currPage == 1) {//首页刷新
                                    homeSwipre.setVisibility(View.GONE);
                                } else {
                                    ToastUtil.showShortToast("亲！到底了~");
                                }
                            }
                        } else {
                            ToastUtil.showShortToast(mEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // On failure the spinners are reset and a load-more page number is rolled
                        // back so the same page is requested again.
                        if (currPage > 1) {
                            // Example: a failure on page 3 leaves currPage at 2, so the next
                            // load-more increments it back to 3.
                            currPage--;
                        }
                        if (null!=homeSwipre) {
                            homeSwipre.setLoadMore(false);
                            homeSwipre.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any refresh or load-more animation as the view is torn down, if homeSwipre is
        // bound.
        if (null!=homeSwipre) {
            homeSwipre.setLoadMore(false);
            homeSwipre.setRefreshing(false);
        }
    }
}
