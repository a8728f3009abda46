/*
 * Withdrawal to Alipay. Launched with the bound account as the extra "ZFBSelEntity" (a
 * ZFBSelEntity.RetDataBean) and, from UpdateZFBAct, the balance as "accountBalance". On open it
 * shows the account, asks the wallet for the current balance and the minimum withdrawal amount.
 * Confirming checks the typed amount (not empty, above zero, at least the minimum, at most the
 * balance), asks the server for the Alipay fee on that amount and shows ZFBTiXianDiaFra with
 * amount, fee and account. Confirming the dialog opens the trade password pad; a correct password
 * submits the withdrawal and closes the page. "修改" opens UpdateZFBAct, which opens a fresh copy
 * of this page and answers 200, so this copy then closes.
 */
package com.dorsatix.app.ui.activity.use;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.WalltPassEntity;
import com.dorsatix.app.bean.ZFBFeeEntity;
import com.dorsatix.app.bean.ZFBSelEntity;
import com.dorsatix.app.bean.ZFBSelectXiaoEntity;
import com.dorsatix.app.bean.ZFBTiXianFinishEntity;
import com.dorsatix.app.bean.ZYBalanceEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.activity.use.password.ForgetPassActivity;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.dialog.ZFBTiXianDiaFra;
import com.dorsatix.app.ui.view.JinBiInputFilter;
import com.dorsatix.app.ui.view.KeyboardView;
import com.dorsatix.app.util.DoubleUtil;
import com.dorsatix.app.util.MD5Util;
import com.dorsatix.library.base.BaseTextWatcher;
import com.dorsatix.library.util.DialogUtils;
import com.dorsatix.library.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

//**********************************************************************
// 支付宝提现
//**********************************************************************
public class ZFBTiXianQDAct extends BaseActivity {

