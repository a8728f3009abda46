/*
 * Shows a bottom-anchored dialog listing open group-buy teams for one product and lets the user
 * join one. onCreate reads the activity id and spu id from the arguments. onCreateView binds the
 * views, and initView starts a network request whose success handler fills the RecyclerView with a
 * PinRenAdapter. Tapping an item child opens a group-buy details page for a logged-in user, or the
 * login screen otherwise. onDestroyView disposes the pending request and cancels the adapter's
 * timers, so neither outlives the view.
 */
package com.dorsatix.app.ui.dialog;

import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.PinTuanRenBean;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.activity.login.LoginActivity;
import com.dorsatix.app.ui.adapter.PinRenAdapter;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.library.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PinTuanDialog extends DialogFragment {
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv)
    RecyclerView rv;
    private View mView;
    private PinRenAdapter mAdapter;
    /**
     * Starts empty. onCreate may replace it with the serialized "pintuan" argument, and a
     * successful non-empty response replaces it again, so only the response list is ever handed to
     * the adapter here.
     */
    List<PinTuanRenBean.RetDataBean> mRenList = new ArrayList<>();
    /**
     * Both ids default to empty strings. onCreate overwrites them with the argument values, which
     * are null if a key is missing, and they are passed unchanged to the request.
     */
    private String spuId = "";
    private String activeId = "";
    /**
     * Captured in doOnSubscribe so onDestroyView can cancel a request that is still in flight when
     * the view goes away.
     */
    private Disposable mDisposable;


    /**
     * Sizes the window each time the fragment starts: full width, the y900 dimension as height,
     * pinned to the bottom over a transparent background so the layout's own shape shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (null != getDialog()) {
            if (getDialog() != null) {
                Window window = getDialog().getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = getResources().getDimensionPixelOffset(R.dimen.y900);
                window.setAttributes(lp);
                window.setBackgroundDrawableResource(R.color.transparent);
                window.setGravity(Gravity.BOTTOM);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mRenList = (List<PinTuanRenBean.RetDataBean>) getArguments().getSerializable("pintuan");
            spuId = getArguments().getString("spuId");
            activeId = getArguments().getString("activeId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removing the title bar has to happen before the dialog's content view is set, which the
        // DialogFragment does after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The inflated view is cached in mView and reused if the view is recreated. It is detached
        // from any earlier parent first, because a view that still has a parent cannot be added to
        // another.
        if (mView == null) {
            mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_order_ok, container, false);
        }
        ViewGroup mViewGroup = (ViewGroup) mView.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(mView);
        }
        // Binding must come before initView, which uses tvNum, title and rv through the bound
        // fields.
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private void initView() {
        tvNum.setVisibility(View.GONE);
        title.setText("快速参团");
        pinTunaDate(activeId, spuId);
    }

    /**
     * Loads the team list on an IO thread and handles it on the main thread. Only retCode "0000"
     * counts as success. Any other code shows retMsg as a toast, and a transport failure shows the
     * exception message. A successful but empty list leaves rv without an adapter.
     */
    private void pinTunaDate(String activityId, String spuId) {
        RetrofitUtil.getInstance().initRetrofit()
                .getPinTuanRen(activityId, "10000", spuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                        mDisposable = d;
                    }
                })
                .subscribe(new BaseObserver<PinTuanRenBean>(getContext(), true) {
                    @Override
                    protected void onSuccess(PinTuanRenBean mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            if (mEntity.getRetData().size() > 0) {
                                mRenList = mEntity.getRetData();
                                // A new adapter and layout manager are created on every success.
                                // The adapter is kept in mAdapter so onDestroyView can cancel its
                                // timers.
                                mAdapter = new PinRenAdapter(getContext());
                                LinearLayoutManager mManager = new LinearLayoutManager(getContext());
                                mManager.setOrientation(OrientationHelper.VERTICAL);
                                rv.setLayoutManager(mManager);
                                rv.setAdapter(mAdapter);
                                mAdapter.setNewData(mRenList);
                                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Logged-in users open the group-buy page; others are sent to login
                                        if (!StringUtils.isBlankString((HuangCache.getAgent().userId))) {
                                            // The details URL carries the tapped row's groupBuyId,
                                            // read through position from the adapter's data, and
                                            // the current user's invitation code from HuangCache.
                                            String str = "http://h5.groupbuy.example/assemble/assemble-details?groupBuyId="
                                                    + mAdapter.getData().get(position).getGroupBuyId() +
                                                    "&share_invatation_code=" + HuangCache.getAgent().invatationCode;
                                            JumpUtil.isScan(mContext, str);
                                        } else {
                                            startActivity(new Intent(getContext(), LoginActivity.class));
                                        }
                                    }
                                });
                            }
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
     * The request is disposed before super so its success handler does not run against views that
     * are being torn down. The adapter's timers are cancelled for the same reason.
     */
    @Override
    public void onDestroyView() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (mAdapter != null) {
            mAdapter.cancelTimers();
        }
        super.onDestroyView();
    }


    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
