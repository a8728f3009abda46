/*
 * Changes the transaction password by sending the MD5 hashes of the old and new passwords together
 * with the cached token and wallet id. Watchers keep trimmed copies of the three inputs and call
 * check, which enables the confirm button only when all are non-blank. The click handler then
 * checks length and confirmation before making the request. The request runs on the io scheduler,
 * handles its reply on the main thread, and closes the screen only on a confirmed change.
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
import com.dorsatix.library.base.BaseTextWatcher;
import com.dorsatix.library.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ModifyPassActivity extends BaseTitleActivity {
    @BindView(R.id.et_yuan)
    EditText etYuan;
    @BindView(R.id.et_xin)
    EditText etXin;
    @BindView(R.id.et_er_xin)
    EditText etErXin;
    @BindView(R.id.bt_ok)
    TextView btOk;
    /**
     * Trimmed copies of the inputs, written by the watchers and read only by check.
     */
    private String yuanPsaa = "";
    private String xinPass = "";
    private String erXinPass = "";


    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_modify, null);
    }

    @Override
    protected void handleTitleViews() {
        titleCenter.setText("修改交易密码");

    }

    @Override
    protected void initViews() {
        // Every edit re-runs check, so emptying any one of the three fields disables the confirm
        // button again.
        etYuan.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                yuanPsaa = s.toString().trim();
                check();
            }
        });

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
    }

    private void xiuPassWord() {
        Map<String, Object> mMap = new HashMap<>();
        // Values come straight from the fields, not from the trimmed copies, so a password typed
        // with spaces is hashed with them.
        mMap.put("oldPassWord", MD5Util.MD5(etYuan.getText().toString()));
        mMap.put("newPassWord", MD5Util.MD5(etXin.getText().toString()));
        mMap.put("tenantId", "10000");
        mMap.put("token", HuangCache.getAgent().token);
        mMap.put("userId", HuangCache.getAgent().walletId);
        RetrofitUtil.getInstance().initRetrofit()
                .getEditWallPass(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WalltPassEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(WalltPassEntity walltPassEntity) throws Exception {
                        // A retCode other than "0000" shows a fixed message instead of the
                        // server's retMsg. A "0000" reply with an empty retData list shows
                        // nothing.
                        if ("0000".equals(walltPassEntity.getRetCode())){
                            if (walltPassEntity.getRetData()!=null&&walltPassEntity.getRetData().size()>0){
                                // Only an editStatus of "01" on the first entry finishes the
                                // screen; other statuses show that entry's message.
                                if ("01".equals(walltPassEntity.getRetData().get(0).getEditStatus())){
                                    ToastUtil.showShortToast("修改成功");
                                    ModifyPassActivity.this.finish();
                                }else {
                                    ToastUtil.showShortToast(walltPassEntity.getRetData().get(0).getMessage());
                                }
                            }
                        }else {
                            ToastUtil.showShortToast("修改失败");
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @OnClick(R.id.bt_ok)
    public void onViewClicked() {
        // The new password must be exactly 6 characters, so "1234567" is refused, and it must
        // equal the confirmation before any request is made.
        if (etXin.getText().toString().length() != 6) {
            ToastUtil.showShortToast("交易密码必须为6位纯数字");
        } else if (!etXin.getText().toString().equals(etErXin.getText().toString())) {
            ToastUtil.showShortToast("输入的新密码和确认新密码不一致,请重新输入");
        } else {
            xiuPassWord();
        }
    }

    /**
     * A field of only spaces trims to empty and keeps the button disabled.
     */
    private void check() {
        if (StringUtils.isBlankString(yuanPsaa) || StringUtils.isBlankString(xinPass) || StringUtils.isBlankString(erXinPass)) {
            btOk.setEnabled(false);
            btOk.setBackgroundResource(R.drawable.share_bt_anred);
        } else {
            btOk.setEnabled(true);
            btOk.setBackgroundResource(R.drawable.share_bt_red);

        }
    }
}
