/*
 * Lets the user set a six-character transaction password that is confirmed by an SMS code. Three
 * text watchers copy the trimmed new password, confirmation and code into fields and call check(),
 * which enables the OK button only when none of the three is blank. The send-code tap validates
 * both password entries and then calls sendCode(). A reply with data sets typeClik to "2" and
 * starts a countdown on the send button, and OK refuses to submit until typeClik is "2".
 * oKPassWord() sends the MD5 of the new password together with the code. On success it either runs
 * getTiXianSel() to route to a withdrawal page, when launched with tixianFlag "tixian", or posts a
 * zuhe event and finishes.
 */
package com.dorsatix.app.ui.activity.use.password;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.WalltPassEntity;
import com.dorsatix.app.bean.ZFBSelEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.activity.use.AddZFBAct;
import com.dorsatix.app.ui.activity.use.ZFBTiXianQDAct;
import com.dorsatix.app.ui.base.BaseTitleActivity;
import com.dorsatix.app.util.MD5Util;
import com.dorsatix.app.util.ValidatorUtil;
import com.dorsatix.library.base.BaseTextWatcher;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.view.PassWordTimer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SheZhiPassActivity extends BaseTitleActivity {


    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_xin)
    EditText etXin;
    @BindView(R.id.et_er_xin)
    EditText etErXin;

    /**
     * Stays empty unless the launching intent carries a non-blank "tixianFlag" extra; only the
     * exact value "tixian" changes what happens after a successful set.
     */
    private String tixianFlag = "";
    @BindView(R.id.bt_ok)
    TextView btOk;

    @Override
    protected View setContentView() {

        return View.inflate(mContext, R.layout.activity_shezhi, null);
    }

    @Override
    protected void handleTitleViews() {


        titleCenter.setText("设置密码");

    }

    @Override
    protected void initViews() {

        // A missing or blank extra keeps the empty default, so a successful set falls back to
        // posting the event and finishing.
        if (!StringUtils.isBlankString(getIntent().getStringExtra("tixianFlag")))
            tixianFlag = getIntent().getStringExtra("tixianFlag");

        // Replaces the title back button's behaviour so that leaving posts the same zuhe event as
        // a non-withdrawal success, then closes the screen.
        titleLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventInfEntity mEntity = new EventInfEntity();
                mEntity.id = R.id.zuhe;
                H_EventManager.getInstance().postEvent(mEntity);
                finish();

            }
        });


        // The cached strings are trimmed, so a field holding only spaces still counts as blank in
        // check() and keeps OK disabled.
        etXin.addTextChangedListener(new BaseTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                xinPass = s.toString().trim();

                check();
            }
        });
        etErXin.addTextChangedListener(new BaseTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                erXinPass = s.toString().trim();

                check();
            }
        });


        etCode.addTextChangedListener(new BaseTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                codePsaa = s.toString().trim();

                check();
            }
        });


    }


    /**
     * 发送短信验证码函数
     */
    private void sendCode() {

        // The request uses the cached agent's token and phone, and sends walletId under the userId
        // key; messageType and tenantId are fixed constants.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("messageType", "01");
        mMap.put("tenantId", "10000");
        mMap.put("token", HuangCache.getAgent().token);
        mMap.put("userId", HuangCache.getAgent().walletId);
        mMap.put("userPhone", HuangCache.getAgent().userPhone);

        // The call runs on the IO scheduler and its result is observed on the main thread, so
        // onSuccess can update views directly.
        RetrofitUtil.getInstance().initRetrofit().getSendWallCode(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WalltPassEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(WalltPassEntity walltPassEntity) throws Exception {

                        if ("0000".equals(walltPassEntity.getRetCode())) {

                            // Only a non-null, non-empty retData counts as a sent code; this is
                            // the single place typeClik becomes "2", which the OK handler
                            // requires.
                            if (!(walltPassEntity.getRetData() == null) && walltPassEntity.getRetData().size() > 0) {

                                typeClik = "2";
                                // The timer is given tvSendCode, a total of 60 000 ms and a tick
                                // of 1 000 ms.
                                PassWordTimer tuiJtimer = new PassWordTimer(tvSendCode, 60 * 1000, 1000);
                                tuiJtimer.start();
                                // The phone number is shown through ValidatorUtil.getStarMobile
                                // instead of in full.
                                tvPhoneNum.setText("验证码已发送至" + ValidatorUtil.getStarMobile(HuangCache.getAgent().userPhone));

                            }
                            ToastUtil.showShortToast(walltPassEntity.getRetData().get(0).getMessage());

                        } else {
                            ToastUtil.showShortToast(walltPassEntity.getRetMsg());
                        }


                    }

                    // The failure callback is empty, so a failed request leaves typeClik, the
                    // timer and the hint text unchanged.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {


                    }
                });


    }

    /**
     * 设置密码函数
     */

    private void oKPassWord() {

        Map<String, Object> mMap = new HashMap<>();
        // The code is sent as typed, without trimming, while the new password goes only as its
        // MD5Util.MD5 hash; passType and tenantId are fixed constants.
        mMap.put("messageCode", etCode.getText().toString());
        mMap.put("newPassWord", MD5Util.MD5(etXin.getText().toString()));
        mMap.put("passType", "01");
        mMap.put("tenantId", "10000");
        mMap.put("token", HuangCache.getAgent().token);
        mMap.put("userId", HuangCache.getAgent().walletId);

        RetrofitUtil.getInstance().initRetrofit().getSettingWallPass(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WalltPassEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(WalltPassEntity walltPassEntity) throws Exception {

                        if ("0000".equals(walltPassEntity.getRetCode())) {

                            if (!(walltPassEntity.getRetData() == null) && walltPassEntity.getRetData().size() > 0) {
                                // A retCode of "0000" is not enough: the first retData entry's
                                // editStatus must also be "01", otherwise that entry's message is
                                // shown and the screen stays open.
                                if ("01".equals(walltPassEntity.getRetData().get(0).getEditStatus())) {

                                    ToastUtil.showShortToast("设置成功");
                                    // Only after a confirmed set does the flag matter: "tixian"
                                    // chains into the account query, and anything else ends the
                                    // screen the same way the back button does.
                                    if ("tixian".equals(tixianFlag)) {

                                        getTiXianSel();

                                    } else {

                                        EventInfEntity mEntity = new EventInfEntity();
                                        mEntity.id = R.id.zuhe;
                                        H_EventManager.getInstance().postEvent(mEntity);
                                        finish();
                                    }


                                } else {

                                    ToastUtil.showShortToast(walltPassEntity.getRetData().get(0).getMessage());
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


    /**
     * 查询提现账号 有支付宝账号则进入提现确定页面 否则进入添加支付宝页面
     */
    private void getTiXianSel() {


        // Unlike the two wallet requests, this one sends the agent's own userId and tenantId, not
        // walletId and the fixed tenant.
        Map<String, Object> mapTop = new HashMap<>();
        mapTop.put("token", HuangCache.getAgent().token);
        mapTop.put("tenantId", HuangCache.getAgent().tenantId);
        mapTop.put("userId", HuangCache.getAgent().userId);

        RetrofitUtil.getInstance().initRetrofit().getZFBSel(mapTop).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ZFBSelEntity>(mContext, true) {
            @Override
            protected void onSuccess(ZFBSelEntity entity) throws Exception {

                if ("0000".equals(entity.getRetCode())) {

                    // There are three outcomes: a first entry with a non-empty alipayAccount opens
                    // ZFBTiXianQDAct; an empty account, or a null or empty list, opens AddZFBAct.
                    // In each case this activity finishes.
                    if (!(entity.getRetData() == null) && entity.getRetData().size() > 0) {

                        ZFBSelEntity.RetDataBean retDataBean = entity.getRetData().get(0);
                        if (!TextUtils.isEmpty(retDataBean.getAlipayAccount())) {

                            // The first entry travels as an intent extra under the key
                            // "ZFBSelEntity", which putExtra accepts only for a Serializable or
                            // Parcelable value.
                            startActivity(new Intent(mContext, ZFBTiXianQDAct.class).putExtra("ZFBSelEntity", retDataBean));
                            finish();

                        } else { //没有支付宝账号时进入添加支付宝页面

                            startActivity(new Intent(mContext, AddZFBAct.class));
                            finish();

                        }
                    } else {

                        startActivity(new Intent(mContext, AddZFBAct.class));
                        finish();
                    }


                } else {

                    // Any retCode other than "0000" shows the server message, and the activity
                    // stays open even though the password was already set.
                    ToastUtil.showShortToast(entity.getRetMsg());

                }


            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {


            }
        });

    }


    private String xinPass = "";//新密码
    private String erXinPass = "";//确认密码
    private String codePsaa = "";//验证码
    /**
     * Starts as "1" and nothing in this class sets it back after a send, so one successful send
     * unlocks OK for the rest of the screen's life.
     */
    private String typeClik = "1";//"2" 表示已点击发送验证码


    @OnClick({R.id.bt_ok, R.id.tv_send_code})
    public void onViewClicked(View view) {
        // Both branches validate in a fixed order and stop at the first failure, showing only that
        // failure's toast.
        switch (view.getId()) {

            case R.id.bt_ok:
                // Only the length is tested here, so for example "12345" is rejected, and so is a
                // seventh character.
                if (etXin.getText().toString().length() != 6) {
                    ToastUtil.showShortToast("交易密码必须为6位纯数字");
                    return;
                }
                if (!etXin.getText().toString().equals(etErXin.getText().toString())) {
                    ToastUtil.showShortToast("两次输入的密码不一致");
                    return;
                }

                // Even if a code has been typed by hand, OK is rejected until a send-code reply
                // has set typeClik.
                if (!"2".equals(typeClik)) {
                    ToastUtil.showShortToast("请先发送短信验证码");

                    return;
                }
                oKPassWord();
                break;
            case R.id.tv_send_code:
                // The send-code branch checks, in order, for a blank password, the length, a blank
                // confirmation and a mismatch, so no SMS is requested until the two entries agree.
                if (StringUtils.isBlankString(etXin.getText().toString())) {
                    ToastUtil.showShortToast("请输入交易密码");
                    return;
                }
                if (etXin.getText().toString().length() != 6) {
                    ToastUtil.showShortToast("交易密码必须为6位纯数字");
                    return;
                }
                if (StringUtils.isBlankString(etErXin.getText().toString())) {
                    ToastUtil.showShortToast("请输入确认密码");
                    return;
                }
                if (!etXin.getText().toString().equals(etErXin.getText().toString())) {
                    ToastUtil.showShortToast("两次输入的密码不一致");
                    return;
                }

                sendCode();
                break;

        }
    }


    /**
     * The enabled state and background always change together. For example, "123456", "123456" and
     * an empty code disable the button and set share_bt_anred. Length and matching are checked
     * only on click.
     */
    private void check() {
        if (StringUtils.isBlankString(this.xinPass) || StringUtils.isBlankString(this.erXinPass) || StringUtils.isBlankString(this.codePsaa)) {
            btOk.setEnabled(false);
            btOk.setBackgroundResource(R.drawable.share_bt_anred);
        } else {
            btOk.setEnabled(true);
            btOk.setBackgroundResource(R.drawable.share_bt_red);
        }
    }


}
