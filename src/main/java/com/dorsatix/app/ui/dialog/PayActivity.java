/*
 * Runs an order checkout screen. onCreate asks qianbao() for the wallet balance, and its success
 * calls loadDate() to fetch the payment methods that fill the list. Tapping tv_ok either sends the
 * order to the server through zhifu() and then jumpPay(), or, for the wallet type "03", first
 * compares the price with the balance, checks the trade password through checkPassWord() and
 * checkPass(), and only then calls zhifu(). Order data comes from either the jine/dingdanhao
 * extras or the first order inside mBean, chosen by jumpTag. Alipay results come back through
 * mHandler and end in zhifubaoType(), which posts a refresh event and leaves the screen.
 */
package com.dorsatix.app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsatix.app.IhuangApplication;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.PayTypeBena;
import com.dorsatix.app.bean.QingQiuBean;
import com.dorsatix.app.bean.WalltPassEntity;
import com.dorsatix.app.bean.WeiXinBean;
import com.dorsatix.app.bean.ZYBalanceEntity;
import com.dorsatix.app.bean.ZhiFuBean;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.activity.order.PayStateActivity;
import com.dorsatix.app.ui.activity.use.IOrderAct;
import com.dorsatix.app.ui.activity.use.password.ForgetPassActivity;
import com.dorsatix.app.ui.activity.use.password.SheZhiPassActivity;
import com.dorsatix.app.ui.adapter.PayTypeAdapter;
import com.dorsatix.app.ui.base.BaseActivity;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views bound by ButterKnife.bind in onCreate; keyWord is the password keypad that checkPassWord()
 * shows and checkPass() hides.
 */
