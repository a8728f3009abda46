/*
 * Binds an Alipay account for the user in two server steps. Watchers keep the trimmed real name,
 * account and SMS code in fields. The phone comes from the cached agent, not from input. Sending a
 * code first validates the name and account, then requests a code for that phone and starts a 60
 * second countdown when the server reports success. Confirming repeats the same checks plus a
 * non-empty code, posts everything, and on success opens ZFBTiXianQDAct with the name and account
 * and closes this page.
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

//**********************************************************************
// 添加支付宝
//**********************************************************************
public class AddZFBAct extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tb_title)
    RelativeLayout tbTitle;
    @BindView(R.id.ed_zfb_name)
    EditText edZfbName;
    @BindView(R.id.ed_zfb_acct)
    EditText edZfbAcct;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ed_phone_code)
    EditText edPhoneCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_queding)
    TextView tvQueding;
    /**
     * Kept in step by the watchers in findViews. They all start empty, so the checks see an empty
     * string rather than null before any typing.
     */
    private String phone="",name="",acct="",code="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_zfb);
        ButterKnife.bind(this);
        findViews();
    }

    private void findViews() {
        // The right slot of the title bar is not used on this page.
        flRight.setVisibility(View.GONE);
        tvTitle.setText("添加支付宝");

        // afterTextChanged fires after every edit, deletions included, so name always holds the
        // current trimmed text.
        edZfbName.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                name=s.toString().trim();
            }
        });
        edZfbAcct.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                acct=s.toString().trim();
            }
        });

        // The SMS code goes to the phone cached for the logged-in user. It is shown read-only in
        // tvPhone and later sent as userPhone.
        phone=HuangCache.getAgent().userPhone;
        tvPhone.setText(phone);

        edPhoneCode.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                code=s.toString().trim();
            }
        });

    }

    @Override
    public String pageName() {
        return "添加支付宝";
    }

    @OnClick({R.id.fl_left, R.id.tv_send_code, R.id.tv_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_left: // 返回
                finish();
                break;
            case R.id.tv_send_code: // 发送验证码
                if(TextUtils.isEmpty(name)){
                    ToastUtil.showCustomToast(this,"请填写支付宝真实姓名");
                }else if(name.length() < 2 | !ValidatorUtil.isChinese(name)){
                    ToastUtil.showCustomToast(this,"姓名格式不正确，请填写2-12汉字或英文字母");
                }else if(TextUtils.isEmpty(acct)){
                    ToastUtil.showCustomToast(this,"请填写支付宝登录账号");
                }else if(!ValidatorUtil.isEmail(acct) && !ValidatorUtil.isMobile(acct)){
                    ToastUtil.showCustomToast(this,"账号格式不正确，请填写正确的邮箱地址或手机号");
                }else {
                    RetrofitUtil.getInstance()
                            .initRetrofit()
                            .getZFBSendCode(phone,"1")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<ZFBSendCodeEntity>(this, true) {
                                @Override
                                protected void onSuccess(ZFBSendCodeEntity entity) throws Exception {
                                    if ("0000".equals(entity.getRetCode())) {
                                        // Only the first element of retData is read.
                                        ZFBSendCodeEntity.RetDataBean retDataBean = entity.getRetData().get(0);
                                        // isStatus gates the countdown. When it is true, a
                                        // ContractTimer counts 60*1000 ms down in 1000 ms ticks on
                                        // tvSendCode. In either case the server's info text is
                                        // shown.
                                        if(retDataBean.isStatus()){
                                            // 发送成功
                                            new ContractTimer(tvSendCode, 60*1000, 1000).start();
                                        }
                                        ToastUtil.showCustomToast(AddZFBAct.this, retDataBean.getInfo());
                                    } else {
                                        ToastUtil.showCustomToast(AddZFBAct.this, entity.getRetMsg());
                                    }
                                }
                                @Override
                                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                }
                            });
                }
                break;
            case R.id.tv_queding: // 确定
                addZFB();
                break;
        }
    }

    /**
     * Repeats the send-code checks in the same order, because name or account may change after the
     * code was sent, then requires a non-empty code.
     */
    private void addZFB() {

        if(TextUtils.isEmpty(name)){
            ToastUtil.showCustomToast(this,"请填写支付宝真实姓名");
        }else if(name.length() < 2 | !ValidatorUtil.isChinese(name)){
            ToastUtil.showCustomToast(this,"姓名格式不正确，请填写2-12汉字或英文字母");
        }else if(TextUtils.isEmpty(acct)){
            ToastUtil.showCustomToast(this,"请填写支付宝登录账号");
        }else if(!ValidatorUtil.isEmail(acct) && !ValidatorUtil.isMobile(acct)){
            ToastUtil.showCustomToast(this,"账号格式不正确，请填写正确的邮箱地址或手机号");
        }else if(TextUtils.isEmpty(code)){
            ToastUtil.showCustomToast(this,"请输入验证码");
        }else {

            // The map holds Object values. Besides the form fields it carries the cached tenant
            // id, the token, the nickname as updateUser, and the user id.
            Map<String,Object> map=new HashMap<>();
            map.put("alipayAccount",acct);
            map.put("realName",name);
            map.put("tenantId",HuangCache.getAgent().tenantId);
            map.put("token",HuangCache.getAgent().token);
            map.put("updateUser",HuangCache.getAgent().nickName);
            map.put("userId",HuangCache.getAgent().userId);
            map.put("userPhone",phone);
            map.put("verificationCode",code);

            RetrofitUtil.getInstance()
                    .initRetrofit()
                    .getZFBAdd(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<ZFBAddEntity>(this, true) {
                        @Override
                        protected void onSuccess(ZFBAddEntity entity) throws Exception {
                            if ("0000".equals(entity.getRetCode())) {
                                ZFBAddEntity.RetDataBean retDataBean = entity.getRetData().get(0);
                                // A retCode of 0000 alone is not enough; isStatus on the first
                                // element decides whether the account was bound or the info text
                                // is shown instead.
                                if(retDataBean.isStatus()){
                                    // A fresh ZFBSelEntity.RetDataBean carries only the name and
                                    // account to the next page under the extra key ZFBSelEntity.
                                    // finish then drops this form from the back stack.
                                    ZFBSelEntity.RetDataBean mEntity=new ZFBSelEntity.RetDataBean();
                                    mEntity.setRealName(name);
                                    mEntity.setAlipayAccount(acct);
                                    startActivity(new Intent(mContext,ZFBTiXianQDAct.class).putExtra("ZFBSelEntity",mEntity));
                                    finish();
                                }else {
                                    ToastUtil.showCustomToast(AddZFBAct.this, retDataBean.getInfo());
                                }
                            } else {
                                ToastUtil.showCustomToast(AddZFBAct.this, entity.getRetMsg());
                            }
                        }
                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        }
                    });

        }
    }

}
