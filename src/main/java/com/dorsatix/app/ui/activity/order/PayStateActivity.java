/*
 * Shows the outcome of a payment from the intent extras and offers either to view orders or to pay
 * again. initViews picks the success or failure layout from the "zhifuType" extra. After 1500 ms
 * it calls loadDate, which asks the server for a group-buy id for this order and, if one exists,
 * jumps to that group-buy page and closes. An EventInfEntity with id refresh_pay_stats can later
 * repaint the status. The text of btChakan carries the current state to the click handler.
 */
package com.dorsatix.app.ui.activity.order;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.PinSuccJumBean;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.activity.use.IOrderAct;
import com.dorsatix.app.ui.base.BaseTitleActivity;
import com.dorsatix.app.ui.dialog.PayActivity;
import com.dorsatix.app.util.HandlerUtils;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayStateActivity extends BaseTitleActivity {
    @BindView(R.id.icon_type)
    ImageView iconType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    @BindView(R.id.tv_zhuangtai)
    TextView tvZhuangtai;
    @BindView(R.id.bt_home)
    TextView btHome;
    @BindView(R.id.bt_chakan)
    TextView btChakan;

    /**
     * Each field holds its intent extra only when the extra is non-blank, otherwise "", so the
     * labels then show an empty order number or amount.
     */
    private String dingdanhao = "";
    private String zhifuPrice = "";
    private String zhifuType = "";
    private String userName = "";

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_pay_type, null);
    }

    @Override
    protected void handleTitleViews() {
        titleCenter.setText("支付通知");
        titleRightButton.setVisibility(View.GONE);
        titleLeftButton.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        if (!StringUtils.isBlankString(getIntent().getStringExtra("dingdanhao"))) {
            dingdanhao = getIntent().getStringExtra("dingdanhao");
        }
        if (!StringUtils.isBlankString(getIntent().getStringExtra("zhifuPrice"))) {
            zhifuPrice = getIntent().getStringExtra("zhifuPrice");
        }
        if (!StringUtils.isBlankString(getIntent().getStringExtra("zhifuType"))) {
            zhifuType = getIntent().getStringExtra("zhifuType");
        }
        if (!StringUtils.isBlankString(getIntent().getStringExtra("name"))) {
            userName = getIntent().getStringExtra("name");
        }
        tvBianhao.setText("订单编号：" + dingdanhao);
        tvJine.setText("支付金额：¥" + zhifuPrice);


        // Only the exact value "succ" selects the success layout; a missing extra or any other
        // value shows the failure texts and "继续支付".
        if ("succ".equals(zhifuType)) {
            iconType.setBackgroundResource(R.drawable.pay_succ);
            tvType.setText("支付成功");
            tvZhuangtai.setText("支付状态：支付成功");
            btChakan.setText("查看订单");
        } else {
            iconType.setBackgroundResource(R.drawable.pay_shibai);
            tvType.setText("支付失败");
            tvZhuangtai.setText("支付状态：支付失败");
            btChakan.setText("继续支付");
        }

        // loadDate runs 1500 ms after the views are set up, so the status is visible before any
        // jump to the group-buy page.
        new HandlerUtils.HandlerHolder(null).postDelayed(new Runnable() {
            @Override
            public void run() {
                loadDate();
            }
        },1500);
    }

    @OnClick({R.id.bt_home, R.id.bt_chakan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_home:
                EventInfEntity mEntity = new EventInfEntity();
                mEntity.id = R.id.jump_home;
                H_EventManager.getInstance().postEvent(mEntity);
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
                break;
            case R.id.bt_chakan:
                // The branch is chosen by the button's current text, which initViews and
                // onMainEvent set. Changing one of those strings without the other would send
                // every click to the retry path.
                if ("查看订单".equals(btChakan.getText().toString())) {
                    startActivity(new Intent(mContext, IOrderAct.class).putExtra("zhifu",true));
                    finish();
                } else {
                    // Retrying reopens PayActivity with "geren" set to "1" plus the stored amount,
                    // order number and name; this screen stays open underneath.
                    Intent intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("geren", "1");
                    intent.putExtra("jine",zhifuPrice);
                    intent.putExtra("dingdanhao", dingdanhao);
                    intent.putExtra("name", userName);
                    startActivity(intent);
                }
                break;
        }
    }

    private void loadDate() {
        RetrofitUtil.getInstance().initRetrofit().getPinPaySucc("10000", dingdanhao)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PinSuccJumBean>(mContext, false) {
                    @Override
                    protected void onSuccess(PinSuccJumBean mEntity) throws Exception {
                        // Jumps only when the return code is "0000" and the first retData entry
                        // has a non-blank groupBuyId. The page address combines that id with the
                        // cached agent's invatationCode; otherwise the status screen stays.
                        if ("0000".equals(mEntity.getRetCode())
                                && !StringUtils.isBlankString(mEntity.getRetData().get(0).getGroupBuyId())) {
                            JumpUtil.isScan(mContext, "http://h5.shop.example/assemble/assemble-details?groupBuyId=" + mEntity.getRetData().get(0).getGroupBuyId() + "&share_invatation_code=" + HuangCache.getAgent().invatationCode);
                            finish();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }

    /**
     * Repeats the success or failure layout choice of initViews, keyed on eventBean.str equal to
     * "succ", so a later payment result can repaint the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventInfEntity eventBean) {
        switch (eventBean.id) {
            case R.id.refresh_pay_stats:
                if ("succ".equals(eventBean.str)) {
                    iconType.setBackgroundResource(R.drawable.pay_succ);
                    tvType.setText("支付成功");
                    tvZhuangtai.setText("支付状态：支付成功");
                    btChakan.setText("查看订单");
                } else {
                    iconType.setBackgroundResource(R.drawable.pay_shibai);
                    tvType.setText("支付失败");
                    tvZhuangtai.setText("支付状态：支付失败");
                    btChakan.setText("继续支付");
                }

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the screen can be left only through its two
        // buttons. Other keys return false without calling the superclass.
        if (KeyEvent.KEYCODE_BACK == keyCode) {  //监听返回键
            return true;
        }
        return false;
    }


}