    /**
     * Request code for UpdateZFBAct; it answers RESULT_UPDATED after it has opened a new copy of
     * this page.
     */
    private static final int REQUEST_UPDATE_ZFB = 100;
    /**
     * onActivityResult closes this page only for this exact code; any other answer from
     * UpdateZFBAct, a cancel included, leaves the page open.
     */
    private static final int RESULT_UPDATED = 200;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.tb_title)
    RelativeLayout tbTitle;
    @BindView(R.id.tv_queding)
    TextView tvQueding;
    @BindView(R.id.tv_zfb_acct)
    TextView tvZfbAcct;
    @BindView(R.id.tv_tv_zfb_name)
    TextView tvTvZfbName;
    @BindView(R.id.ll_update_zfb)
    LinearLayout llUpdateZfb;
    @BindView(R.id.ed_price)
    EditText edPrice;
    @BindView(R.id.tv_accountBalance)
    TextView tvAccountBalance;
    @BindView(R.id.ll_all_tx)
    LinearLayout llAllTx;
    @BindView(R.id.keyWord)
    KeyboardView keyWord;

    /**
     * The bound Alipay account; may be null if the caller sent none.
     */
    private ZFBSelEntity.RetDataBean entity;
    /**
     * Withdrawable balance as text, "" until known.
     */
    private String accountBalance = "";
    /**
     * Minimum amount of one withdrawal, "" while unknown (then only "above zero" is checked).
     */
    private String minPrice = "";
    /**
     * Trimmed text of the amount field, kept in step by the watcher.
     */
    private String price = "";
    /**
     * Amount and fee confirmed in the dialog; these are what the withdrawal request sends.
     */
    private String confirmPrice = "";
    private String confirmFee = "";
    /**
     * Replaced each time showConfirm runs; the confirm listener dismisses the dialog through this
     * field.
     */
    private ZFBTiXianDiaFra mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_zfb_tx_qd);
        // Must run before findViews, because every @BindView field is null until binding.
        ButterKnife.bind(this);
        // A missing extra leaves entity null. checkPrice rejects that case before the fee request,
        // so showConfirm and tiXian only run with an account.
        entity = (ZFBSelEntity.RetDataBean) getIntent().getSerializableExtra("ZFBSelEntity");
        // A blank or missing extra keeps the "" default, so the balance reads 0.00 until
        // getBalance answers.
        if (!StringUtils.isBlankString(getIntent().getStringExtra("accountBalance"))) {
            accountBalance = getIntent().getStringExtra("accountBalance");
        }
        findViews();
        // Both requests run at the same time and can return in either order. Each one writes only
        // its own field and view, so the order does not matter.
        getBalance();
        getMinPrice();
    }

    @Override
    public String pageName() {
        return "支付宝提现";
    }

    private void findViews() {
        // The right-hand title button is not used on this page.
        flRight.setVisibility(View.GONE);
        tvTitle.setText("提现");

        if (entity != null) {
            tvZfbAcct.setText(entity.getAlipayAccount());
            tvTvZfbName.setText(entity.getRealName());
        }
        showBalance();

        // Money format: digits, one point, two decimals.
        edPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edPrice.setFilters(new InputFilter[]{new JinBiInputFilter()});
        edPrice.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Keeps price in step after every edit, including the setText from 全部提现, so
                // checkPrice and getFee read this field rather than the EditText.
                price = s.toString().trim();
            }
        });

        // Single key presses are ignored. Only the finished password, passed to finshs, goes to
        // checkPass.
        keyWord.setListener(new KeyboardView.Listeners() {
            @Override
            public void listen(String value) {
            }

            @Override
            public void finshs(String value) {
                checkPass(value);
            }
        });
    }

    private void showBalance() {
        // A blank balance shows as 0.00. Any other value is shown exactly as the server or the
        // intent gave it, with no formatting.
        tvAccountBalance.setText("可提现余额 ¥" + (StringUtils.isBlankString(accountBalance) ? "0.00" : accountBalance));
    }

    @OnClick({R.id.fl_left, R.id.tv_queding, R.id.ll_update_zfb, R.id.ll_all_tx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_left: // 返回
                finish();
                break;
            case R.id.ll_update_zfb: // 修改支付宝
                // Sends the current account and balance along. What happens when it returns is
                // decided in onActivityResult.
                startActivityForResult(new Intent(mContext, UpdateZFBAct.class)
                        .putExtra("ZFBSelEntity", entity)
                        .putExtra("accountBalance", accountBalance), REQUEST_UPDATE_ZFB);
                break;
            case R.id.ll_all_tx: // 全部提现
                // Does nothing while the balance is unknown. Otherwise the full balance text goes
                // through the field's input filter like typed text, the watcher updates price, and
                // the cursor moves to the end.
                if (!StringUtils.isBlankString(accountBalance)) {
                    edPrice.setText(accountBalance);
                    edPrice.setSelection(edPrice.getText().length());
                }
                break;
            case R.id.tv_queding: // 确定
                // Only an amount that passes leads to the fee request. The string sent is price at
                // this moment, and the same string is what the dialog shows and tiXian later
                // sends.
                if (checkPrice()) {
                    getFee(price);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UpdateZFBAct has already opened a new withdrawal page with the changed account.
        if (requestCode == REQUEST_UPDATE_ZFB && resultCode == RESULT_UPDATED) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // While the password pad is open, back only closes the pad, so a press during password
        // entry does not leave the page.
        if (keyWord.getVisibility() == View.VISIBLE) {
            keyWord.hide();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Checks the typed amount against zero, the minimum and the balance; shows the first failure.
     */
    private boolean checkPrice() {
        // Checked first so that the later steps, which read the account and real name from entity,
        // never see a missing account.
        if (entity == null || TextUtils.isEmpty(entity.getAlipayAccount())) {
            ToastUtil.showCustomToast(this, "请先添加支付宝账号");
            return false;
        }
        if (TextUtils.isEmpty(price)) {
            ToastUtil.showCustomToast(this, "请输入提现金额");
            return false;
        }
        // Text that does not parse, such as a lone ".", is reported as an invalid amount instead
        // of throwing.
        double amount;
        try {
            amount = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            ToastUtil.showCustomToast(this, "请输入正确的提现金额");
            return false;
        }
        if (amount <= 0) {
            ToastUtil.showCustomToast(this, "提现金额必须大于0");
            return false;
        }
        if (!StringUtils.isBlankString(minPrice)) {
            try {
                // The string from DoubleUtil.compare is matched against "1" here and "2" below.
                // The messages read these as an amount below the minimum and an amount above the
                // balance; any other result passes.
                if ("1".equals(DoubleUtil.compare(amount, Double.parseDouble(minPrice)))) {
                    ToastUtil.showCustomToast(this, "单笔提现金额不能低于" + minPrice + "元");
                    return false;
                }
            } catch (NumberFormatException ignored) {
                // An unreadable minimum is not enforced.
            }
        }
        // An unknown or unreadable balance counts as 0. For example, a balance of "" with an
        // amount of 5 is rejected as above the balance.
        double balance = 0;
        if (!StringUtils.isBlankString(accountBalance)) {
            try {
                balance = Double.parseDouble(accountBalance);
            } catch (NumberFormatException ignored) {
                balance = 0;
            }
        }
        if ("2".equals(DoubleUtil.compare(amount, balance))) {
            ToastUtil.showCustomToast(this, "提现金额不能大于可提现余额");
            return false;
        }
        return true;
    }

    /**
     * 可提现余额 from the wallet.
     */
    private void getBalance() {
        Map<String, Object> mapTop = new HashMap<>();
        mapTop.put("token", HuangCache.getAgent().token);
        mapTop.put("tenantId", HuangCache.getAgent().tenantId);
        // This request sends the wallet id as userId, while getFee and tiXian send the agent's
        // userId.
        mapTop.put("userId", HuangCache.getAgent().walletId);
        RetrofitUtil.getInstance().initRetrofit()
                .getZYBalance(mapTop)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ZYBalanceEntity>(this, false) {
                    @Override
                    protected void onSuccess(ZYBalanceEntity entity) throws Exception {
                        // Only a "0000" reply whose first entry has a non-blank balance replaces
                        // the value. An empty list or a blank balance keeps the one from the
                        // intent.
                        if ("0000".equals(entity.getRetCode())) {
                            if (entity.getRetData() != null && entity.getRetData().size() > 0) {
                                String balance = entity.getRetData().get(0).getAccountBalance();
                                if (!StringUtils.isBlankString(balance)) {
                                    accountBalance = balance;
                                    showBalance();
                                }
                            }
                        } else {
                            ToastUtil.showShortToast(entity.getRetMsg());
                        }
                    }

                    // A failure is not reported, and the page keeps the balance it already has.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });
    }

    /**
     * 最低提现金额; shown as the hint of the amount field.
     */
    private void getMinPrice() {
        RetrofitUtil.getInstance().initRetrofit()
                .getZFBSelectXiaoPrice()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ZFBSelectXiaoEntity>(this, false) {
                    @Override
                    protected void onSuccess(ZFBSelectXiaoEntity entity) throws Exception {
                        // Any other code is ignored without a message, unlike in getBalance.
                        // minPrice then stays "", and checkPrice applies only the above-zero rule.
                        if ("0000".equals(entity.getRetCode())) {
                            if (entity.getRetData() != null && entity.getRetData().size() > 0) {
                                String start = entity.getRetData().get(0).getStartPrice();
                                if (!StringUtils.isBlankString(start)) {
                                    minPrice = start;
                                    edPrice.setHint("最低提现金额" + minPrice + "元");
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
     * Asks for the Alipay fee on the amount, then shows the confirmation dialog.
     */
    private void getFee(final String amount) {
        Map<String, Object> map = new HashMap<>();
        // The raw field text, for example "12.5", is sent as it is; amount is the string captured
        // when 确定 was pressed.
        map.put("price", amount);
        map.put("tenantId", HuangCache.getAgent().tenantId);
        map.put("token", HuangCache.getAgent().token);
        map.put("userId", HuangCache.getAgent().userId);
        RetrofitUtil.getInstance().initRetrofit()
                .getZFBFeePrice(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ZFBFeeEntity>(this, true) {
                    @Override
                    protected void onSuccess(ZFBFeeEntity entity) throws Exception {
                        if ("0000".equals(entity.getRetCode())) {
                            // A missing list or blank fee falls back to "0.00". That fallback is
                            // what the dialog shows and what tiXian sends as feePrice.
                            String fee = "0.00";
                            if (entity.getRetData() != null && entity.getRetData().size() > 0
                                    && !StringUtils.isBlankString(entity.getRetData().get(0).getFeePrice())) {
                                fee = entity.getRetData().get(0).getFeePrice();
                            }
                            // Uses the captured amount, not the current price, so edits made while
                            // the fee request runs do not change what is confirmed.
                            showConfirm(amount, fee);
                        } else {
                            ToastUtil.showCustomToast(ZFBTiXianQDAct.this, entity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });
    }

    private void showConfirm(String amount, String fee) {
        // Stored at this point, so the withdrawal sends exactly what the dialog showed even if the
        // amount field is edited afterwards.
        confirmPrice = amount;
        confirmFee = fee;
        Bundle bundle = new Bundle();
        bundle.putString("price", "¥" + amount);
        bundle.putString("info", "确认提现到以下支付宝账户？");
        // entity is non-null here, because checkPrice passed before the fee request was made.
        bundle.putString("email", entity.getAlipayAccount());
        bundle.putString("userNmae", entity.getRealName());
        bundle.putString("fee", "¥" + fee);
        mDialog = new ZFBTiXianDiaFra();
        mDialog.setArguments(bundle);
        mDialog.setOnDialogClickLitener(new ZFBTiXianDiaFra.OnDialogClickLitener() {
            @Override
            public void onConfirmClick(View v) {
                // The dialog is closed before the pad appears, so only the pad takes input.
                mDialog.dismiss();
                // The trade password is asked for last.
                keyWord.show();
            }
        });
        // Every confirmation builds a new dialog and shows it with the class name as its tag.
        mDialog.show(getSupportFragmentManager(), ZFBTiXianDiaFra.class.getName());
    }

    /**
     * Verifies the trade password; "01" goes on to the withdrawal, "02" is a wrong password with
     * the remaining tries, "03" a locked password.
     */
    private void checkPass(String passWord) {
        Map<String, Object> mMap = new HashMap<>();
        // Only the MD5 digest of the typed password is sent, never the plain digits.
        mMap.put("passWord", MD5Util.MD5(passWord));
        // tenantId is the fixed value "10000" here, not the cached agent's tenantId that the other
        // requests send.
        mMap.put("tenantId", "10000");
        mMap.put("token", HuangCache.getAgent().token);
        mMap.put("userId", HuangCache.getAgent().walletId);
        RetrofitUtil.getInstance().initRetrofit()
                .getCheckWallPass(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WalltPassEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(WalltPassEntity walltPassEntity) throws Exception {
                        // On a non-"0000" reply or an empty list the pad is not hidden, so it
                        // stays open for another try.
                        if (!"0000".equals(walltPassEntity.getRetCode())) {
                            ToastUtil.showShortToast(walltPassEntity.getRetMsg());
                            return;
                        }
                        if (walltPassEntity.getRetData() == null || walltPassEntity.getRetData().isEmpty()) {
                            return;
                        }
                        WalltPassEntity.RetDataBean bean = walltPassEntity.getRetData().get(0);
                        // The pad is hidden before the status branches, so every known or unknown
                        // status closes it.
                        keyWord.hide();
                        if ("01".equals(bean.getCheckStatus())) {
                            tiXian();
                        } else if ("02".equals(bean.getCheckStatus())) {
                            wrongPassword(bean.getErrorCount());
                        } else if ("03".equals(bean.getCheckStatus())) {
                            DialogUtils.showPassSuo(mContext, "交易密码多次输入错误已被锁定三小时\n请稍后重试！");
                        } else {
                            ToastUtil.showShortToast("未知错误");
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });
    }

    private void wrongPassword(String errorCount) {
        // A count of "5" gets the same lock dialog as status "03". "3" and "4" add the remaining
        // tries to the title, and "4" adds the lock warning too. Any other count shows the plain
        // title with no warning.
        if ("5".equals(errorCount)) {
            DialogUtils.showPassSuo(mContext, "交易密码多次输入错误已被锁定三小时\n请稍后重试！");
            return;
        }
        String title = "交易密码不正确";
        String warn = "";
        if ("3".equals(errorCount)) {
            title = "交易密码不正确\n您还可以输入2次";
        } else if ("4".equals(errorCount)) {
            title = "交易密码不正确\n您还可以输入1次";
            warn = "警告：再次输入错误，交易密码将被锁定三小时";
        }
        // The first listener is the retry button and reopens the pad. The second sends the user to
        // ForgetPassActivity. Both then close the dialog.
        DialogUtils.showPassWall(mContext, title, warn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重试
                keyWord.show();
                DialogUtils.dismissDialog(mContext);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 忘记密码
                startActivity(new Intent(mContext, ForgetPassActivity.class));
                DialogUtils.dismissDialog(mContext);
            }
        });
    }

    /**
     * 提现申请 with the confirmed amount and fee; closes the page on success.
     */
    private void tiXian() {
        Map<String, Object> map = new HashMap<>();
        // Reached only through checkPrice, showConfirm and a correct password, so entity is set
        // here.
        map.put("alipayAccount", entity.getAlipayAccount());
        map.put("realName", entity.getRealName());
        // The values saved in showConfirm, not the live field text.
        map.put("price", confirmPrice);
        map.put("feePrice", confirmFee);
        map.put("tenantId", HuangCache.getAgent().tenantId);
        map.put("token", HuangCache.getAgent().token);
        map.put("userId", HuangCache.getAgent().userId);
        // This request sends both the agent's userId and its walletId.
        map.put("walletId", HuangCache.getAgent().walletId);
        RetrofitUtil.getInstance().initRetrofit()
                .getTiXianFinish(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ZFBTiXianFinishEntity>(this, true) {
                    @Override
                    protected void onSuccess(ZFBTiXianFinishEntity entity) throws Exception {
                        if ("0000".equals(entity.getRetCode())) {
                            ToastUtil.showCustomToast(ZFBTiXianQDAct.this, "提现申请已提交");
                            // The page closes only on "0000". Any other code shows the server
                            // message and leaves the page open, and a new attempt starts again
                            // from 确定.
                            finish();
                        } else {
                            ToastUtil.showCustomToast(ZFBTiXianQDAct.this, entity.getRetMsg());
                        }
                    }

                    // A network failure is not reported, and the page stays as it is.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });
    }
}
