/*
 * Shows a bottom sheet for picking a coupon for an order. onCreate reads the order's product list
 * and the currently chosen coupon id from the arguments. onCreateView binds the views and calls
 * initDate, which posts the products and the user id to fetch usable coupons. On success, initDate
 * appends an opt-out row, marks the row whose id equals couponId, and yongJuan shows the list with
 * single selection. The finish button hands selDateBean to the JuanListener and dismisses.
 * onDestroyView cancels the pending request and unbinds the views.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.JuanDingDetailEntity;
import com.dorsatix.app.bean.YouHuiQuanBean;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.presenter.JuanListener;
import com.dorsatix.app.ui.adapter.use.YouHuiQuanSelAdp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc:使用优惠券
 */

public class YongJuanDialog extends DialogFragment {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_lingquan)
    RecyclerView rvLingquan;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.fl_close)
    FrameLayout flClose;


    private View mView;
    /**
     * Replaced by the argument list in onCreate and sent unchanged as the product list of the
     * coupon request.
     */
    private List<JuanDingDetailEntity> mJuanDingEntityList = new ArrayList<>();
    /**
     * Stays "" without arguments but becomes null if the arguments lack the key. It is matched
     * against each returned row's userCouponId to preselect a row.
     */
    private String couponId = "";// 优惠券编号
    private String orderCode = "";// 订单号
    private YouHuiQuanSelAdp youHuiQuanSelAdp;
    /**
     * Starts as a blank bean rather than null, so the listener always receives an object even if
     * nothing was matched or tapped.
     */
    private YouHuiQuanBean.RetDataBean selDateBean = new YouHuiQuanBean.RetDataBean();
    /**
     * Captured in doOnSubscribe so onDestroyView can cancel a request still in flight.
     */
    private Disposable mDisposable;
    private Unbinder unbinder;



//----------------------------------------------------------------------下面参数为传值形参变量----------------------------------------------------------------

    private JuanListener listeners;

    /**
     * Must be set before finish is pressed; with no listener, finish only dismisses.
     */
    public void setListener(JuanListener listener) {
        this.listeners = listener;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast; a non-list value under this key throws here.
            mJuanDingEntityList = (List<JuanDingDetailEntity>) getArguments().getSerializable("mJuanDingEntityList");
            couponId = getArguments().getString("couponId");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            // The dialog window exists by onStart, so its size and placement are set here rather
            // than in onCreateView.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // Full screen width with a fixed height from resources, pinned to the bottom on a
            // transparent window background.
            params.height = getResources().getDimensionPixelOffset(R.dimen.y887);
            window.setAttributes(params);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the superclass supplies no view, the layout is inflated below.
        mView = super.onCreateView(inflater, container, savedInstanceState);
        //去掉dialog的标题栏

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);    //点击外部不可关闭
        getDialog().setCanceledOnTouchOutside(false);

        if (mView == null) {
            mView = LayoutInflater.from(getContext()).inflate(R.layout.dia_youhuiquan, container, false);
        }
        // Binding must come before tvTitle here and rvLingquan in yongJuan are touched.
        unbinder = ButterKnife.bind(this, mView);
        tvTitle.setText("优惠券");

        initDate();

        return mView;
    }

    private void initDate() {
        // The request body holds the product list, two fixed values for platformApply and
        // tenantId, and the user id from the cached agent.
        Map<String, Object> map = new HashMap<>();
        map.put("orderToUseCouponProductDetailDTOList", mJuanDingEntityList);
        map.put("platformApply", "01");
        map.put("tenantId", "10000");
        map.put("userId", HuangCache.getAgent().userId);

        // The request runs on the io scheduler and results arrive on the main thread, so yongJuan
        // can touch the RecyclerView.
        RetrofitUtil.getInstance().initRetrofit().getYongJuan(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable d) throws Exception {
                mDisposable = d;
            }
        }).subscribe(new BaseObserver<YouHuiQuanBean>(getContext(), true) {
            @Override
            protected void onSuccess(YouHuiQuanBean mEntity) throws Exception {
                // Any other retCode shows the server message as a toast and leaves the list empty.
                if ("0000".equals(mEntity.getRetCode())) {
                    // The opt-out row carries only a title and goes at the end; for example, two
                    // returned coupons become three rows with the opt-out last.
                    YouHuiQuanBean.RetDataBean retDataBean = new YouHuiQuanBean.RetDataBean();
                    retDataBean.setSelTitleLingQuan("不使用优惠券");
                    mEntity.getRetData().add(retDataBean);
                    // The loop stops at the first id match; if none matches, no row is marked and
                    // selDateBean keeps its previous value.
                    for (int i = 0; i < mEntity.getRetData().size(); i++) {
                        String cId = mEntity.getRetData().get(i).getUserCouponId();
                        if (TextUtils.equals(couponId, cId)) {
                            mEntity.getRetData().get(i).setSelLingQuan(true);
                            selDateBean = mEntity.getRetData().get(i);
                            break;
                        }
                    }

                    yongJuan(mEntity.getRetData());
                } else {
                    ToastUtil.showShortToast(mEntity.getRetMsg());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // On a failure the exception message is toasted and no list is built.
                ToastUtil.showShortToast(e.getMessage());
            }
        });
    }

    private void yongJuan(List<YouHuiQuanBean.RetDataBean> retData) {
        // The adapter wraps the same list that the click handler edits, so flag changes show after
        // notifyDataSetChanged.
        youHuiQuanSelAdp = new YouHuiQuanSelAdp(getContext(), retData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLingquan.setLayoutManager(layoutManager);
        rvLingquan.setAdapter(youHuiQuanSelAdp);

        youHuiQuanSelAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting the tapped one keeps exactly one row marked;
                // if row 0 was preselected and row 2 is tapped, row 0 becomes false and row 2
                // true.
                for (int i = 0; i < retData.size(); i++) {
                    if (retData.get(i).isSelLingQuan()) {
                        retData.get(i).setSelLingQuan(false);
                    }
                }
                retData.get(position).setSelLingQuan(true);
                // Until a row is tapped this stays the preselected row, or the blank bean built at
                // construction when none matched, and that is what finish hands over.
                selDateBean = retData.get(position);
                // A full refresh is used because both the old and the new selected rows must
                // redraw.
                youHuiQuanSelAdp.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing first keeps a late response from reaching views that are about to be unbound.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

    }


    /**
     * Close dismisses without notifying anyone; finish reports the selection first, then
     * dismisses.
     */
    @OnClick({R.id.fl_close, R.id.btn_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                this.dismiss();
                break;
            case R.id.btn_finish:
                if (listeners != null){
                    listeners.onJuanId(selDateBean);
                }
                this.dismiss();
                break;
        }
    }
}
