/*
 * Resets a transaction password in two steps: the user enters and confirms a new password and asks
 * the server for an SMS code, then submits that code with the MD5 of the new password. Three text
 * watchers keep trimmed copies of the inputs and call check, which enables the confirm button only
 * when all three are non-blank. The typeClik field links the steps: sendCode sets it to "2" only
 * after the server returns data, and the confirm branch refuses to submit until then. Both
 * requests run on the io scheduler and deliver results on the main thread. A successful reset and
 * the back button both post the same event before finishing.
 */
package com.dorsatix.app.ui.activity.use.password;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.WalltPassEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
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

public class ForgetPassActivity extends BaseTitleActivity {


    @BindView(R.id.et_xin)
    EditText etXin;
    @BindView(R.id.et_er_xin)
    EditText etErXin;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_ok)
    TextView btOk;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    /**
     * Trimmed copies of the three inputs, written by the watchers and read only by check.
     */
    private String xinPass = "";
    private String erXinPass = "";
    private String codePsaa = "";
    /**
     * Starts at "1" and becomes "2" after a code is sent; nothing in this class sets it back.
     */
    private String typeClik="1";

    @Override
    protected View setContentView() {
        // Inflates the layout without a parent; the base class decides how the returned view is
        // attached.
        return View.inflate(mContext, R.layout.activity_forget_password, null);
    }

    @Override
    protected void handleTitleViews() {
        titleCenter.setText("忘记交易密码");

    }

    @Override
    protected void initViews() {

        // Each watcher stores the trimmed text and re-evaluates the button after every edit, so
        // clearing any field disables confirm again.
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
        // Posts an event whose id is R.id.zuhe before closing, the same event a successful reset
        // posts, so listeners hear about leaving this screen by either path.
        titleLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventInfEntity mEntity = new EventInfEntity();
                mEntity.id = R.id.zuhe;
                H_EventManager.getInstance().postEvent(mEntity);
                finish();
            }
        });
    }


    /**
     * Builds the request from cached agent data; the phone number comes from the cache, not from
     * anything typed on this screen.
     */
    private void sendCode() {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("messageType", "02");
        mMap.put("tenantId", "10000");
        mMap.put("token", HuangCache.getAgent().token);
        mMap.put("userId", HuangCache.getAgent().walletId);
        mMap.put("userPhone", HuangCache.getAgent().userPhone);
        RetrofitUtil.getInstance().initRetrofit()
                .getSendWallCode(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WalltPassEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(WalltPassEntity walltPassEntity) throws Exception {
                        // Only a retCode of "0000" with a non-empty retData list counts as a sent
                        // code. A "0000" reply with empty data shows nothing and leaves typeClik
                        // unchanged.
                        if ("0000".equals(walltPassEntity.getRetCode())){
                            if (walltPassEntity.getRetData()!=null&&walltPassEntity.getRetData().size()>0){
                                typeClik="2";
                                // The timer runs for 60 * 1000 = 60000 ms with a 1000 ms tick, so
                                // it counts 60 ticks on the send-code label.
                                new PassWordTimer(tvSendCode, 60 * 1000, 1000).start();
                                tvPhoneNum.setText("验证码已发送至" + ValidatorUtil.getStarMobile(HuangCache.getAgent().userPhone));
                                ToastUtil.showShortToast(walltPassEntity.getRetData().get(0).getMessage());
                            }
                        }else {
                            ToastUtil.showShortToast(walltPassEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    private void oKPassWord() {
        Map<String, Object> mMap = new HashMap<>();
        // Reads the fields directly rather than the trimmed copies, so spaces around the code are
        // sent and the untrimmed password is hashed.
        mMap.put("messageCode", etCode.getText().toString());
        mMap.put("newPassWord",MD5Util.MD5(etXin.getText().toString()));
        mMap.put("passType", "02");
        mMap.put("tenantId", "10000");
        mMap.put("token", HuangCache.getAgent().token);
        mMap.put("userId", HuangCache.getAgent().walletId);
        RetrofitUtil.getInstance().initRetrofit()
                .getSettingWallPass(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WalltPassEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(WalltPassEntity walltPassEntity) throws Exception {
                        if ("0000".equals(walltPassEntity.getRetCode())){
                            if (walltPassEntity.getRetData()!=null&&walltPassEntity.getRetData().size()>0){
                                // Success needs both retCode "0000" and an editStatus of "01" on
                                // the first entry. Any other status shows that entry's message and
                                // keeps the screen open.
                                if ("01".equals(walltPassEntity.getRetData().get(0).getEditStatus())){
                                    ToastUtil.showShortToast("修改成功");
                                    EventInfEntity mEntity = new EventInfEntity();
                                    mEntity.id = R.id.zuhe;
                                    H_EventManager.getInstance().postEvent(mEntity);
                                    ForgetPassActivity.this.finish();
                                }else {
                                    ToastUtil.showShortToast(walltPassEntity.getRetData().get(0).getMessage());
                                }
                            }
                        }else {
                            ToastUtil.showShortToast(walltPassEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @OnClick({R.id.tv_send_code, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks run in order and stop at the first failure. For example, "12345" fails the
            // length check before the confirm field is looked at; a code is requested only when
            // every check passes.
            case R.id.tv_send_code:

                if (StringUtils.isBlankString(etXin.getText().toString())) {
                    ToastUtil.showShortToast("请输入交易密码");
                } else if (etXin.getText().toString().length() != 6) {
                    ToastUtil.showShortToast("交易密码必须为6位纯数字");
                } else if (StringUtils.isBlankString(etErXin.getText().toString())) {
                    ToastUtil.showShortToast("请输入确认密码");
                } else if (!etXin.getText().toString().equals(etErXin.getText().toString())) {
                    ToastUtil.showShortToast("两次输入的密码不一致");
                }else {
                    sendCode();
                }
                break;
            case R.id.bt_ok:
                // Length and match are checked again because the passwords may have been edited
                // after the code was sent. Blank checks are left to check, which keeps the button
                // disabled while any field is blank.
                if (etXin.getText().toString().length() != 6) {
                    ToastUtil.showShortToast("交易密码必须为6位纯数字");
                } else if (!etXin.getText().toString().equals(etErXin.getText().toString())) {
                    ToastUtil.showShortToast("两次输入的密码不一致");
                } else if (!"2".equals(typeClik)) {
                    ToastUtil.showShortToast("请先发送短信验证码");
                } else {
                    oKPassWord();
                }
                break;
        }
    }

    /**
     * A field holding only spaces trims to an empty string and counts as blank here.
     */
    private void check() {
        if (StringUtils.isBlankString(xinPass) || StringUtils.isBlankString(erXinPass) || StringUtils.isBlankString(codePsaa)) {
            btOk.setEnabled(false);
            btOk.setBackgroundResource(R.drawable.share_bt_anred);
        } else {
            btOk.setEnabled(true);
            btOk.setBackgroundResource(R.drawable.share_bt_red);

        }
    }

}