public class PayActivity extends BaseActivity {
    @BindView(R.id.keyWord)
    KeyboardView keyWord;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private View mView;
    /**
     * Code of the selected payment row: "01" WeChat, "02" Alipay, "03" wallet balance, as handled
     * in jumpPay(). loadDate() sets it to the first row, and a row tap changes it.
     */
    String payType = "";
    /**
     * Replaced in onCreate by the "qingqiu" extra. It is read only when jumpTag is not "1", and
     * then always through retData index 0 and its order.
     */
    ZhiFuBean mBean = new ZhiFuBean();
    private WeiXinBean weiXinBean = new WeiXinBean();
    private String name = "";
    /**
     * Payload for the order. Every writer clears it first and then adds exactly one entry, so it
     * never holds more than one order.
     */
    List<QingQiuBean.OrderPaysBean> list = new ArrayList<>();
    /**
     * Last Alipay status written by mHandler; onRestart reads it again.
     */
    String resultStatus = "";
    /**
     * Taken from the "geren" extra. When it is "1", the amount and order code come from the
     * jine/dingdanhao extras and closing the screen just finishes it; any other value uses mBean
     * and reopens IOrderAct on close.
     */
    private String jumpTag = "";
    /**
     * Amount as text. On the non-"1" path, zhifu(), checkPass() and the tv_ok handler overwrite it
     * with the order's payMoney.
     */
    private String jine = "";
    private String dingdanhao = "";
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private PayTypeAdapter mAdapter;
    private PayTypeBena payBean = new PayTypeBena();
    private ZYBalanceEntity.RetDataBean qianbaoBean = new ZYBalanceEntity.RetDataBean();
    /**
     * Empty until qianbao() succeeds; after that it holds the balance text, or "0" if the server
     * sent a blank value.
     */
    private String accountBalance = "";
    private String dingDanNum = "";
    /**
     * Set to "1" by a zuhe event and cleared by any row tap. onRestart only re-applies
     * resultStatus while this is blank.
     */
    private String payJum = "";
    /**
     * Static, so these two values are shared by every instance of the activity. They are written
     * right before the wallet comparison and password paths use them.
     */
    private static double qianbaoJia = 0;
    private static double jiaGe = 0;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // zhifubaoType finishes this activity, so the toast below is shown after
                        // the screen has been asked to close.
                        zhifubaoType("succ");
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        if (TextUtils.equals(resultStatus, "6001")) {

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public String pageName() {
        return null;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (StringUtils.isBlankString(payJum)) {
            if (TextUtils.equals(resultStatus, "9000")) {
                zhifubaoType("succ");
                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
            } else {
                if (TextUtils.equals(resultStatus, "6001")) {

                }
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventInfEntity eventBean) {
        switch (eventBean.id) {
            case R.id.zuhe:
                payJum = "1";
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        ButterKnife.bind(this);
        keyWord.setListener(new KeyboardView.Listeners() {
            @Override
            public void listen(String value) {

            }

            @Override
            public void finshs(String value) {
                checkPass(value);
            }
        });
        // Any extra that is missing leaves its field null here, which replaces the empty-string
        // defaults.
        mBean = (ZhiFuBean) getIntent().getSerializableExtra("qingqiu");
        name = getIntent().getStringExtra("name");
        jumpTag = getIntent().getStringExtra("geren");
        jine = getIntent().getStringExtra("jine");
        dingdanhao = getIntent().getStringExtra("dingdanhao");
        mAdapter = new PayTypeAdapter(mContext);
        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(mManager);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                payJum = "";
                if ("03".equals(mAdapter.getData().get(position).getPayType())) {
                    if (!"0.00".equals(mAdapter.getData().get(position).getAccountBalance())) {
                        for (PayTypeBena.RetDataBean data : mAdapter.getData()) {
                            data.setSelected(false);
                        }
                        mAdapter.getData().get(position).setSelected(true);
                        payType = mAdapter.getData().get(position).getPayType();
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    for (PayTypeBena.RetDataBean data : mAdapter.getData()) {
                        data.setSelected(false);
                    }
                    mAdapter.getData().get(position).setSelected(true);
                    payType = mAdapter.getData().get(position).getPayType();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        // Loading the balance first is needed because loadDate() receives accountBalance as its
        // argument and shows it on the wallet row.
        qianbao();


    }

    /**
     * Requests the payment methods for tenant "10000". When the code is "0000" and the list is not
     * empty, the first row is preselected and labelled "(推荐)" (recommended), and payType follows
     * it. Each "03" row gets the price and the balance passed in as qianyu; every other row gets a
     * blank balance. Example: qianyu "50.00" with jumpTag "1" and jine "30" gives the wallet row
     * price "30" and balance "50.00".
     */
    private void loadDate(String qianyu) {
        RetrofitUtil.getInstance().
                initRetrofit().
                getPayType("10000").
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<PayTypeBena>(mContext, true) {
                    @Override
                    protected void onSuccess(PayTypeBena zhiFuBean) throws Exception {
                        if ("0000".equals(zhiFuBean.getRetCode())) {
                            if (zhiFuBean.getRetData() != null && !zhiFuBean.getRetData().isEmpty()) {
                                payBean = zhiFuBean;
                                payType = payBean.getRetData().get(0).getPayType();
                                payBean.getRetData().get(0).setSelected(true);
                                payBean.getRetData().get(0).tuijian = "(推荐)";
                                for (int i = 0; i < payBean.getRetData().size(); i++) {
                                    if ("03".equals(payBean.getRetData().get(i).getPayType())) {
                                        if ("1".equals(jumpTag)) {
                                            payBean.getRetData().get(i).setJiage(jine);
                                        } else {
                                            // On the non-"1" path the price shown is the first
                                            // order's payMoney turned into text.
                                            payBean.getRetData().get(i).setJiage(String.valueOf(mBean.getRetData().get(0).getOrder().getPayMoney()));
                                        }
                                        payBean.getRetData().get(i).setAccountBalance(qianyu);
                                    } else {
                                        payBean.getRetData().get(i).setAccountBalance("");
                                    }
                                }
                                mAdapter.setNewData(payBean.getRetData());
                            }
                        } else {
                            ToastUtil.showShortToast(zhiFuBean.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast(e.toString());
                    }
                });
    }


    @OnClick({R.id.iv_close, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if ("1".equals(jumpTag)) {
                    finish();

                } else {
                    startActivity(new Intent(mContext, IOrderAct.class).putExtra("zhifu", true));
                    finish();
                }
                break;
            case R.id.tv_ok:
                // Wallet payment. It rebuilds the single-order list and records dingDanNum, which
                // jumpPay() later puts on the success screen.
                if ("03".equals(payType)) {
                    list.clear();
                    QingQiuBean.OrderPaysBean bean = new QingQiuBean.OrderPaysBean();
                    if ("1".equals(jumpTag)) {
                        bean.setPrice(jine);
                        bean.setOrderCode(dingdanhao);
                        dingDanNum = dingdanhao;
                        list.add(bean);
                    } else {
                        bean.setOrderCode(mBean.getRetData().get(0).getOrder().getOrderCode());
                        bean.setPrice(String.valueOf(mBean.getRetData().get(0).getOrder().getPayMoney()));
                        dingDanNum = mBean.getRetData().get(0).getOrder().getOrderCode();
                        list.add(bean);
                        jine = String.valueOf(mBean.getRetData().get(0).getOrder().getPayMoney());
                    }
                    // Both strings are parsed as doubles. accountBalance is set before this can
                    // run, because a "03" payType only comes from loadDate() or a row tap, and
                    // both happen after qianbao() succeeds.
                    jiaGe = Double.valueOf(jine);
                    qianbaoJia = Double.valueOf(accountBalance);
                    // When DoubleUtil.compare on price and balance returns "2", the order is
                    // handed to ZuHePayActivity together with the order list, total, user name,
                    // balance and jumpTag, and this screen closes. Any other result continues with
                    // the wallet password.
                    if ("2".equals(DoubleUtil.compare(jiaGe, qianbaoJia))) {
                        Intent intent = new Intent(mContext, ZuHePayActivity.class);
                        intent.putExtra("orderPays", (Serializable) list);
                        intent.putExtra("priceTotal", jine);
                        intent.putExtra("userName", name);
                        intent.putExtra("qianbao", accountBalance);
                        intent.putExtra("dingDanNum", dingDanNum);
                        intent.putExtra("jumpTag", jumpTag);
                        startActivity(intent);
                        finish();
                    } else {
                        // The actual payment request is sent only after checkPass() accepts the
                        // password.
                        checkPassWord();
                    }
                } else {
                    // WeChat, Alipay and any other type skip the password step and go straight to
                    // the server request.
                    zhifu(payType);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the payment request for one order and sends it through getQingqiu. A "0000" reply is
     * stored in weiXinBean and handed to jumpPay() with the same type. Any other code opens
     * PayStateActivity marked "fail", closes this screen and shows the server message. Network
     * errors only show a toast.
     */
    private void zhifu(String type) {
        list.clear();
        QingQiuBean.OrderPaysBean bean = new QingQiuBean.OrderPaysBean();
        if ("1".equals(jumpTag)) {
            bean.setPrice(jine);
            bean.setOrderCode(dingdanhao);
            list.add(bean);
        } else {
            bean.setOrderCode(mBean.getRetData().get(0).getOrder().getOrderCode());
            bean.setPrice(String.valueOf(mBean.getRetData().get(0).getOrder().getPayMoney()));
            list.add(bean);
            jine = String.valueOf(mBean.getRetData().get(0).getOrder().getPayMoney());
        }
        String ip = "172.21.8.67";
        // priceTotal is jine, which on the non-"1" path was just set from payMoney. The list in
        // orderPays is the same instance that was built just above.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("ip", ip);
        mMap.put("orderPays", list);
        mMap.put("payType", type);
        mMap.put("priceTotal", jine);
        mMap.put("subject", "");
        mMap.put("tenantId", "10000");
        mMap.put("type", "01");
        mMap.put("userId", HuangCache.getAgent().userId);
        mMap.put("userName", name);
        RetrofitUtil.getInstance().
                initRetrofit().
                getQingqiu(mMap).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<WeiXinBean>(mContext, true) {
                    @Override
                    protected void onSuccess(WeiXinBean zhiFuBean) throws Exception {
                        if ("0000".equals(zhiFuBean.getRetCode())) {
                            weiXinBean = zhiFuBean;
                            // jumpPay reads weiXinBean, so it has to be assigned before this call.
                            jumpPay(type);
                        } else {
                            Intent intent = new Intent(mContext, PayStateActivity.class);
                            intent.putExtra("dingdanhao", mBean.getRetData().get(0).getOrder().getOrderCode());
                            intent.putExtra("zhifuPrice", jine);
                            intent.putExtra("name", name);
                            intent.putExtra("zhifuType", "fail");
                            startActivity(intent);
                            finish();
                            ToastUtil.showShortToast(zhiFuBean.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast(e.toString());
                    }
                });
    }

    /**
     * Dispatches on the pay type. For WeChat and Alipay the payment is completed by the other app,
     * using data taken from the first retData entry of the server reply. For the wallet, the
     * "0000" reply already counts as success.
     */
    private void jumpPay(String type) {
        switch (type) {
            case "01":                     //微信支付
                // If WeChat is not usable, only a dialog is shown and no request is sent.
                if (!StringUtils.isWeixinAvilible(mContext)) {
                    DialogUtils.showOk(mContext, "由于微信版本问题或未安装微信,暂时无法使用微信支付,请安装新版微信或选择其他支付方式！", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtils.dismissDialog(mContext);
                        }
                    });
                } else {
                    // The order number, amount, user name and jumpTag are posted as a sticky event
                    // with id pay_weixn, so a subscriber that registers after this point still
                    // receives them.
                    EventInfEntity mEnty = new EventInfEntity();
                    mEnty.id=R.id.pay_weixn;
                    if ("1".equals(jumpTag)) {
                        mEnty.dingdanhao=dingdanhao;
                    }else {
                        mEnty.dingdanhao=mBean.getRetData().get(0).getOrder().getOrderCode();
                    }
                    mEnty.name=name;
                    mEnty.price=jine;
                    mEnty.jumpTay=jumpTag;
                    H_EventManager.getInstance().postStickEvent(mEnty);
                    // Every PayReq field comes from the server reply; the app only copies the
                    // fields into the SDK request.
                    PayReq request = new PayReq();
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
            case "02"://阿里支付
                // If Alipay is not installed, a toast is shown and nothing is sent.
                boolean aaa = StringUtils.isAliPayInstalled(mContext);
                if (aaa) {
                    final String orderInfo = weiXinBean.getRetData().get(0).getResult();
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // payV2 blocks until the Alipay flow ends, so it runs on a new thread.
                            // Its result map goes back to mHandler as SDK_PAY_FLAG.
                            PayTask alipay = new PayTask(PayActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 在子线程中调起支付宝
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    ToastUtil.showShortToast("手机还未安装支付宝");
                }
                break;
            case "03"://钱包余额支付
                // The wallet path opens PayStateActivity marked "succ" with dingDanNum, which the
                // tv_ok handler or checkPass() set before zhifu() ran.
                Intent intent = new Intent(mContext, PayStateActivity.class);
                intent.putExtra("dingdanhao", dingDanNum);
                intent.putExtra("zhifuPrice", jine);
                intent.putExtra("name", name);
                intent.putExtra("zhifuType", "succ");
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Fetches the wallet balance using the cached token and tenantId; the userId sent is the
     * cached walletId. On "0000" with at least one entry, it stores the first entry's balance and
     * then calls loadDate(). Any other code only shows the server message.
     */
    private void qianbao() {
        Map<String, Object> mapTop = new HashMap<>();
        mapTop.put("token", HuangCache.getAgent().token);
        mapTop.put("tenantId", HuangCache.getAgent().tenantId);
        mapTop.put("userId", HuangCache.getAgent().walletId);

        RetrofitUtil.getInstance().
                initRetrofit().
                getZYBalance(mapTop).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ZYBalanceEntity>(this, true) {
                    @Override
                    protected void onSuccess(ZYBalanceEntity entity) throws Exception {
                        if ("0000".equals(entity.getRetCode())) {
                            if (entity.getRetData() != null && entity.getRetData().size() > 0) {
                                qianbaoBean = entity.getRetData().get(0);
                                if (!StringUtils.isBlankString(qianbaoBean.getAccountBalance())) {
                                    accountBalance = qianbaoBean.getAccountBalance();
                                } else {
                                    // A blank balance becomes "0", so the later Double.valueOf in
                                    // the wallet paths gets a number it can parse.
                                    accountBalance = "0";
                                }
                                loadDate(accountBalance);
                            }
                        } else {
                            ToastUtil.showShortToast(entity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtil.showShortToast(e.toString());
                    }
                });
    }

    /**
     * Both branches post refresh_pay_stats carrying "succ" for the type "succ" and "fail" for
     * anything else. With jumpTag "1" the screen only finishes. Otherwise it also opens
     * PayStateActivity with the first order's code, jine, name and the same status.
     */
    private void zhifubaoType(String type) {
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
            Intent intent = new Intent(mContext, PayStateActivity.class);
            intent.putExtra("dingdanhao", mBean.getRetData().get(0).getOrder().getOrderCode());
            intent.putExtra("zhifuPrice", jine);
            intent.putExtra("name", name);

            if ("succ".equals(type)) {
                intent.putExtra("zhifuType", "succ");
            } else {
                intent.putExtra("zhifuType", "fail");
            }
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if ("1".equals(jumpTag)) {
            finish();
        } else {
            startActivity(new Intent(mContext, IOrderAct.class).putExtra("zhifu", true));
            finish();
        }
    }

    /**
     * Asks the server whether a wallet trade password exists. passStatus "01" opens the keypad for
     * entry; any other status sends the user to SheZhiPassActivity. A non-"0000" code or an empty
     * list does nothing.
     */
    private void checkPassWord() {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("tenantId", "10000");
        mMap.put("token", HuangCache.getAgent().token);
        mMap.put("userId", HuangCache.getAgent().walletId);

        RetrofitUtil.getInstance()
                .initRetrofit()
                .getIsCheckPass(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WalltPassEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(WalltPassEntity walltPassEntity) throws Exception {
                        if ("0000".equals(walltPassEntity.getRetCode())) {
                            if (walltPassEntity.getRetData() != null && walltPassEntity.getRetData().size() > 0) {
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
                        ToastUtil.showShortToast(e.toString());
                    }
                });

    }

    /**
     * Verifies the entered password. It is sent as its MD5 hash, not as plain text. The reply's
     * checkStatus decides the next step: "01" pays, "02" reports a wrong password based on
     * errorCount, and "03" shows the lock dialog.
     */
    private void checkPass(String passWord) {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("passWord", MD5Util.MD5(passWord));
        mMap.put("tenantId", "10000");
        mMap.put("token", HuangCache.getAgent().token);
        mMap.put("userId", HuangCache.getAgent().walletId);

        RetrofitUtil.getInstance()
                .initRetrofit()
                .getCheckWallPass(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WalltPassEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(WalltPassEntity walltPassEntity) throws Exception {
                        if ("0000".equals(walltPassEntity.getRetCode())) {
                            if (walltPassEntity.getRetData() != null && walltPassEntity.getRetData().size() > 0) {
                                switch (walltPassEntity.getRetData().get(0).getCheckStatus()) {
                                    // Password accepted: the keypad closes, the order list and
                                    // amounts are rebuilt as in the tv_ok handler, and
                                    // zhifu(payType) sends the request. zhifu clears and rebuilds
                                    // the list again.
                                    case "01":
                                        keyWord.hide();
                                        list.clear();
                                        QingQiuBean.OrderPaysBean bean = new QingQiuBean.OrderPaysBean();
                                        if ("1".equals(jumpTag)) {
                                            bean.setPrice(jine);
                                            bean.setOrderCode(dingdanhao);
                                            dingDanNum = dingdanhao;
                                            list.add(bean);
                                        } else {
                                            bean.setOrderCode(mBean.getRetData().get(0).getOrder().getOrderCode());
                                            bean.setPrice(String.valueOf(mBean.getRetData().get(0).getOrder().getPayMoney()));
                                            dingDanNum = mBean.getRetData().get(0).getOrder().getOrderCode();
                                            list.add(bean);
                                            jine = String.valueOf(mBean.getRetData().get(0).getOrder().getPayMoney());
                                        }
                                        jiaGe = Double.valueOf(jine);
                                        qianbaoJia = Double.valueOf(accountBalance);
                                        zhifu(payType);
                                        break;
                                    // Wrong password. The keypad closes and a dialog is chosen by
                                    // the server's errorCount. Each retry dialog has two buttons:
                                    // one reopens the keypad, the other opens ForgetPassActivity.
                                    case "02":
                                        keyWord.hide();
                                        switch (walltPassEntity.getRetData().get(0).getErrorCount()) {
                                            // Counts "1" and "2" only report that the trade
                                            // password is wrong.
                                            case "1":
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
                                                // Count "3" adds that two attempts remain.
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
                                                // Count "4" says one attempt remains and warns that
                                                // another wrong entry locks the trade password for
                                                // three hours.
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
                                                // Count "5" shows only the three-hour lock notice
                                                // and offers no way to reopen the keypad.
                                                DialogUtils.showPassSuo(mContext, "交易密码多次输入错误已被锁定三小时\n请稍后重试！");


                                                break;
                                            default:
                                                ToastUtil.showShortToast("未知错误");
                                                break;

                                        }

                                        break;
                                    case "03":
                                        // Status "03" means the password is already locked; the
                                        // same lock notice is shown.
                                        keyWord.hide();
                                        DialogUtils.showPassSuo(mContext, "交易密码多次输入错误已被锁定三小时\n请稍后重试！");
                                        break;

                                    default:
                                        ToastUtil.showShortToast("未知错误");

                                        break;
                                }

                            }
                        } else {
                            ToastUtil.showShortToast(walltPassEntity.getRetMsg());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });


    }

}
