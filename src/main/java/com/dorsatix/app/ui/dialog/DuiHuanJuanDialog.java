/*
 * Lets the user pick one exchange ticket for an order in a dialog anchored to the bottom of the
 * screen. The arguments give the order's product details and the ticket id already chosen.
 * onCreateView binds the layout and requests the usable tickets for those products. On success a
 * "不使用兑换券" entry is appended, the entry whose ticket id equals the chosen id is marked, and the
 * list is shown; each tap moves the single mark. The finish button hands the marked entry to the
 * DuiHuanQuanListener and dismisses, while the close button only dismisses.
 */
package com.dorsatix.app.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.DuiHuanQuanBean;
import com.dorsatix.app.bean.DuiHuanQuanDetailEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.presenter.DuiHuanQuanListener;
import com.dorsatix.app.ui.adapter.use.DuiHuanQuanSelAdp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 兑换卷
 */
public class DuiHuanJuanDialog extends DialogFragment {


    @BindView(R.id.fl_close)
    FrameLayout flClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_lingquan)
    RecyclerView rvLingquan;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    private View mView;
    /**
     * Replaced in onCreate by the "mJuanDingEntityList" argument and sent as the product list in
     * the request body.
     */
    private List<DuiHuanQuanDetailEntity> mJuanDingEntityList = new ArrayList<>();
    /**
     * This is the ticket id to preselect. getString yields null when the argument is absent, and
     * the match in onSuccess then hits only entries whose ticket id is null.
     */
    private String couponId = "";
    private String orderCode = "";
    /**
     * This listener is optional; with none set, finishing just dismisses.
     */
    private DuiHuanQuanListener listeners;
    private DuiHuanQuanSelAdp youHuiQuanSelAdp;

    public void setListener(DuiHuanQuanListener listener) {
        this.listeners = listener;
    }

    private DuiHuanQuanBean.RetDataBean selDateBean = new DuiHuanQuanBean.RetDataBean();

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The argument must hold a serializable List of DuiHuanQuanDetailEntity. The cast is
            // unchecked, so a wrong element type fails only when the elements are used.
            mJuanDingEntityList = (List<DuiHuanQuanDetailEntity>) getArguments().getSerializable("mJuanDingEntityList");
            couponId = getArguments().getString("couponId");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is shown as a plain view rather than as a dialog,
        // and the window setup is then skipped.
        if (getDialog() == null) {
            return;
        }
        if (getDialog() != null) {
            // Window attributes are set here, once the dialog exists: full width, height from
            // R.dimen.y887, a transparent background, and pinned to the bottom edge.
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = getResources().getDimensionPixelOffset(R.dimen.y887);
            window.setAttributes(params);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // DialogFragment's default onCreateView returns null, so the layout below is normally
        // inflated here.
        mView = super.onCreateView(inflater, container, savedInstanceState);
        // The no-title feature must be requested before the dialog gets its content, which happens
        // after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        if (mView == null) {
            mView = LayoutInflater.from(getContext()).inflate(R.layout.dia_youhuiquan, container, false);
        }
        // Binding must come before initDate, whose success path writes to rvLingquan.
        ButterKnife.bind(this, mView);
        tvTitle.setText("兑换券");
        // This runs on every onCreateView, so a recreated view sends the request again.
        initDate();
        return mView;
    }


    /**
     * 请求兑换接口
     */
    private void initDate() {
        Map<String, Object> map = new HashMap<>();
        // The body holds the product detail list, the fixed tenant "10000" and the cached agent's
        // userId.
        map.put("orderToUseCouponProductDetailDTOList", mJuanDingEntityList);
        map.put("tenantId", "10000");
        map.put("userId", HuangCache.getAgent().userId);
        // The request is subscribed on the io scheduler and observed on the main thread, so
        // onSuccess may touch views.
        RetrofitUtil.getInstance().initRetrofit().getDuiHuanYongJuan(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DuiHuanQuanBean>(getContext(), true) {
                    @Override
                    protected void onSuccess(DuiHuanQuanBean mEntity) throws Exception {
                        if ("0000".equals(mEntity.getRetCode())) {
                            // The extra entry lets the user pick no ticket. It is added before the
                            // match loop, so it can also be the preselected entry.
                            DuiHuanQuanBean.RetDataBean retDataBean = new DuiHuanQuanBean.RetDataBean();
                            retDataBean.setSelTitleLingQuan("不使用兑换券");
                            mEntity.getRetData().add(retDataBean);
                            for (int i = 0; i < mEntity.getRetData().size(); i++) {
                                String cId = mEntity.getRetData().get(i).getUserExchangeTicketId();
                                // Because of the break, only the first entry whose ticket id
                                // equals couponId is marked and kept in selDateBean; if none
                                // matches, nothing is marked. For example, couponId "7" with
                                // entries "5", "7", "7" marks only the second entry.
                                if (TextUtils.equals(couponId, cId)) {
                                    mEntity.getRetData().get(i).setSelLingQuan(true);
                                    selDateBean = mEntity.getRetData().get(i);
                                    break;
                                }
                            }
                            // The adapter gets this same list object, so flag changes made in the
                            // click handler show after notifyDataSetChanged.
                            yongJuan(mEntity.getRetData());
                        } else {
                            // Any code other than "0000" shows the server message and leaves the
                            // list empty.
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
     * 处理接口数据
     *
     * @param retData
     */
    private void yongJuan(List<DuiHuanQuanBean.RetDataBean> retData) {
        // A new adapter is created on each successful response, replacing any earlier one.
        youHuiQuanSelAdp = new DuiHuanQuanSelAdp(getContext(), retData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLingquan.setLayoutManager(layoutManager);
        rvLingquan.setAdapter(youHuiQuanSelAdp);
        youHuiQuanSelAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag first keeps at most one entry marked. For example, with
                // index 0 marked, a tap on index 2 clears index 0 and sets index 2.
                for (int i = 0; i < retData.size(); i++) {
                    if (retData.get(i).isSelLingQuan()) {
                        retData.get(i).setSelLingQuan(false);
                    }
                }
                retData.get(position).setSelLingQuan(true);
                // selDateBean starts as the preselected entry, or a blank RetDataBean when none
                // matches. If nothing is tapped, finishing passes that starting bean.
                selDateBean = retData.get(position);
                // A full refresh is used because the row marked before can be anywhere in the
                // list.
                youHuiQuanSelAdp.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick({R.id.fl_close, R.id.btn_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                dismiss();
                break;
            case R.id.btn_finish:
                if (listeners != null) {
                    // This passes the entry marked last, which may be the appended "不使用兑换券" entry,
                    // whose ticket id is not set here.
                    listeners.onDuiHuanQuanId(selDateBean);
                }
                dismiss();
                break;
        }
    }
}
