/*
 * Shows the shipping-tracking entries for one order. onCreate reads the order code from the
 * launching intent, builds a vertical list, then requests the tracking data once. The request runs
 * on the io scheduler and its result comes back on the main thread. There, a successful non-empty
 * list replaces the adapter contents, and any other return code is shown as a toast. The adapter
 * is created before the request starts, and the callback relies on that.
 */
package com.dorsatix.app.ui.activity.use;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.LookWuLiuEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.adapter.use.LookWuliuAdp;
import com.dorsatix.app.ui.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 类说明：物流信息查看
 */

public class LookWuLiuAct extends BaseActivity {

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
    @BindView(R.id.rv_wuliu_order)
    RecyclerView rvWuliuOrder;
    @BindView(R.id.nestedScrollView)
    ScrollView nestedScrollView;

    //数据
    private LookWuliuAdp adp;
    /**
     * Sent as-is to the tracking request. It stays empty when the intent has no orderCode extra or
     * only an empty one.
     */
    private String orderCode = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wuliu);
        // Binding must come after setContentView and before loadFindViews, because the bound
        // fields are null until it runs.
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderCode"))) {
            orderCode = getIntent().getStringExtra("orderCode");
        }
        loadFindViews();
        // Called after loadFindViews, so adp already exists when the response callback uses it.
        getWuLiuDate();
    }

    private void loadFindViews() {
        tvTitle.setText("物流信息");
        adp = new LookWuliuAdp(LookWuLiuAct.this);
        LinearLayoutManager orderLayoutManager = new LinearLayoutManager(mContext);
        orderLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // With nested scrolling off, the list does not pass its scroll gestures to an enclosing
        // scrolling parent.
        rvWuliuOrder.setNestedScrollingEnabled(false);
        rvWuliuOrder.setLayoutManager(orderLayoutManager);
        rvWuliuOrder.setAdapter(adp);
    }

    @Override
    public String pageName() {
        return "物流信息";
    }

    @OnClick(R.id.fl_left)
    public void onClick() {
        finish();
    }

    private void getWuLiuDate() {
        RetrofitUtil.getInstance().initRetrofit()
                .getWuLiuInfo(orderCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LookWuLiuEntity>(LookWuLiuAct.this, true) {
                    @Override
                    protected void onSuccess(LookWuLiuEntity entity) throws Exception {
                        // Only a retCode of "0000" counts as success. A null or empty list then
                        // leaves the adapter untouched, so a first load with no entries simply
                        // shows an empty list.
                        if ("0000".equals(entity.getRetCode())) {
                            if (entity.getRetData() != null && entity.getRetData().size() > 0) {
                                adp.setNewData(entity.getRetData());
                            }
                        } else {
                            ToastUtil.showShortToast(entity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }
}
