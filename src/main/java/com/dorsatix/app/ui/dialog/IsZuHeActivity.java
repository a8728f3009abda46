/*
 * Pays the rest of an order as a combined payment. The intent supplies the amount already paid,
 * the order total, the order number and the user name, and the remaining amount is computed once
 * and shown. The user toggles between Alipay and WeChat. Confirming posts a payment request with a
 * zero-priced "03" part and a part for the chosen method. A "0000" reply launches the matching
 * SDK: WeChat through the app-wide API object, or Alipay on a worker thread whose result returns
 * through mHandler.
 */
package com.dorsatix.app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dorsatix.app.IhuangApplication;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.QingQiuBean;
import com.dorsatix.app.bean.WeiXinBean;
import com.dorsatix.app.bean.ZuHeBean;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.base.BaseTitleActivity;
import com.dorsatix.app.util.DoubleUtil;
import com.dorsatix.app.zhifubao.PayResult;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.DialogUtils;
import com.dorsatix.library.util.StringUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IsZuHeActivity extends BaseTitleActivity {

    @BindView(R.id.qianbao_price)
    TextView qianbaoPrice;
    @BindView(R.id.tv_qian)
    TextView tvQian;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.pay_qian)
    TextView payQian;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.dianji)
    LinearLayout dianji;
    /**
     * Rebuilt on each confirm and cleared first, so repeated taps do not add duplicate parts.
     */
    private List<ZuHeBean> mZuHeBean = new ArrayList<>();
    /**
     * Holds the single order entry sent as orderPays; it is also cleared for each request.
     */
    private List<QingQiuBean.OrderPaysBean> list = new ArrayList<>();
    /**
     * Holds the last "0000" reply; jumpPay reads its first retData element for the SDK parameters.
     */
    private WeiXinBean weiXinBean = new WeiXinBean();
    private String yiZhifu = "";
    private String priceTotal = "";
    private String userName = "";
    private String qianbao = "";
    private String dingDanNum = "";
    /**
     * zongJia and yiJia are parsed in initViews from priceTotal and yiZhifu.
     */
    private double zongJia = 0;
    private double yiJia = 0;
    private String shengJia = "";
    /**
     * "02" means Alipay and "01" means WeChat; this default matches the Alipay label set in
     * initViews.
     */
    private String payType = "02";
    /**
     * When blank, onRestart may act on resultStatus. The R.id.zuhe event sets it to "1", and each
     * Alipay launch resets it to "".
     */
    private String isCheng = "";

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs on return to this screen, for example from the Alipay app. It needs a stored status
        // and a blank isCheng, and status "6001" shows no toast.
        if (StringUtils.isBlankString(isCheng) && !TextUtils.isEmpty(resultStatus)) {
            if (TextUtils.equals(resultStatus, "9000")) {
                // zhifubaoType posts the refresh event with "succ" and closes the screen.
                zhifubaoType("succ");
                finish();
                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
            } else {
                // 判断resultStatus 为非"9000"则代表可能支付失败
                if (!TextUtils.equals(resultStatus, "6001")) {
                    Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected View setContentView() {
        // initViews parses yizhifu and priceTotal as doubles, so these extras must be set before
        // it runs.
        yiZhifu = getIntent().getStringExtra("yizhifu");
        priceTotal = getIntent().getStringExtra("priceTotal");
        dingDanNum = getIntent().getStringExtra("dingDanNum");
        userName = getIntent().getStringExtra("userName");
        return View.inflate(mContext, R.layout.activity_is_zuhepay, null);
    }

    @Override
    protected void handleTitleViews() {
        titleCenter.setText("组合支付");
        titleRightButton.setVisibility(View.VISIBLE);
        titleRightButton.setText("组合支付规则");
        titleRightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ZuHeGuiZeActivity.class));
            }
        });
        titleLeftButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initViews() {

        qianbaoPrice.setText("(可用￥0)");
        tvQian.setText("已支付￥" + yiZhifu);
        // Double.valueOf throws if priceTotal or yizhifu is missing or not a number: "12.5"
        // parses, but "" does not.
        zongJia = Double.valueOf(priceTotal).doubleValue();
        yiJia = Double.valueOf(yiZhifu).doubleValue();
        // Computed once here; the labels, the second pay part and the WeChat event all reuse this
        // text.
        shengJia = DoubleUtil.sub(zongJia, yiJia) + "";
        tvOk.setText("支付宝支付￥" + shengJia);
        payQian.setText("待支付￥" + shengJia);
    }

    @OnClick({R.id.dianji, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dianji:
                // The toggle goes by the label text, so any label other than "支付宝支付" switches to
                // Alipay.
                if ("支付宝支付".equals(tvName.getText().toString())) {
                    tvName.setText("微信支付");
                    ivIcon.setBackgroundResource(R.drawable.weiixn);
                    tvOk.setText("微信支付￥" + shengJia);
                    // payType is kept in step with the label, and zhifu reads it.
                    payType = "01";

                } else {
                    tvName.setText("支付宝支付");
                    ivIcon.setBackgroundResource(R.drawable.zhifubao_icon);
                    tvOk.setText("支付宝支付￥" + shengJia);
                    payType = "02";

                }
                break;
            case R.id.tv_ok:
                zhifu(payType);
                break;
        }
    }

    /**
     * 支付
     */
    private void zhifu(final String type) {
        // Each confirm builds pays such as [{03, "0"}, {02, shengJia}] for Alipay.
        mZuHeBean.clear();
        ZuHeBean bean1 = new ZuHeBean();
        bean1.setPayType("03");
        bean1.setPrice("0");
        mZuHeBean.add(bean1);
        ZuHeBean bean2 = new ZuHeBean();
        // This uses the payType field, while the branch below uses the type parameter;
        // onViewClicked passes the field, so the two agree on that path.
        bean2.setPayType(payType);
        bean2.setPrice(shengJia);
        mZuHeBean.add(bean2);
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("ip", "172.21.8.67");
        list.clear();
        QingQiuBean.OrderPaysBean dingBean = new QingQiuBean.OrderPaysBean();
        // The order entry carries the full total, while the pays parts carry only the remaining
        // amount.
        dingBean.setPrice(priceTotal);
        dingBean.setOrderCode(dingDanNum);
        list.add(dingBean);
        mMap.put("orderPays", list);
        mMap.put("pays", mZuHeBean);
        // The request pay type uses different codes from the parts: "01" (WeChat) sends "05", and
        // anything else sends "04".
        if ("01".equals(type)) {
            mMap.put("payType", "05");
        } else {
            mMap.put("payType", "04");
        }
        mMap.put("priceTotal", priceTotal);
        mMap.put("subject", "");
        mMap.put("tenantId", "10000");
        mMap.put("type", "01");
        mMap.put("userId", HuangCache.getAgent().userId);
        mMap.put("userName", userName);
        // The call runs on the io scheduler, and the reply handling and SDK launch run on the main
        // thread.
        RetrofitUtil.getInstance().initRetrofit().getQingqiu(mMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WeiXinBean>(mContext, true) {
                    @Override
                    protected void onSuccess(WeiXinBean zhiFuBean) throws Exception {
                        if ("0000".equals(zhiFuBean.getRetCode())) {
                            weiXinBean = zhiFuBean;
                            // weiXinBean must be set before jumpPay, which reads its first retData
                            // element.
                            jumpPay(type);
                        } else {
                            // A non-"0000" reply closes the screen without a message. Network
                            // failure shows a message.
                            finish();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast("支付请求失败，请稍后重试");
                    }
                });
    }

    /**
     * 跳转到支付
     */
    private void jumpPay(String type) {
        switch (type) {
            case "01":
                // Without a usable WeChat, a message dialog is shown and no request is sent.
                if (!StringUtils.isWeixinAvilible(mContext)) {
                    DialogUtils.showOk(mContext, "由于微信版本问题或未安装微信,暂时无法使用微信支付,请安装新版微信或选择其他支付方式！", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtils.dismissDialog(mContext);
                        }
                    });
                } else {

                    // This event is posted before the WeChat request and carries the order number,
                    // the user name and the remaining amount.
                    EventInfEntity mEnty = new EventInfEntity();
                    mEnty.id = R.id.pay_weixn;
                    mEnty.dingdanhao = dingDanNum;
                    mEnty.name = userName;
                    mEnty.price = shengJia;
                    mEnty.jumpTay = "2";
                    H_EventManager.getInstance().postStickEvent(mEnty);

                    PayReq request = new PayReq(); //调用微信支付工具类传递参数调起支付
                    // All fields come from the first retData element, so an empty list throws
                    // here.
                    request.appId = weiXinBean.getRetData().get(0).getAppid();
                    request.partnerId = weiXinBean.getRetData().get(0).getPartnerid();
                    request.prepayId = weiXinBean.getRetData().get(0).getPrepayid();
                    request.packageValue = weiXinBean.getRetData().get(0).getPackageStr();
                    request.nonceStr = weiXinBean.getRetData().get(0).getNoncestr();
                    request.timeStamp = weiXinBean.getRetData().get(0).getTimestamp();
                    request.sign = weiXinBean.getRetData().get(0).getSign();
                    IhuangApplication.mWxApi.sendReq(request);
                }
                break;
            case "02":

                // Reset so that a later onRestart may act on this payment's result.
                isCheng = "";
                if (StringUtils.isAliPayInstalled(mContext)) {
                    // The Alipay order string also comes from the first retData element.
                    final String orderInfo = weiXinBean.getRetData().get(0).getResult();
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // payV2 blocks until the user finishes in Alipay, so it runs on its
                            // own thread; the result map reaches the main thread through mHandler.
                            PayTask alipay = new PayTask(IsZuHeActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    ToastUtil.showShortToast("手机还未安装支付宝");
                }
                break;
        }
    }

    /**
     * Set by mHandler from the Alipay result and read again in onRestart; it stays empty until the
     * first result.
     */
    String resultStatus = "";
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // The status is kept in the field so that onRestart can act on it as well.
                    resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        zhifubaoType("succ");
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        if (!TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Tags Alipay result messages for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * 支付宝支付后通知
     */
    private void zhifubaoType(String lei) {

        EventInfEntity menty = new EventInfEntity();
        menty.id = R.id.refresh_pay_stats;
        // Only "succ" yields a success event; any other argument sends "fail".
        if ("succ".equals(lei)) {
            menty.str = "succ";

        } else {
            menty.str = "fail";
        }
        // Posts R.id.refresh_pay_stats with the payment state, then closes this screen.
        H_EventManager.getInstance().postEvent(menty);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Delivered on the main thread. Only R.id.zuhe is handled, and it stops onRestart from
     * reporting the Alipay result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventInfEntity eventBean) {
        switch (eventBean.id) {
            case R.id.zuhe:
                isCheng = "1";
                break;
        }
    }
}
