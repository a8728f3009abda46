/*
 * Shows a monthly report: a summary block and a paged order list for one month chosen from a
 * picker. initData loads the totals and orderListItem loads the list. Both send the same request
 * map, built from currPage, the cached agent ids and the date string from isToday, and both stop
 * the refresh and load-more indicators when they finish. Pull-to-refresh resets currPage to 1 and
 * push-to-load-more increments it. Picking a month resets paging and reloads both.
 */
package com.dorsatix.app.ui.activity.use;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.dorsatix.app.bean.LookHistoryEntity;
import com.dorsatix.app.bean.LookHistoryEntityTJ;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.adapter.use.LookHistoryAdp;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.util.PickerUtil;
import com.dorsatix.app.util.TimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LookHistoryAct extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_hyName)
    TextView tvHyName;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.tb_title)
    RelativeLayout tbTitle;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_guideTotal)
    TextView tvGuideTotal;
    @BindView(R.id.tv_noGuideTotal)
    TextView tvNoGuideTotal;
    @BindView(R.id.tv_noFinishAmountPre)
    TextView tvNoFinishAmountPre;
    @BindView(R.id.tv_finishAmountPre)
    TextView tvFinishAmountPre;
    @BindView(R.id.ll_yugu)
    LinearLayout llYugu;
    @BindView(R.id.rv_look_history)
    RecyclerView rvLookHistory;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_orderList)
    LinearLayout llOrderList;
    @BindView(R.id.srl_layout)
    SuperSwipeRefreshLayout srlLayout;
    private LookHistoryAdp adp;
    /**
     * 1-based page index shared by both requests; the summary call receives it too.
     */
    private int currPage = 1;
    /**
     * Seeds the picker with the last chosen month; updated only when the picked text parses.
     */
    private Calendar selectedDate;
    /**
     * Selected month as text in the yyyy年MM月 pattern; isToday reshapes it into the request date.
     */
    private String today = "";
    private String thisMouth = "";
    /**
     * Last date string built by isToday, rewritten on every request.
     */
    private String todayZhuan;
    /**
     * Chooses which date form isToday builds, and gates orderListItem on refresh and load more.
     */
    private boolean isToDay = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_look_history);
        ButterKnife.bind(this);
        selectedDate = Calendar.getInstance();
        loadFindViews();
        // Summary and list requests are fired one after the other without waiting, so their
        // responses can arrive in either order.
        initData();
        orderListItem();
    }

    /**
     * Sets up the toolbar, the initial month label, the list and the refresh layout's two
     * listeners; runs once from onCreate before the first loads.
     */
    private void loadFindViews() {
        tvTitle.setText("历史收益月报");
        flRight.setVisibility(View.VISIBLE);
        tvRight.setText("日期");
        tvRight.setTextColor(Color.parseColor("#FF666666"));
        tvRight.setTextSize(14);
        // today starts as the current month in the same pattern the picker returns, so isToday
        // handles both sources alike.
        today = TimeUtil.getNowDateTimeType("yyyy年MM月");
        thisMouth = TimeUtil.getNowDateTimeType("yyyy年MM月");
        tvHyName.setText(today + "月报");

        adp = new LookHistoryAdp(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Nested scrolling is turned off, so the list does not dispatch nested scroll events to
        // its parents.
        rvLookHistory.setNestedScrollingEnabled(false);
        rvLookHistory.setLayoutManager(layoutManager);
        rvLookHistory.setAdapter(adp);
        View headView = View.inflate(this, R.layout.head_loading, null);
        View footView = View.inflate(this, R.layout.foot_loading, null);
        srlLayout.setHeaderView(headView);
        srlLayout.setFooterView(footView);
        srlLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onPullEnable(boolean enable) {

            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, so orderListItem replaces the adapter data instead
                // of appending to it.
                currPage = 1;
                initData();
                if (isToDay) {
                    orderListItem();
                }
            }

        });
        srlLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The load-more indicator is cleared at once; the next page is appended by
                // orderListItem, and an empty later page only shows the end-of-list toast.
                srlLayout.setLoadMore(false);
                currPage++;
                initData();
                if (isToDay) {
                    orderListItem();
                }
            }

            @Override
            public void onPushDistance(int distance) {
            }

            @Override
            public void onPushEnable(boolean enable) {
            }
        });
    }

    @Override
    public String pageName() {
        return "查看历史";
    }

    @OnClick({R.id.fl_left, R.id.fl_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_left:
                finish();
                break;
            case R.id.fl_right:
                // The picker opens on selectedDate and returns text in the same yyyy年MM月 pattern
                // that today uses.
                PickerUtil.timePickerDia(this, "yyyy年MM月", selectedDate, new PickerUtil.onTimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String dateTime) {
                        try {
                            // today is assigned before parsing, so if parsing fails the requests
                            // still use the picked month while selectedDate keeps its old value.
                            today = dateTime;
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
                            Date date = sdf.parse(today);
                            selectedDate.setTime(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Both sections are shown again and paging restarts, so the new month's
                        // first page replaces the old list.
                        currPage = 1;
                        llYugu.setVisibility(View.VISIBLE);
                        llOrderList.setVisibility(View.VISIBLE);
                        isToDay = true;
                        orderListItem();

                        tvHyName.setText(dateTime + "月报");
                        currPage = 1;
                        initData();
                    }
                });
                break;
        }
    }

    /**
     * Turns the month string into a request date. When isToDay is set, "YYYY年MM月" becomes
     * "YYYY-MM-01". Otherwise the current day of month is appended without padding, so day 7 gives
     * "YYYY-MM-7".
     */
    private String isToday() {
        if (isToDay) {
            String toDay = today.replace("年", "-").replace("月", "-" + "01" + "");
            todayZhuan = toDay;
            return toDay;
        } else {
            Calendar cal = Calendar.getInstance();
            int day = cal.get(Calendar.DAY_OF_MONTH);
            String toDay = today.replace("年", "-").replace("月", "-" + day + "");
            todayZhuan = toDay;
            return toDay;
        }
    }

    /**
     * Fetches the month summary; the map reads currPage and isToday at call time, so those must be
     * set before calling.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        // 20 rows per page; pageStart carries currPage.
        map.put("pageSize", 20);
        map.put("pageStart", currPage);
        map.put("selectFlag", "02");
        map.put("tenantId", HuangCache.getAgent().tenantId);
        map.put("today", isToday());
        map.put("userId", HuangCache.getAgent().userId);
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getZYLookHistoryTJ(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LookHistoryEntityTJ>(this, true) {
                    @Override
                    protected void onSuccess(LookHistoryEntityTJ lookHistoryEntityTJ) throws Exception {
                        // Indicators are cleared on success and on failure alike, guarded against
                        // a null view field.
                        if (srlLayout != null) {
                            srlLayout.setRefreshing(false);
                            srlLayout.setLoadMore(false);
                        }
                        // Only a retCode of "0000" updates the summary; any other code shows
                        // retMsg as a toast. The first element of retData carries all five
                        // figures, and the four amounts are prefixed with ￥.
                        if ("0000".equals(lookHistoryEntityTJ.getRetCode())) {
                            LookHistoryEntityTJ.RetDataBean retData = lookHistoryEntityTJ.getRetData().get(0);
                            if (retData != null) {
                                tvTotal.setText(retData.getTotal());
                                tvGuideTotal.setText("￥" + retData.getGuideTotal());
                                tvNoGuideTotal.setText("￥" + retData.getNoGuideTotal());
                                tvNoFinishAmountPre.setText("￥" + retData.getNoFinishAmountPre());
                                tvFinishAmountPre.setText("￥" + retData.getFinishAmountPre());
                            }
                        } else {
                            ToastUtil.showShortToast(lookHistoryEntityTJ.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (srlLayout != null) {
                            srlLayout.setRefreshing(false);
                            srlLayout.setLoadMore(false);
                        }
                    }
                });

    }

    /**
     * Fetches one page of the month's orders with the same map as initData, but through
     * getZYLookHistory.
     */
    private void orderListItem() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", 20);
        map.put("pageStart", currPage);
        map.put("selectFlag", "02");
        map.put("tenantId", HuangCache.getAgent().tenantId);
        map.put("today", isToday());
        map.put("userId", HuangCache.getAgent().userId);
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getZYLookHistory(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LookHistoryEntity>(this, true) {
                    @Override
                    protected void onSuccess(LookHistoryEntity lookHistoryEntity) throws Exception {
                        if (srlLayout != null) {
                            srlLayout.setRefreshing(false);
                            srlLayout.setLoadMore(false);
                        }
                        // Non-empty data on page 1 replaces the list, and later pages append. An
                        // empty page 1 clears the list and installs an empty view with a no-orders
                        // message. An empty later page shows an end-of-list toast only if rows
                        // already exist.
                        if ("0000".equals(lookHistoryEntity.getRetCode())) {
                            if (lookHistoryEntity.getRetData() != null && lookHistoryEntity.getRetData().size() > 0) {
                                llOrderList.setVisibility(View.VISIBLE);
                                if (currPage == 1) {
                                    adp.setNewData(lookHistoryEntity.getRetData());
                                } else {
                                    adp.addData(lookHistoryEntity.getRetData());
                                }
                            } else {
                                if (currPage > 1) {
                                    if (adp.getData() != null && adp.getData().size() > 0) {
                                        ToastUtil.showShortToast("亲！到底了~");
                                    }
                                } else {
                                    adp.setNewData(lookHistoryEntity.getRetData());
                                    // Inflated against the list's parent for its layout params
                                    // without attaching it; the adapter then uses it as the empty
                                    // view.
                                    View goodsView = LayoutInflater.from(LookHistoryAct.this).inflate(R.layout.goods_not_null, (ViewGroup) rvLookHistory.getParent(), false);
                                    TextView pointTv = goodsView.findViewById(R.id.v_click);
                                    pointTv.setText("当月暂无订单");
                                    adp.setEmptyView(goodsView);
                                }
                                // Forces a redraw after either empty-result branch.
                                adp.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showShortToast(lookHistoryEntity.getRetMsg());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Failures stop the indicators and step currPage back after a failed load
                        // more; the list and summary keep what they showed.
                        if (currPage > 1) {
                            currPage--;
                        }
                        if (srlLayout != null) {
                            srlLayout.setRefreshing(false);
                            srlLayout.setLoadMore(false);
                        }
                    }
                });

    }
}
