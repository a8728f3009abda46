/*
 * Shows one fan's profile, passed in as the "fans" intent extra, above a list of that fan's
 * records loaded page by page through getMyFans. onCreate reads the extra before findViews fills
 * the header and wires the refresh layout, and before getFansOrder requests the first page.
 * Pulling down resets pageStart to 1 and requests it again. Pushing up increments pageStart and
 * requests the next page. pageStart is shared between the listeners and onSuccess, and it decides
 * whether a response replaces the adapter's data or is appended to it.
 */
package com.dorsatix.app.ui.activity.use;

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
import com.dorsatix.app.bean.MyFansEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.adapter.use.MyFansLeiJiAdp;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.util.TimeUtil;
import com.dorsatix.library.util.PhoneUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MyFansLeiJiAct extends BaseActivity {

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
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_memberName)
    TextView tvMemberName;
    @BindView(R.id.tv_userPhone)
    TextView tvUserPhone;
    @BindView(R.id.tv_registerTime)
    TextView tvRegisterTime;
    @BindView(R.id.tv_invacationNumber)
    TextView tvInvacationNumber;
    @BindView(R.id.tv_orderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.rv_fans)
    RecyclerView rvFans;
    @BindView(R.id.srl_layout)
    SuperSwipeRefreshLayout srlLayout;

    /**
     * Set once in onCreate from the intent; findViews and getFansOrder both read it afterwards.
     */
    private MyFansEntity.RetDataBean item;

    private MyFansLeiJiAdp adp;

    /**
     * The 1-based page sent to the server. Refresh sets it back to 1, load-more adds 1, and
     * onSuccess compares it with 1 to choose between replacing and appending.
     */
    private int pageStart = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fans_leiji);
        ButterKnife.bind(this);
        // This must run before findViews and getFansOrder, because both of them read item.
        item = (MyFansEntity.RetDataBean) getIntent().getSerializableExtra("fans");
        findViews();
        // The first request goes out with pageStart still 1, so its result replaces the adapter's
        // empty data.
        getFansOrder();
    }

    private void loadDate() {
    }

    @Override
    public String pageName() {
        return "累计订单";
    }

    private void findViews() {
        tvTitle.setText("我的粉丝");
        // When the extra is absent, the header views keep their layout defaults.
        if (item != null) {
            tvNickName.setText(item.getNickName());
            tvOrderNumber.setText("累计订单 " + item.getOrderNumber());
            tvMemberName.setText(item.getMemberName());
            tvInvacationNumber.setText("推荐人数：" + item.getInvacationNumber());
            tvUserPhone.setText(PhoneUtil.phoneToDate(item.getUserPhone()));
            tvRegisterTime.setText(TimeUtil.switchYMDTime(item.getRegisterTime()));
        }

        // The header and footer are inflated with no parent because the refresh layout adds them
        // itself.
        View headView = View.inflate(this, R.layout.head_loading, null);
        View footView = View.inflate(this, R.layout.foot_loading, null);
        srlLayout.setHeaderView(headView);
        srlLayout.setFooterView(footView);
        srlLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 before the request makes onSuccess replace the list instead of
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
                // The footer indicator is cleared before the request; both callbacks clear it
                // again when the response arrives.
                srlLayout.setLoadMore(false);
                // The page is advanced before the request is made, e.g. from 2 to 3, so the new
                // request asks for page 3.
                pageStart = pageStart + 1;
                getFansOrder();
            }

            @Override
            public void onPushDistance(int distance) {
                return;
            }

            @Override
            public void onPushEnable(boolean enable) {
                return;
            }
        });


        // The adapter starts with no data; the first successful response fills it.
        adp = new MyFansLeiJiAdp(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFans.setLayoutManager(linearLayoutManager);
        rvFans.setAdapter(adp);
    }

    /**
     * Sends one page request of 20 records for item's user, with the tenant id read from
     * HuangCache. The request runs on the io scheduler and delivers its result on the main thread,
     * so the callbacks can update views directly.
     */
    public void getFansOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", 20);
        map.put("pageStart", pageStart);
        map.put("tenantId", HuangCache.getAgent().tenantId);
        map.put("type", "02");
        map.put("userId", item.getUserId());
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getMyFans(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyFansEntity>(this, true) {
                    @Override
                    protected void onSuccess(MyFansEntity entity) throws Exception {

                        // Both indicators are stopped whichever gesture started the request, and
                        // only while the layout reference is still set.
                        if (srlLayout != null) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);
                        }
                        // The list changes only when the response's retCode is "0000"; any other
                        // code just stops the indicators.
                        if ("0000".equals(entity.getRetCode())){
                            if (entity.getRetData() != null
                                    && entity.getRetData().size() > 0) {
                                // With data, page 1 replaces the list and any later page, e.g.
                                // page 3, is appended after the rows already shown.
                                if (pageStart == 1) {
                                    adp.setNewData(entity.getRetData());
                                } else {
                                    adp.addData(entity.getRetData());
                                }
                            } else {
                                // An empty later page keeps the rows already shown and shows a
                                // toast. pageStart stays at the empty page's number, so the next
                                // load-more asks for the page after it.
                                if (pageStart > 1) {
                                    adp.notifyDataSetChanged();
                                    ToastUtil.showShortToast("亲！到底了~");
                                } else {
                                    // An empty first page clears any rows left from an earlier
                                    // load and shows an empty view with its own message.
                                    adp.getData().clear();
                                    // The empty view is inflated against rvFans's parent to get
                                    // matching layout parameters, but it is not attached there;
                                    // the adapter shows it.
                                    View empty = LayoutInflater.from(MyFansLeiJiAct.this).inflate(R.layout.goods_not_null, (ViewGroup) rvFans.getParent(), false);
                                    TextView textView = (TextView) empty.findViewById(R.id.v_click);
                                    textView.setText("您还没有相关粉丝");
                                    adp.setEmptyView(empty);
                                    adp.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A failed request stops the indicators and steps pageStart back, so the
                        // failed page is asked for again; the list stays as it was.
                        if (srlLayout != null) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);
                        }
                        if (pageStart > 1) {
                            pageStart = pageStart - 1;
                        }
                    }

                });
    }

    /**
     * Tapping flLeft closes the screen.
     */
    @OnClick({R.id.fl_left})
    public void onClick() {
        finish();
    }

}
