/*
 * A bottom-panel dialog that loads coupons for the group ids passed under the "juan" argument,
 * lists them, and sends a claim request when a row's child view is clicked. onCreate reads the id
 * list, onCreateView binds the views and starts the load, the success callback builds the adapter,
 * and each child click posts a claim for that row's couponGroupId. Both requests send the same
 * tenantId and userId from HuangCache.getAgent() and the full id list. Both show the server's
 * retMsg as a toast for any retCode other than "0000". Back and outside touch cannot cancel the
 * dialog, so only the close view or the finish button dismisses it.
 */
package com.dorsatix.app.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.YouHuiQuanBean;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.adapter.use.YouHuiQuanNotAdp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LingJuanDialog extends DialogFragment {
    @BindView(R.id.fl_close)
    FrameLayout flClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_lingquan)
    RecyclerView rvLingquan;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    /**
     * Kept across onCreateView calls so the inflated layout is reused instead of inflated again.
     */
    private View mView;
    private YouHuiQuanNotAdp youHuiQuanNotAdp;

    //得到所有的优惠劵集合
    List<String> juanList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            juanList = getArguments().getStringArrayList("juan");
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Returns early when there is no dialog, so the window calls below never run against a
        // missing dialog.
        if (getDialog() == null) return;
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // Width fills the screen and height comes from the y887 dimension. With BOTTOM gravity
            // and a transparent background, the layout shows as a panel anchored to the bottom
            // edge.
            params.height = getResources().getDimensionPixelOffset(R.dimen.y887);
            window.setAttributes(params);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //设置无标题
        //去掉dialogTitle
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        // 设置点击Dialog之外的区域是否可以取消本Dialog
        getDialog().setCanceledOnTouchOutside(false);
        if (mView == null) {
            mView = LayoutInflater.from(getContext()).inflate(R.layout.dia_youhuiquan, container, false);
        }

        // Binding has to happen before tvTitle is used here and before rvLingquan is used in the
        // request callback.
        ButterKnife.bind(this, mView);
        tvTitle.setText("领券");
        // The request is asynchronous, so the view is returned with an empty list and is filled
        // later in onSuccess.
        getYHQDate();
        return mView;
    }

    public void getYHQDate() {
        Map<String, Object> map = new HashMap<>();
        map.put("couponGroupIdList", juanList);
        map.put("tenantId", HuangCache.getAgent().tenantId);
        map.put("userId", HuangCache.getAgent().userId);
        // The call runs on the io scheduler and the result arrives on the main thread, where the
        // adapter and the toasts need to run.
        RetrofitUtil.getInstance().initRetrofit().getYHQDate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<YouHuiQuanBean>(getContext(), true) {
                    @Override
                    protected void onSuccess(YouHuiQuanBean mEntity) throws Exception {
                        // "0000" is the only code that fills the list. Any other code shows the
                        // server message and leaves the list empty.
                        if ("0000".equals(mEntity.getRetCode())) {
                            youhuiquan(mEntity.getRetData());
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
     * 展示优惠券列表，点击条目时领取对应的优惠券
     */
    private void youhuiquan(List<YouHuiQuanBean.RetDataBean> retData) {
        // Each successful load creates a new adapter and layout manager, replacing any earlier
        // ones.
        youHuiQuanNotAdp = new YouHuiQuanNotAdp(getContext(), retData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvLingquan.setLayoutManager(layoutManager);
        rvLingquan.setAdapter(youHuiQuanNotAdp);
        youHuiQuanNotAdp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes retData, the same list given to the adapter, so row 2 claims
                // retData.get(2)'s group id. notifyDataSetChanged runs at once, before the claim
                // response arrives, so the rows redraw from the data as it is at that moment.
                lingQuYHQ(retData.get(position).getCouponGroupId());
                youHuiQuanNotAdp.notifyDataSetChanged();
            }
        });
    }

    private void lingQuYHQ(String couponGroupId) {
        Map<String, Object> map = new HashMap<>();
        // Sends the single group being claimed together with the whole id list and the same user
        // identity as the load request.
        map.put("couponGroupId", couponGroupId);
        map.put("couponGroupIdList", juanList);
        map.put("tenantId", HuangCache.getAgent().tenantId);
        map.put("userId", HuangCache.getAgent().userId);
        RetrofitUtil.getInstance().initRetrofit().getYHQLingDate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<YouHuiQuanBean>(getContext(), true) {
                    @Override
                    protected void onSuccess(YouHuiQuanBean mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            // Success only shows a toast. The list is not reloaded after a claim.
                            ToastUtil.showShortToast("领取成功！");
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

    @OnClick({R.id.fl_close, R.id.btn_finish})
    public void onViewClicked(View view) {
        // Both ids lead to the same dismiss.
        switch (view.getId()) {
            case R.id.fl_close:
                dismiss();
                break;
            case R.id.btn_finish:
                dismiss();
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
