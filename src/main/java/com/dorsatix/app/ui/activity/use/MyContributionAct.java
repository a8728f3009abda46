/*
 * Shows a paged ranking of fans by estimated commission contribution for one month, starting with
 * the current month. today holds the month label, currPage the page, and selectedDate the month
 * the picker opens on. Pull-to-refresh, push-to-load-more and picking a month each adjust this
 * state and then call getLoadDate. getLoadDate turns the label into a first-of-month date string
 * and requests 20 rows per page. It replaces the adapter data for page 1 and appends it for later
 * pages. Both the success and the failure callbacks end the refresh and load-more indicators.
 */
package com.dorsatix.app.ui.activity.use;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.MyContributionEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.adapter.use.MyContributionAdp;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.view.DividerItemDecorationRV;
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

/**
 * 类说明：我的粉丝贡献排行
 */

public class MyContributionAct extends BaseActivity {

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
    @BindView(R.id.tv_title_time)
    TextView tvTitleTime;
    //RecyclerView
    @BindView(R.id.rv_contribution)
    RecyclerView rvContribution;
    @BindView(R.id.srl_layout)
    SuperSwipeRefreshLayout srlLayout;

    //数据
    private MyContributionAdp adp;
    /**
     * 1-based page number, sent as pageStart. It is reset to 1 whenever the list should start
     * over.
     */
    private int currPage = 1;

    /**
     * Passed to the picker so it opens on the last chosen month. It is updated in place when a
     * month is picked.
     */
    private Calendar selectedDate;
    /**
     * Month label in the yyyy年MM月 pattern. It feeds both the header text and the date sent with
     * the request.
     */
    private String today = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_contribution);
        ButterKnife.bind(this);
        selectedDate = Calendar.getInstance();
        loadFindViews();
        getLoadDate();
    }

    private void loadFindViews() {
        tvTitle.setText("粉丝贡献排行");
        flRight.setVisibility(View.VISIBLE);
        tvRight.setText("日期");
        tvRight.setTextColor(Color.parseColor("#FF666666"));
        tvRight.setTextSize(14);

        flRight.setVisibility(View.VISIBLE);

        // Sets the month label before the first getLoadDate call in onCreate, which converts this
        // label into the request date.
        today = TimeUtil.getNowDateTimeType("yyyy年MM月");
        tvTitleTime.setText(today + "预估佣金贡献排行");

        adp = new MyContributionAdp(MyContributionAct.this);
        LinearLayoutManager orderLayoutManager = new LinearLayoutManager(mContext);
        orderLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContribution.addItemDecoration(new DividerItemDecorationRV(0, 20));
        rvContribution.setLayoutManager(orderLayoutManager);
        rvContribution.setAdapter(adp);

        View headView2 = View.inflate(MyContributionAct.this, R.layout.head_loading, null);
        View footView2 = View.inflate(MyContributionAct.this, R.layout.foot_loading, null);
        //添加头部和底部
        srlLayout.setHeaderView(headView2);
        srlLayout.setFooterView(footView2);
        srlLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1, so the response replaces the list instead of
                // adding to it.
                currPage = 1;
                getLoadDate();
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
                // The load-more indicator is cleared before the next page is requested, and the
                // response callbacks clear it again.
                srlLayout.setLoadMore(false);
                currPage++;
                getLoadDate();
            }

            @Override
            public void onPushDistance(int i) {

            }

            @Override
            public void onPushEnable(boolean b) {

            }
        });

    }

    @Override
    public String pageName() {
        return "粉丝贡献度排行";
    }

    @OnClick({R.id.fl_left, R.id.fl_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_left:
                finish();
                break;
            case R.id.fl_right:

                // The picker uses the same yyyy年MM月 pattern as today, so the string it returns can
                // be parsed back below.
                PickerUtil.timePickerDia(MyContributionAct.this, "yyyy年MM月", selectedDate, new PickerUtil.onTimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String data) {
                        today = data;
                        try {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
                            // If parsing fails, today still takes the picked label, but
                            // selectedDate keeps its previous month.
                            Date date = sdf.parse(today);
                            selectedDate.setTime(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        tvTitleTime.setText(data + "预估佣金贡献排行");
                        // 新的月份从第一页开始加载
                        currPage = 1;
                        getLoadDate();
                    }
                });
                break;
        }
    }


    private void getLoadDate() {
        //yyyy年MM月 转为 yyyy-MM-01
        String todayzhuan = today.replace("年", "-").replace("月", "-01");
        Map<String, Object> maps = new HashMap<>();
        // The page size is fixed at 20. pageStart carries currPage directly, not a row offset.
        maps.put("pageSize", 20);
        maps.put("pageStart", currPage);
        maps.put("selectFlag", "01");
        maps.put("tenantId", HuangCache.getAgent().tenantId);
        maps.put("today", todayzhuan);
        maps.put("userId", HuangCache.getAgent().userId);
        RetrofitUtil.getInstance().initRetrofit()
                .getZYFansContribution(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyContributionEntity>(MyContributionAct.this, true) {
                    @Override
                    protected void onSuccess(MyContributionEntity entity) throws Exception {
                        // Both indicators are turned off whatever the outcome, before the return
                        // code is examined.
                        if (srlLayout != null) {
                            srlLayout.setRefreshing(false);
                            srlLayout.setLoadMore(false);
                        }
                        if ("0000".equals(entity.getRetCode())) {//请求成功
                            if (entity.getRetData() != null && entity.getRetData().size() > 0) {
                                // Page 1 replaces the list and later pages append to it. Example:
                                // after a refresh, page 1's 20 rows replace the old contents; the
                                // next load-more sends pageStart 2 and adds its rows below them.
                                if (currPage == 1) {
                                    adp.setNewData(entity.getRetData());
                                } else {
                                    adp.addData(entity.getRetData());
                                }
                            } else {
                                // An empty page after the first means the end was reached: a toast
                                // is shown and the list is kept. An empty first page clears the
                                // list instead.
                                if (currPage > 1) {
                                    if (adp != null) {
                                        ToastUtil.showShortToast("亲！到底了~");
                                    }
                                } else {
                                    adp.setNewData(entity.getRetData());
                                }
                                adp.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showShortToast(entity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // On failure the two indicators are reset and a later page is stepped back
                        // so it can be requested again; the list is left as it was.
                        if (srlLayout != null) {
                            srlLayout.setRefreshing(false);
                            srlLayout.setLoadMore(false);
                        }
                        if (currPage > 1) {
                            currPage--;
                        }
                    }
                });
    }
}
