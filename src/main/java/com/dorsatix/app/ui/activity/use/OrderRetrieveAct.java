/*
 * Shows the orders found for one order number and lets the user claim them. onCreate reads the
 * "parentTradeId" extra and binds the views, then loadDate fetches the matching orders. The result
 * decides whether the list or the empty panel is visible, and it also sets the text of the single
 * bottom button. onClick branches on that text: "确认找回" opens a warning dialog whose confirm runs
 * ConfirmRecovery, while "重新搜索" runs loadDate again. A successful claim sets result code 100 and
 * finishes, and the calling screen compares that code against its own request code.
 */
package com.dorsatix.app.ui.activity.use;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.OrderRetrieveBean;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.adapter.use.OrderRetrieveAdp;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.dialog.JingGaoDiaFra;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class OrderRetrieveAct extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.rv_retrieve)
    RecyclerView rvRetrieve;
    @BindView(R.id.title_null)
    LinearLayout titleNull;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_login_out)
    TextView btnLoginOut;
    private OrderRetrieveAdp adp;
    /**
     * Order number sent with both requests. onCreate overwrites it with the intent extra, which is
     * null if the caller did not supply one, so the empty default does not survive in that case.
     */
    private String parentTradeId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_retrieve);
        ButterKnife.bind(OrderRetrieveAct.this);
        parentTradeId = getIntent().getStringExtra("parentTradeId");
        // findViewIds must run before loadDate, because the success callback writes into adp and
        // the bound views.
        findViewIds();
        loadDate();
        Log.e("parentTradeId=====", parentTradeId + "");
    }

    @Override
    public String pageName() {
        return "订单找回-列表";
    }

    private void findViewIds() {
        tvTitle.setText("找回订单");
        adp = new OrderRetrieveAdp(OrderRetrieveAct.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(OrderRetrieveAct.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRetrieve.setLayoutManager(layoutManager);
        rvRetrieve.setAdapter(adp);
    }

    @OnClick({R.id.fl_left, R.id.btn_login_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_left:
                finish();
                break;
            case R.id.btn_login_out:
                // The button's text doubles as its mode. loadDate sets it, and these comparisons
                // must match those exact strings, so changing a label in only one place makes the
                // click do nothing.
                if (TextUtils.equals("确认找回", btnLoginOut.getText().toString())) {
                    JingGaoDiaFra fra = new JingGaoDiaFra();
                    fra.setContent("1.确认找回后将属于您，并显示在您的电商购物订单列表中\n2.订单如果产生收益也将属于您本人\n3.找回后无法变更归属人，请务必只找回自己购买的订单");
                    fra.setOnDialogClickLitener(new JingGaoDiaFra.OnDialogClickLitener() {
                        @Override
                        public void onConfirmClick(View view) {
                            // The claim request is started first and the dialog is dismissed right
                            // after. The request carries on without the dialog, and its callback
                            // closes this activity on success.
                            ConfirmRecovery();
                            fra.dismiss();
                        }
                    });
                    fra.show(getSupportFragmentManager(), "JingGaoDiaFra");
                } else if (TextUtils.equals("重新搜索", btnLoginOut.getText().toString())) {
                    loadDate();
                }
                break;
        }
    }

    //确认找回(订单找回成功返回100)
    private void ConfirmRecovery() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", HuangCache.getAgent().userId);
        map.put("parentTradeId", parentTradeId);
        RetrofitUtil.getInstance().initRetrofit().getConfirmRecovery(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderRetrieveBean>(this, true) {
                    @Override
                    protected void onSuccess(OrderRetrieveBean entity) throws Exception {
                        if ("0000".equals(entity.getRetCode())) {
                            ToastUtil.showCustomToast(OrderRetrieveAct.this, "找回成功");
                            setResult(100);
                            finish();
                        } else {
                            ToastUtil.showCustomToast(OrderRetrieveAct.this, entity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });
    }

    //拉取订单找回列表
    private void loadDate() {
        RetrofitUtil.getInstance().initRetrofit().getOrderRetrieve(parentTradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderRetrieveBean>(this, true) {
                    @Override
                    protected void onSuccess(OrderRetrieveBean entity) throws Exception {
                        if ("0000".equals(entity.getRetCode())) {
                            if (entity.getRetData() != null && entity.getRetData().size() > 0) {
                                titleNull.setVisibility(View.GONE);
                                rvRetrieve.setVisibility(View.VISIBLE);
                                btnLoginOut.setText("确认找回");
                                adp.addData(entity.getRetData());
                            } else {
                                titleNull.setVisibility(View.VISIBLE);
                                rvRetrieve.setVisibility(View.GONE);
                                btnLoginOut.setText("重新搜索");
                            }
                        } else {
                            // A non-"0000" code leaves the views and the button text unchanged, so
                            // the button keeps its previous mode, which on the first load is the
                            // text from the layout.
                            ToastUtil.showCustomToast(OrderRetrieveAct.this, entity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });
    }
}
