/*
 * Lets the user change the saved Alipay real name and account. onCreate reads the current record
 * and balance from the launching Intent, and findViews pre-fills the form and keeps the name, acct
 * and code fields in step with the edit boxes. onClick handles three taps: back, send-code and
 * confirm. Send-code and confirm run the same name and account checks on those fields, and confirm
 * also needs a non-empty code. After a successful update the screen opens ZFBTiXianQDAct with the
 * submitted values and the carried balance, sets result 200 and finishes.
 */
package com.dorsatix.app.ui.activity.use;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.ZFBAddEntity;
import com.dorsatix.app.bean.ZFBSelEntity;
import com.dorsatix.app.bean.ZFBSendCodeEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.util.ValidatorUtil;
import com.dorsatix.library.base.BaseTextWatcher;
import com.dorsatix.library.view.ContractTimer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class UpdateZFBAct extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.tb_title)
    RelativeLayout tbTitle;

    @BindView(R.id.ed_zfb_name)
    EditText edZfbName;
    @BindView(R.id.ed_zfb_acct)
    EditText edZfbAcct;
    @BindView(R.id.ed_phone_code)
    EditText edPhoneCode;
    @BindView(R.id.tv_queding)
    TextView tvQueding;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;

    /**
     * Balance is never read here; it is only passed on to ZFBTiXianQDAct after a successful
     * update.
     */
    private String accountBalance = "";
    private ZFBSelEntity.RetDataBean entity;
    /**
     * Filled from the cached agent only when a record was passed in; otherwise it stays empty and
     * is still sent in both requests.
     */
    private String phone = "";
    /**
     * These three strings, not the EditTexts, are what validation and the requests read; the
     * watchers keep them trimmed.
     */
    private String name = "";
    private String acct = "";
    private String code = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_zfb);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        accountBalance = getIntent().getStringExtra("accountBalance");
        // May be null if the caller sent no record; the form then starts blank.
        entity = (ZFBSelEntity.RetDataBean) getIntent().getSerializableExtra("ZFBSelEntity");
        findViews();
    }

    @Override
    public String pageName() {
        return "修改支付宝";
    }

    private void findViews() {
        flRight.setVisibility(View.GONE);
        tvTitle.setText("修改支付宝");

        // The fields are set directly because setText runs before the watchers below are attached.
        // Without these assignments, name and acct would stay empty until the user typed, and an
        // unedited form would fail validation.
        if (entity != null) {
            name = entity.getRealName();
            acct = entity.getAlipayAccount();
            phone = HuangCache.getAgent().userPhone;
            edZfbName.setText(entity.getRealName());
            edZfbAcct.setText(entity.getAlipayAccount());
            tvPhone.setText(phone);
        }

        // Trimming means input " abc " is stored as "abc", so surrounding spaces never reach the
        // checks or the server.
        edZfbName.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                name = s.toString().trim();
            }
        });

        edZfbAcct.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                acct = s.toString().trim();
            }
        });

        edPhoneCode.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                code = s.toString().trim();
            }
        });

    }

    @OnClick({R.id.fl_left, R.id.tv_queding, R.id.tv_send_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_left:
                finish();
                break;
            case R.id.tv_queding:
                UpdateZFB();
                break;
            case R.id.tv_send_code:
                // Checks run in this order, and the first failure shows a toast and stops: name
                // empty, then name shorter than 2 or failing isChinese, then account empty, then
                // account neither email nor mobile. No code is needed yet. The code is requested
                // for the cached phone, not for the entered account.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showCustomToast(UpdateZFBAct.this, "请填写支付宝真实姓名");
                } else if (name.length() < 2 |!ValidatorUtil.isChinese(name)) {
                    ToastUtil.showCustomToast(UpdateZFBAct.this, "姓名格式不正确，请填写2-12汉字或英文字母");
                } else if (TextUtils.isEmpty(acct)) {
                    ToastUtil.showCustomToast(UpdateZFBAct.this, "请填写支付宝登录账号");
                } else if (!ValidatorUtil.isEmail(acct) && !ValidatorUtil.isMobile(acct)) {
                    ToastUtil.showCustomToast(UpdateZFBAct.this, "账号格式不正确，请填写正确的邮箱地址或手机号");
                } else {
                    RetrofitUtil.getInstance().initRetrofit()
                            .getZFBSendCode(phone, "2")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<ZFBSendCodeEntity>(UpdateZFBAct.this, true) {

                                @Override
                                protected void onSuccess(ZFBSendCodeEntity entity) throws Exception {
                                    // Replies whose retCode is not "0000" produce no message.
                                    // Otherwise the first retData entry decides the outcome: the
                                    // timer on the send button starts only when status is true,
                                    // and its info text is shown either way.
                                    if ("0000".equals(entity.getRetCode())) {
                                        ZFBSendCodeEntity.RetDataBean retDataBean = entity.getRetData().get(0);
                                        if (retDataBean.isStatus()) {
                                            new ContractTimer(tvSendCode, 60000, 1000).start();
                                        }
                                        ToastUtil.showCustomToast(UpdateZFBAct.this, retDataBean.getInfo());
                                    }
                                }

                                @Override
                                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                                }
                            });
                }
                break;

        }
    }

    /**
     * Repeats the send-code checks and adds a last check that the verification code is not empty.
     * Only when all pass is the update request built.
     */
    private void UpdateZFB() {
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showCustomToast(UpdateZFBAct.this, "请填写支付宝真实姓名");
        } else if (name.length() < 2 || !ValidatorUtil.isChinese(name)) {
            ToastUtil.showCustomToast(UpdateZFBAct.this, "姓名格式不正确，请填写2-12汉字或英文字母");
        } else if (TextUtils.isEmpty(acct)) {
            ToastUtil.showCustomToast(UpdateZFBAct.this, "请填写支付宝登录账号");
        } else if (!ValidatorUtil.isEmail(acct) && !ValidatorUtil.isMobile(acct)) {
            ToastUtil.showCustomToast(UpdateZFBAct.this, "账号格式不正确，请填写正确的邮箱地址或手机号");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showCustomToast(UpdateZFBAct.this, "请输入验证码");
        } else {
            // tenantId, token, nickName and userId are read from HuangCache at submit time, so
            // they reflect the agent cached at that moment.
            Map<String, Object> map = new HashMap<>();
            map.put("alipayAccount", acct);
            map.put("realName", name);
            map.put("tenantId", HuangCache.getAgent().tenantId);
            map.put("token", HuangCache.getAgent().token);
            map.put("updateUser", HuangCache.getAgent().nickName);
            map.put("userId", HuangCache.getAgent().userId);
            map.put("userPhone", phone);
            map.put("verificationCode", code);

            RetrofitUtil.getInstance().initRetrofit()
                    .getZFBUpDate(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<ZFBAddEntity>(UpdateZFBAct.this, true) {

                        @Override
                        protected void onSuccess(ZFBAddEntity entity) throws Exception {
                            if ("0000".equals(entity.getRetCode())) {
                                // With an empty or missing retData list nothing is shown, even
                                // when retCode is "0000".
                                if (entity.getRetData() != null && entity.getRetData().size() > 0) {
                                    ZFBAddEntity.RetDataBean retDataBean1 = entity.getRetData().get(0);
                                    if (retDataBean1.isStatus()) {
                                        // The record for the next screen is built from the values
                                        // the user submitted, not from server data. It carries
                                        // only account, name and userId.
                                        ZFBSelEntity.RetDataBean retDataBean = new ZFBSelEntity.RetDataBean();
                                        retDataBean.setAlipayAccount(acct);
                                        retDataBean.setRealName(name);
                                        retDataBean.setUserId(HuangCache.getAgent().userId);
                                        startActivity(new Intent(UpdateZFBAct.this, ZFBTiXianQDAct.class).putExtra("ZFBSelEntity", retDataBean).putExtra("accountBalance", accountBalance));
                                        // Result code 200 is set before finish so the screen that
                                        // launched this one receives it.
                                        setResult(200);
                                        finish();
                                    }
                                    // This runs on both outcomes. When status is false the screen
                                    // stays open and the user can correct the input and retry.
                                    ToastUtil.showCustomToast(UpdateZFBAct.this, retDataBean1.getInfo());
                                }
                            } else {
                                // For any retCode other than "0000", the server's retMsg is shown
                                // unchanged.
                                ToastUtil.showCustomToast(UpdateZFBAct.this, entity.getRetMsg());
                            }
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                        }
                    });
        }
    }
}
