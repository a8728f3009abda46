/*
 * Runs a combined checkout in which the user's wallet balance covers part of an order and Alipay
 * or WeChat Pay covers the rest. The order data arrives through Intent extras in setContentView,
 * and initViews shows the balance and the remaining amount. Confirming checks that a wallet
 * password exists, the custom keyboard collects the password, and checkPass verifies it on the
 * server before zhifu submits both payment parts. jumpPay then hands the server response to the
 * chosen SDK. Results reach zhifubaoType through the Handler or onRestart, which share
 * resultStatus, and zhifubaoType posts a refresh event and may open PayStateActivity.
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
import com.dorsatix.app.bean.WalltPassEntity;
import com.dorsatix.app.bean.WeiXinBean;
import com.dorsatix.app.bean.ZuHeBean;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.activity.order.PayStateActivity;
import com.dorsatix.app.ui.activity.use.password.ForgetPassActivity;
import com.dorsatix.app.ui.activity.use.password.SheZhiPassActivity;
import com.dorsatix.app.ui.base.BaseTitleActivity;
import com.dorsatix.app.ui.view.KeyboardView;
import com.dorsatix.app.util.DoubleUtil;
import com.dorsatix.app.util.MD5Util;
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

public class ZuHePayActivity extends BaseTitleActivity {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.dianji)
    LinearLayout dianji;
    @BindView(R.id.tv_qian)
    TextView tvQian;
    @BindView(R.id.qianbao_price)
    TextView qianbaoPrice;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.keyWord)
    KeyboardView keyWord;
    @BindView(R.id.pay_qian)
    TextView payQian;
    /**
     * Order-pay entries passed in under the "orderPays" extra and sent unchanged as the
     * "orderPays" field of the payment request.
     */
    private List<QingQiuBean.OrderPaysBean> list = new ArrayList<>();
    /**
     * Holds the two payment parts (wallet plus external method) built by zhifu; it is rebuilt on
     * every submission.
     */
    private List<ZuHeBean> mZuHeBean = new ArrayList<>();
    private String priceTotal = "";
    private String userName = "";
    private String qianbao = "";
    private String dingDanNum = "";
    /**
     * Starts as "02" to match the Alipay label and button text that initViews shows first; the
     * dianji toggle switches it between "02" and "01".
     */
    private String payType = "02";
    /**
     * Last successful payment response, kept so jumpPay can read either the WeChat request fields
     * or the Alipay order string from its first retData element.
     */
    private WeiXinBean weiXinBean = new WeiXinBean();
    /**
     * Stays empty unless the launching screen passed a non-blank "jumpTag"; zhifubaoType only
     * checks it for the value "1".
     */
    private String jumpTag = "";
    /**
     * Set to "1" by the R.id.zuhe event and cleared when an Alipay payment starts; while it is
     * non-blank, onRestart ignores any stored Alipay result.
     */
    private String zuhe = "";
    /**
     * Numeric forms of priceTotal and qianbao, parsed in initViews and used only to compute the
     * external-payment amount.
     */
    private static double zongJia = 0;
    private static double qianbaoJia = 0; //    钱包金额

    @Override
    protected void onRestart() {
        super.onRestart();
        // Handles a stored Alipay result when the screen comes back to the front, but only if no
        // R.id.zuhe event has set zuhe since the payment started.
        if (StringUtils.isBlankString(zuhe) && !StringUtils.isBlankString(resultStatus)) {
            if (TextUtils.equals(resultStatus, "9000")) {
                zhifubaoType("succ");
                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
            } else {
                // A cancel status gets no event and no toast, yet the screen still finishes below.
                if (!TextUtils.equals(resultStatus, "6001")) {
                    zhifubaoType("fail");
                    Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
            // Closes the screen for every non-blank result, including a cancel.
            finish();
        }
    }

    @Override
    protected View setContentView() {
        // Reads every order detail from the launching Intent before the layout is inflated, so
        // initViews and the payment calls can use them.
        list = (List<QingQiuBean.OrderPaysBean>) getIntent().getSerializableExtra("orderPays");
        priceTotal = getIntent().getStringExtra("priceTotal");
        userName = getIntent().getStringExtra("userName");
        qianbao = getIntent().getStringExtra("qianbao");
        dingDanNum = getIntent().getStringExtra("dingDanNum");
        // Overwrites the empty default only for a non-blank extra, so jumpTag never holds a blank
        // value read from the Intent.
        if (!StringUtils.isBlankString(getIntent().getStringExtra("jumpTag"))) {
            jumpTag = getIntent().getStringExtra("jumpTag");
        }

        return View.inflate(mContext, R.layout.activity_zuhepay, null);
    }

    @Override
    protected void handleTitleViews() {
        titleCenter.setText("组合支付");
        titleRightButton.setVisibility(View.VISIBLE);
        titleRightButton.setText("组合支付规则");
        // Opens the rules screen for combined payment; no state is passed to it.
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
        // Only the completion callback is used, so nothing is sent until the full password has
        // been entered.
        keyWord.setListener(new KeyboardView.Listeners() {
            @Override
            public void listen(String s) {

            }

            @Override
            public void finshs(String s) {
                // Sends the entered password for server verification; a successful check goes on
                // to zhifu.
                checkPass(s);
            }
        });
        qianbaoPrice.setText("（可用" + qianbao + "）");
        tvQian.setText("￥" + qianbao);
        tvOk.setText("账户余额+支付宝支付￥" + priceTotal);
        // Both extras must parse as numbers, e.g. priceTotal "100" and qianbao "30.5" become 100.0
        // and 30.5.
        zongJia = Double.valueOf(priceTotal);
        qianbaoJia = Double.valueOf(qianbao);
        // The external-method amount shown here is also the price zhifu sends for the second
        // payment part, so this text must stay a plain number.
        payQian.setText("" + DoubleUtil.sub(zongJia, qianbaoJia));
    }

    private void zhifu(final String value) {
        // Clearing first keeps a retried submission at exactly two parts instead of adding to the
        // previous attempt's list.
        mZuHeBean.clear();
        ZuHeBean bean = new ZuHeBean();
        bean.setPayType("03");
        // The wallet part always uses type "03" and the full available balance string as its
        // amount.
        bean.setPrice(qianbao);
        mZuHeBean.add(bean);

        ZuHeBean bean2 = new ZuHeBean();
        bean2.setPayType(payType);
        // The second part uses the currently selected method code ("01" or "02") and the remainder
        // shown in payQian.
        bean2.setPrice(payQian.getText().toString());
        mZuHeBean.add(bean2);

        final Map<String, Object> mMap = new HashMap<>();
        mMap.put("ip", "172.21.8.67");
        mMap.put("orderPays", list);
        mMap.put("pays", mZuHeBean);
        // Maps the selected method to the request's overall type: WeChat ("01") sends "05", and
        // anything else, including Alipay "02", sends "04".
        if ("01".equals(value)) {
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
        // Runs the request on the IO scheduler and delivers the result on the main thread, because
        // onSuccess updates views and starts activities.
        RetrofitUtil.getInstance().initRetrofit().getQingqiu(mMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WeiXinBean>(mContext, true) {
                    @Override
                    protected void onSuccess(WeiXinBean zhiFuBean) throws Exception {
                        // Only retCode "0000" keeps the response and continues to the SDK step;
                        // any other code is treated as a failed payment.
                        if ("0000".equals(zhiFuBean.getRetCode())) {
                            weiXinBean = zhiFuBean;
                            jumpPay(value);
                        } else {
                            // A rejected request opens the status screen with "fail" and closes
                            // this one, then shows the server's message.
                            Intent mIntent = new Intent(mContext, PayStateActivity.class);
                            mIntent.putExtra("dingdanhao", dingDanNum);
                            mIntent.putExtra("zhifuPrice", priceTotal);
                            mIntent.putExtra("name", userName);
                            mIntent.putExtra("zhifuType", "fail");
                            startActivity(mIntent);
                            finish();
                            ToastUtil.showShortToast(zhiFuBean.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    private void jumpPay(final String value) {

        // The value passed to jumpPay is the payType captured when the password check succeeded,
        // so it is either "01" (WeChat) or "02" (Alipay).
        switch (value) {
            case "01":
                // When WeChat is missing or unusable, only a dialog is shown and this screen stays
                // open, so the user can switch to Alipay and confirm again.
                if (!StringUtils.isWeixinAvilible(mContext)) {
                    DialogUtils.showOk(mContext, "由于微信版本问题或未安装微信,暂时无法使用微信支付,请安装新版微信或选择其他支付方式！", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtils.dismissDialog(mContext);
                        }
                    });
                } else {
                    // A sticky event is posted before the SDK call so that a receiver registered
                    // later can still read the order number, name, price and jumpTag for the
                    // WeChat result.
                    EventInfEntity mEnty = new EventInfEntity();
                    mEnty.id = R.id.pay_weixn;
                    mEnty.dingdanhao = dingDanNum;
                    mEnty.name = userName;
                    mEnty.price = priceTotal;
                    mEnty.jumpTay = jumpTag;
                    H_EventManager.getInstance().postStickEvent(mEnty);

                    PayReq request = new PayReq();
                    // Every PayReq field comes from the first retData element of the response kept
                    // by zhifu.
                    request.appId = weiXinBean.getRetData().get(0).getAppid();
                    request.partnerId = weiXinBean.getRetData().get(0).getPartnerid();
                    request.prepayId = weiXinBean.getRetData().get(0).getPrepayid();
                    request.packageValue = weiXinBean.getRetData().get(0).getPackageStr();
                    request.nonceStr = weiXinBean.getRetData().get(0).getNoncestr();
                    request.timeStamp = weiXinBean.getRetData().get(0).getTimestamp();
                    request.sign = weiXinBean.getRetData().get(0).getSign();
                    IhuangApplication.mWxApi.sendReq(request);
                    // The screen closes right after the request is sent, so the WeChat result is
                    // not handled here.
                    finish();
                }
                break;
            case "02":
                // Clearing the flag lets onRestart handle this Alipay attempt's result unless
                // another R.id.zuhe event arrives first.
                zuhe = "";

                if(StringUtils.isAliPayInstalled(mContext)) {
                    // The signed order string from the server response is passed to the Alipay SDK
                    // unchanged.
                    final String orderInfo =  weiXinBean.getRetData().get(0).getResult();
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(ZuHePayActivity.this);
                            // payV2 blocks until the Alipay flow ends, which is why it runs on its
                            // own thread rather than the main thread.
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // The result map goes back to the main thread through mHandler, tagged
                            // with SDK_PAY_FLAG.
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 启动支付线程
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    ToastUtil.showShortToast("手机还未安装支付宝");
                }
                break;
        }
    }


    @OnClick({R.id.dianji, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dianji:
                // Switches between the two methods by checking the current label text, updating
                // the icon, the button text and payType together.
                if ("支付宝支付".equals(tvName.getText().toString())) {
                    tvName.setText("微信支付");
                    ivIcon.setBackgroundResource(R.drawable.weiixn);
                    tvOk.setText("账户余额+微信支付￥" + priceTotal);
                    payType = "01";
                } else {
                    tvName.setText("支付宝支付");
                    ivIcon.setBackgroundResource(R.drawable.zhifubao_icon);
                    tvOk.setText("账户余额+支付宝支付￥" + priceTotal);
                    payType = "02";
                }
                break;
            case R.id.tv_ok:
                // Confirming never pays directly; it first asks the server whether a wallet
                // password has been set.
                checkPassWord();
                break;
        }
    }

    /**
     * Reports the outcome of an external payment: it posts R.id.refresh_pay_stats with "succ" or
     * "fail" in both branches and always finishes this screen.
     */
    private void zhifubaoType(String type) {
        // With jumpTag "1" the result is only posted as an event; every other value also opens
        // PayStateActivity with the order number, price, name and outcome.
        if ("1".equals(jumpTag)) {
            EventInfEntity menty = new EventInfEntity();
            menty.id = R.id.refresh_pay_stats;
            if ("succ".equals(type)) {
                menty.str = "succ";
            } else {
                menty.str = "fail";
            }
            H_EventManager.getInstance().postEvent(menty);
            finish();
        } else {
            EventInfEntity menty = new EventInfEntity();
            menty.id = R.id.refresh_pay_stats;
            if ("succ".equals(type)) {
                menty.str = "succ";
            } else {
                menty.str = "fail";
            }
            H_EventManager.getInstance().postEvent(menty);

            Intent mIntent = new Intent(mContext, PayStateActivity.class);
            mIntent.putExtra("dingdanhao", dingDanNum);
            mIntent.putExtra("zhifuPrice", priceTotal);
            mIntent.putExtra("name", userName);
            if ("succ".equals(type)) {
                mIntent.putExtra("zhifuType", "succ");
            } else {
                mIntent.putExtra("zhifuType", "fail");
            }
            startActivity(mIntent);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventInfEntity eventBean) {
        switch (eventBean.id) {
            // Only R.id.zuhe is handled here; it marks the screen so that onRestart skips its
            // result handling.
            case R.id.zuhe:
                zuhe = "1";
                break;
        }
    }

    /**
     * The lookup is keyed by the wallet id and token from HuangCache, not by the userId used in
     * zhifu.
     */
    private void checkPassWord() {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("tenantId", "10000");
        mMap.put("token", HuangCache.getAgent().token);
        mMap.put("userId", HuangCache.getAgent().walletId);
        RetrofitUtil.getInstance().initRetrofit().getIsCheckPass(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WalltPassEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(WalltPassEntity walltPassEntity) throws Exception {
                        if ("0000".equals(walltPassEntity.getRetCode())) {
                            if (walltPassEntity.getRetData() != null && walltPassEntity.getRetData().size() > 0) {
                                // Status "01" opens the password keyboard; any other status sends
                                // the user to set a password first. An empty or failed response
                                // does nothing.
                                if ("01".equals(walltPassEntity.getRetData().get(0).getPassStatus())) {
                                    keyWord.show();
                                } else {
                                    startActivity(new Intent(mContext, SheZhiPassActivity.class));
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * The password is hashed with MD5Util before sending, and the server's checkStatus decides
     * between paying, a retry dialog or a locked notice.
     */
    private void checkPass(final String passWord) {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("passWord", MD5Util.MD5(passWord));
        mMap.put("tenantId", "10000");
        mMap.put("token", HuangCache.getAgent().token);
        mMap.put("userId", HuangCache.getAgent().walletId);
        RetrofitUtil.getInstance().initRetrofit().getCheckWallPass(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WalltPassEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(WalltPassEntity walltPassEntity) throws Exception {
                        if ("0000".equals(walltPassEntity.getRetCode())) {
                            if (walltPassEntity.getRetData() != null && walltPassEntity.getRetData().size() > 0) {
                                // Status "01" hides the keyboard and submits the payment with the
                                // currently selected method.
                                switch (walltPassEntity.getRetData().get(0).getCheckStatus()) {
                                    case "01":
                                        keyWord.hide();
                                        zhifu(payType);
                                        break;
                                    case "02":
                                        keyWord.hide();
                                        // The server's errorCount chooses the dialog text. The
                                        // remaining-attempt text appears only from count "3" on,
                                        // and count "5" shows the locked notice with no retry.
                                        switch (walltPassEntity.getRetData().get(0).getErrorCount()) {
                                            case "1":
                                                // Counts "1" and "2" show the same plain dialog. Its
                                                // first button shows the keyboard again and its
                                                // second opens ForgetPassActivity.
                                                DialogUtils.showPassWall(mContext, "交易密码不正确", "", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        keyWord.show();
                                                        DialogUtils.dismissDialog(mContext);
                                                    }
                                                }, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        startActivity(new Intent(mContext, ForgetPassActivity.class));
                                                        DialogUtils.dismissDialog(mContext);
                                                    }
                                                });
                                                break;
                                            case "2":
                                                DialogUtils.showPassWall(mContext, "交易密码不正确", "", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        keyWord.show();
                                                        DialogUtils.dismissDialog(mContext);
                                                    }
                                                }, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        startActivity(new Intent(mContext, ForgetPassActivity.class));
                                                        DialogUtils.dismissDialog(mContext);
                                                    }
                                                });
                                                break;
                                            case "3":
                                                // Count "3" adds a note that two attempts remain;
                                                // the buttons act as for the earlier counts.
                                                DialogUtils.showPassWall(mContext, "交易密码不正确\n您还可以输入2次", "", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        keyWord.show();
                                                        DialogUtils.dismissDialog(mContext);
                                                    }
                                                }, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        startActivity(new Intent(mContext, ForgetPassActivity.class));
                                                        DialogUtils.dismissDialog(mContext);
                                                    }
                                                });
                                                break;
                                            case "4":
                                                // Count "4" adds the last-attempt warning about a
                                                // three-hour lock as the dialog's second text.
                                                DialogUtils.showPassWall(mContext, "交易密码不正确\n您还可以输入1次", "警告：再次输入错误，交易密码将被锁定三小时", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        keyWord.show();
                                                        DialogUtils.dismissDialog(mContext);
                                                    }
                                                }, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        startActivity(new Intent(mContext, ForgetPassActivity.class));
                                                        DialogUtils.dismissDialog(mContext);
                                                    }
                                                });
                                                break;
                                            case "5":
                                                // Count "5" shows the locked notice, which offers no
                                                // retry or forgot-password button.
                                                DialogUtils.showPassSuo(mContext, "交易密码多次输入错误已被锁定三小时\n请稍后重试！");
                                                break;
                                            default:
                                                ToastUtil.showShortToast("未知错误");
                                                break;
                                        }
                                        break;
                                    // Status "03" shows the same locked notice as errorCount "5"
                                    // without looking at the count.
                                    case "03":
                                        keyWord.hide();
                                        DialogUtils.showPassSuo(mContext, "交易密码多次输入错误已被锁定三小时\n请稍后重试！");

                                        break;
                                    default:
                                        ToastUtil.showShortToast("未知错误");
                                        break;
                                }
                            }
                        } else {
                            // A non-"0000" check shows the server's message and leaves the
                            // keyboard state unchanged.
                            ToastUtil.showShortToast(walltPassEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Set by the Handler from the Alipay result and read by onRestart; it stays blank until an
     * Alipay payment returns.
     */
    String resultStatus = "";
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the raw map that payV2 returned so its status can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String result = payResult.getResult();
                    // Stored before branching, so onRestart sees the same status when the screen
                    // is restarted.
                    resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        zhifubaoType("succ");
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 6001 为用户取消，不提示
                        if (TextUtils.equals(resultStatus, "6001")) {

                        } else {

                            // Other failures only show a toast here; the stored status lets
                            // onRestart post the failure and finish if it runs.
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

}
