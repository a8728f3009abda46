/*
 * Shows the user's e-commerce orders, 20 per page, filtered by a status chosen from tabs. onCreate
 * shows the tip bar, then getFansDateView builds the tabs, the pull-to-refresh layout and the
 * adapter, and initData loads page 1. currPage and status are the shared state. Selecting a tab or
 * pulling to refresh resets currPage to 1, pushing to load more increments it, and every path ends
 * in initData. The callback replaces the list on page 1 and appends on later pages, showing an
 * empty view or an end-of-list toast when a page comes back empty.
 */
package com.dorsatix.app.ui.activity.use;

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

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.OrdinaryOrderEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.adapter.use.OrdinaryOrderAdp;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.view.MarqueTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrdinaryOrderAct extends BaseActivity {
    @BindView(R.id.iv_ts)
    ImageView ivTs;
    @BindView(R.id.ll_ts)
    LinearLayout llTs;
    @BindView(R.id.pao_deng)
    MarqueTextView pao_deng;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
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
    @BindView(R.id.rv_i_order)
    RecyclerView rvIOrder;
    @BindView(R.id.srl_layout)
    SuperSwipeRefreshLayout srlLayout;
    private List<String> list_Title;
    private OrdinaryOrderAdp adp;
    /**
     * One-based page number sent as "page". A value of 1 also tells the callback to replace the
     * list instead of appending.
     */
    private int currPage = 1;
    /**
     * Filter code sent to the server. It is "" for the first tab, and tabIndex sets it from the
     * tab position otherwise.
     */
    private String status = "";
    @BindView(R.id.ll_iorder)
    LinearLayout llIorder;

    @Override
    public String pageName() {
        return "电商购物订单";
    }

    protected void initView() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_orderinary_order);
        ButterKnife.bind(OrdinaryOrderAct.this);
        llTs.setVisibility(View.VISIBLE);
        getFansDateView();
        initData();
    }

    //初始化标题、标签、刷新控件和列表
    public void getFansDateView() {
        tvTitle.setText("电商购物订单");
        flRight.setVisibility(View.GONE);
        pao_deng.setSelected(true);

        list_Title = new ArrayList<>();
        list_Title.add("全部");
        list_Title.add("已付款");
        list_Title.add("已失效");
        // The two extra tabs are added only when the cached agent's weight is not "0". With weight
        // "0" there are three tabs, so tabIndex never receives 3 or 4.
        if (!TextUtils.equals("0", HuangCache.getAgent().weight)) {
            list_Title.add("待结算");//待结算
            list_Title.add("已结算");//已结算
        }
        // The tabs are added before the listener is registered, so any selection made while adding
        // them fires no callback. onCreate's own initData call loads the first page instead.
        for (int i = 0; i < list_Title.size(); i++) {
            tbIOrder.addTab(tbIOrder.newTab().setText(list_Title.get(i)));
        }

        // Only onTabSelected triggers a load. Reselecting the current tab just logs and does not
        // reload.
        tbIOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("TAG-onTabSelected", "tab position:" + tab.getPosition());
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
        srlLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing resets to page 1, so the callback replaces the adapter's data instead
                // of appending to it.
                currPage = 1;
                initData();
            }

            @Override
            public void onPullDistance(int i) {
            }

            @Override
            public void onPullEnable(boolean b) {
            }
        });

        srlLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // currPage is incremented before the request, and onFailure lowers it again.
                // Nothing lowers it on an empty page. For example, if page 3 comes back empty,
                // currPage stays 3 and the next push asks for page 4.
                srlLayout.setLoadMore(false);
                currPage++;
                initData();
            }

            @Override
            public void onPushDistance(int i) {
            }

            @Override
            public void onPushEnable(boolean b) {
            }
        });

        adp = new OrdinaryOrderAdp(OrdinaryOrderAct.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(OrdinaryOrderAct.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvIOrder.setLayoutManager(layoutManager);
        rvIOrder.setAdapter(adp);
    }

    /**
     * Maps tab positions 0 to 4 to the status values "", "01", "02", "03" and "04", then resets to
     * page 1 and reloads. An index above 4 leaves status unchanged but still reloads.
     */
    private void tabIndex(int index) {
        switch (index) {
            case 0://全部
                status = "";
                break;
            case 1://已付款
                status = "01";
                break;
            case 2://已失效
                status = "02";
                break;
            case 3://待结算
                status = "03";
                break;
            case 4://已结算
                status = "04";
                break;
        }
        currPage = 1;
        initData();
    }

    @OnClick({R.id.fl_left, R.id.iv_ts})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_left:
                finish();
                break;
            case R.id.iv_ts:
                // Hides the tip bar that onCreate made visible. Nothing on this screen shows it
                // again.
                llTs.setVisibility(View.GONE);

                break;
        }
    }

    //拉取列表
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        // Each request asks for 20 rows of the current page and status, along with tenantId and
        // userId from the cached agent.
        map.put("limit", 20);
        map.put("page", currPage);
        map.put("status", status);
        map.put("tenantId", HuangCache.getAgent().tenantId);
        map.put("userId", HuangCache.getAgent().userId);
        RetrofitUtil.getInstance().initRetrofit().getOrdinaryOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrdinaryOrderEntity>(OrdinaryOrderAct.this, true) {
                    @Override
                    protected void onSuccess(OrdinaryOrderEntity entity) throws Exception {
                        // Both indicators are stopped before retCode is checked, so they stop even
                        // when the server reports an error.
                        if (srlLayout != null) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);
                        }
                        // Any retCode other than "0000" changes nothing beyond the indicators, and
                        // no message is shown.
                        if ("0000".equals(entity.getRetCode())) {
                            if (entity.getRetData() != null && entity.getRetData().size() > 0) {
                                llIorder.setBackgroundResource(R.color.colorProjectBackground);
                                // For example, a page 1 of 20 rows replaces the earlier list, as
                                // after switching tabs. A page 2 of 20 rows is appended, giving 40
                                // rows.
                                if (currPage == 1) {
                                    adp.setNewData(entity.getRetData());
                                } else {
                                    adp.addData(entity.getRetData());
                                }
                            } else {
                                // An empty later page keeps the existing rows and only tells the
                                // user that the end has been reached.
                                if (currPage > 1) {
                                    adp.notifyDataSetChanged();
                                    ToastUtil.showShortToast("亲！到底了~");
                                } else {
                                    // An empty first page clears the adapter's data and switches
                                    // the background. It then installs an empty view with a
                                    // message, inflated against the RecyclerView's parent without
                                    // attaching it.
                                    llIorder.setBackgroundResource(R.color.title_bg_color);
                                    adp.getData().clear();
                                    View emptyView = LayoutInflater.from(OrdinaryOrderAct.this).
                                            inflate(R.layout.goods_not_null, (ViewGroup) rvIOrder.getParent(), false);
                                    TextView textView = (TextView) emptyView.findViewById(R.id.v_click);
                                    textView.setText("您还没有相关订单");
                                    adp.setEmptyView(emptyView);
                                    adp.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // On failure the indicators are reset and a later page is stepped back so
                        // the next push asks for it again. The list keeps its current rows.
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
}
