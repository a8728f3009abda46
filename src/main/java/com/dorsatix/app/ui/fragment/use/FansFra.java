/*
 * Shows a paged list of fans in a RecyclerView, fetched from the server 20 at a time. The type
 * argument from the fragment's arguments is sent with every request and also decides whether items
 * get marked and become clickable. Pulling down resets pageStart to 1 and reloads, and pushing up
 * increments it and fetches the next page. Each response either replaces or extends listFans
 * before it is handed to the adapter, and the request callbacks rely on the adapter and refresh
 * layout set up in initView.
 */
package com.dorsatix.app.ui.fragment.use;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.MyFansEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.activity.use.MyFansLeiJiAct;
import com.dorsatix.app.ui.adapter.use.MyFansAdp;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.base.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FansFra extends BaseFragment {

    @BindView(R.id.srl_layout)
    SuperSwipeRefreshLayout srlLayout;
    @BindView(R.id.rv_fans)
    RecyclerView rvFans;
    /**
     * Holds every fan loaded so far across pages; adapter positions index into it, so it must stay
     * the list passed to setNewData.
     */
    List<MyFansEntity.RetDataBean> listFans;
    private MyFansAdp adp;
    /**
     * One-based page index sent to the server; refresh, load-more and failure handling all move
     * it.
     */
    private int pageStart = 1;
    /**
     * Stays empty unless the arguments carry a non-empty type; the value "02" turns on item
     * marking and click navigation.
     */
    private String type = "";
    public boolean isLJ;
    private BaseActivity act;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        act = (BaseActivity) getActivity();
        // An empty or missing type string leaves the field at its empty default, so the request
        // still sends a type key.
        if (!TextUtils.isEmpty(getArguments().getString("type")))
            type = getArguments().getString("type");
    }

    @Override
    public View createView() {
        View view = LayoutInflater.from(act).inflate(R.layout.fra_my_fans, null, false);
        return view;
    }

    @Override
    protected void initView() {
        View headView = View.inflate(act, R.layout.head_loading, null);
        View footView = View.inflate(act, R.layout.foot_loading, null);
        srlLayout.setHeaderView(headView);
        srlLayout.setFooterView(footView);
        srlLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the success handler replace the list instead of
                // appending to it.
                pageStart = 1;
                getFansOrder();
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
                // The load-more spinner is stopped at once and the page is advanced before the
                // request; with pageStart moving to 2, the next 20 items are requested and
                // appended.
                srlLayout.setLoadMore(false);
                pageStart++;
                getFansOrder();
            }

            @Override
            public void onPushDistance(int distance) {
            }

            @Override
            public void onPushEnable(boolean enable) {
            }
        });

        adp = new MyFansAdp(act);
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFans.setLayoutManager(layoutManager);
        rvFans.setAdapter(adp);
        adp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child click opens the detail screen only for type "02", passing the fan at the
                // same position in listFans.
                if (TextUtils.equals("02", type)){
                    startActivity(new Intent(act, MyFansLeiJiAct.class).putExtra("fans",listFans.get(position)));
                }
            }
        });
    }

    @Override
    protected void initData() {

        // isLJ is recomputed only when a type argument is present; otherwise it keeps its previous
        // value, false by default.
        if (!TextUtils.isEmpty(getArguments().getString("type"))) {
            if (TextUtils.equals("02", getArguments().getString("type")))
                isLJ = true;
            else
                isLJ = false;
        }

        getFansOrder();
    }


    /**
     * @Note 我的粉丝--粉丝列表
     */
    public void getFansOrder() {
        Map<String, Object> map = new HashMap<>();
        // With pageSize 20, page 3 asks for the items after the first 40.
        map.put("pageSize", 20);
        map.put("pageStart", pageStart);
        map.put("tenantId", HuangCache.getAgent().tenantId);
        map.put("type", type);
        map.put("userId", HuangCache.getAgent().userId);
        RetrofitUtil.getInstance().initRetrofit().getMyFans(map)
                .subscribeOn(Schedulers.io()) //在子线程中执行网络请求
                .observeOn(AndroidSchedulers.mainThread()) //在主线程中执行结果回调
                .subscribe(new BaseObserver<MyFansEntity>(act, true) {
                    @Override
                    protected void onSuccess(MyFansEntity entity) throws Exception {
                        // The refresh layout is checked for null because the response may arrive
                        // after the bound views have been cleared.
                        if (srlLayout != null) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);
                        }
                        // Any other return code leaves the list and adapter untouched; only the
                        // spinners have been stopped.
                        if ("0000".equals(entity.getRetCode())) {
                            if (entity.getRetData() != null && entity.getRetData().size() > 0) {
                                // Page 1 or a first load replaces the list with the response, and
                                // later pages append to it, so two loads of 20 give 40 items.
                                if (pageStart == 1 || listFans == null) {
                                    listFans = new ArrayList<>();
                                    listFans = entity.getRetData();
                                } else {
                                    listFans.addAll(entity.getRetData());
                                }
                                // The loop revisits every item, earlier pages included, and marks
                                // each one only when type is "02".
                                for (int i = 0; i < listFans.size(); i++) {
                                    if ("02".equals(type))
                                        listFans.get(i).setLjOrder("xianshi");
                                }
                                adp.setNewData(listFans);

                            } else {
                                // An empty later page keeps the items already shown and only shows
                                // a short toast.
                                if (pageStart > 1) {
                                    adp.notifyDataSetChanged();
                                    ToastUtil.showShortToast("亲！到底了~");

                                } else {
                                    // An empty first page clears both the kept list and the
                                    // adapter's data, then installs an empty view whose label is
                                    // set in code.
                                    if (listFans != null)
                                        listFans.clear();
                                    adp.getData().clear();
                                    // Passing the list's parent with attachToRoot false gives the
                                    // empty view correct layout params without attaching it to
                                    // that parent.
                                    View goodsView = LayoutInflater.from(act).inflate(R.layout.goods_not_null, (ViewGroup) rvFans.getParent(), false);
                                    TextView tv = (TextView) goodsView.findViewById(R.id.v_click);
                                    tv.setText("您还没有相关粉丝");
                                    adp.setEmptyView(goodsView);
                                    adp.notifyDataSetChanged();
                                }
                            }

                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // On failure the spinners stop, a load-more page index is stepped back
                        // and the shown data is kept.
                        if (pageStart > 1)
                            pageStart--;
                        if (srlLayout != null) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);
                        }
                    }
                });
    }

}
