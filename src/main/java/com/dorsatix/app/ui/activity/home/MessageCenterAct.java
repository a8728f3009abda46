/*
 * Shows the signed-in user's message categories in a pull-to-refresh list and decides where a tap
 * on a category leads. getMessageDate fetches the list with the cached agent's userId and tenantId
 * on an IO thread and delivers the result on the main thread. On a "0000" return code the
 * adapter's data is replaced. The fetch runs on every onResume and on each pull-down, so returning
 * from a message page or from MessageSettingAct reloads the list. A tap reads the row's
 * messageType: "06" opens customer service through JumpUtil, and any other type reports the click
 * to the server and opens an H5 message list for that type.
 */
package com.dorsatix.app.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.BaseEntity;
import com.dorsatix.app.bean.MessageCenterEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.adapter.homemsg.MessageCenterAdp;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.util.JumpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息中心
 */

public class MessageCenterAct extends BaseActivity {
    /**
     * Created in findViews during onCreate, which runs before the first onResume, so the list
     * callbacks always find it set.
     */
    private MessageCenterAdp adp;

    @Override
    public String pageName() {
        return "消息中心";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_message_center);
        // Binding has to come after setContentView and before findViews, because findViews reads
        // the bound views and would otherwise find them null.
        ButterKnife.bind(this);
        findViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the list every time the screen comes
        // back to the foreground, for example after the settings screen or a message page closes.
        getMessageDate();
    }

    private void findViews() {
        tvTitle.setText("消息中心");
        tvRight.setText("设置");
        flRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.bottomTextColor1));
        tvRight.setTextSize(14);

        View headView = View.inflate(this, R.layout.head_loading, null);
        View footView = View.inflate(this, R.layout.foot_loading, null);
        // The header and footer are inflated with no parent and handed to the refresh layout,
        // which uses them as its pull-down and push-up indicators.
        srlLayout.setHeaderView(headView);
        srlLayout.setFooterView(footView);
        srlLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                getMessageDate();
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
                // The single getMessage call returns every category, so a push-up has nothing more
                // to fetch and only hides the footer again.
                srlLayout.setLoadMore(false);
            }

            @Override
            public void onPushDistance(int i) {

            }

            @Override
            public void onPushEnable(boolean b) {

            }
        });

        adp = new MessageCenterAdp(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMessage.setLayoutManager(layoutManager);
        rvMessage.setAdapter(adp);

        adp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onClickListenerOrderItem(view, position);
            }
        });

    }

    /**
     * Reads messageType from the adapter row at the tapped position. An empty or null type only
     * shows a toast and opens nothing.
     */
    private void onClickListenerOrderItem(View view, int position) {
        String messageType = adp.getData().get(position).getMessageType();
        if (TextUtils.isEmpty(messageType)) {
            ToastUtil.showCustomToast(MessageCenterAct.this, "messageType为空");
        } else {
            if (TextUtils.equals("06", messageType)) {
                JumpUtil.udeskSDKOI(mContext);
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("userId", HuangCache.getAgent().userId);
                map.put("tenantId", HuangCache.getAgent().tenantId);
                map.put("messageType", messageType);
                // The click report runs independently of the page jump below: the H5 page opens at
                // once without waiting for this reply, a "0000" reply does nothing, and any other
                // code only shows its retMsg.
                RetrofitUtil.getInstance().initRetrofit().getMessageClick(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<BaseEntity>(this, true) {
                            @Override
                            protected void onSuccess(BaseEntity entity) throws Exception {
                                if ("0000".equals(entity.getRetCode())) {

                                } else {
                                    ToastUtil.showCustomToast(MessageCenterAct.this, entity.getRetMsg());
                                }
                            }

                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                            }
                        });
                // The raw type is appended to the query, so type "02" opens the list URL ending in
                // messageType=02.
                JumpUtil.isScan(mContext, "http://h5.example/message/list?messageType=" + messageType);
            }
        }

    }

    @OnClick({R.id.fl_left, R.id.fl_right})
    public void onClick(View view) {
        // fl_left closes this screen and fl_right opens MessageSettingAct; other ids fall through
        // with no effect.
        switch (view.getId()) {
            case R.id.fl_left:
                finish();
                break;
            case R.id.fl_right:
//                消息设置
                startActivity(new Intent(this, MessageSettingAct.class));
                break;
        }
    }

    private void getMessageDate() {

        RetrofitUtil.getInstance().initRetrofit().getMessage(HuangCache.getAgent().userId, HuangCache.getAgent().tenantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MessageCenterEntity>(this, true) {
                    @Override
                    protected void onSuccess(MessageCenterEntity entity) throws Exception {
                        // Both indicators are stopped on success and on failure alike, so neither
                        // a pull nor a push is left spinning. The step is skipped when srlLayout
                        // is null.
                        if (srlLayout != null) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);
                        }
                        if ("0000".equals(entity.getRetCode())) {
                            // setNewData swaps in the whole returned list rather than appending to
                            // it, which matches pull-to-refresh replacing everything.
                            adp.setNewData(entity.getRetData());
                        } else {
                            ToastUtil.showCustomToast(MessageCenterAct.this, entity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (srlLayout != null) {
                            srlLayout.setLoadMore(false);
                            srlLayout.setRefreshing(false);
                        }
                    }
                });

    }

    /**
     * These views are filled by ButterKnife.bind in onCreate and hold nothing before that call.
     */
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tb_title)
    RelativeLayout tbTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.srl_pull)
    SuperSwipeRefreshLayout srlLayout;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
}
