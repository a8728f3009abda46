/*
 * Shows the user's earnings. On every resume it sends three separate requests: one for the balance
 * and two profit summaries flagged "01" and "02". Each response fills its own group of TextViews
 * on the main thread, so the order in which they arrive does not matter. The withdraw button
 * starts a chain: first check whether a password is set, then whether an alipayAccount is on file,
 * and open the matching screen at each step. Every request takes its parameters from
 * HuangCache.getAgent(), so that agent must be filled before this screen opens.
 */
package com.dorsatix.app.ui.activity.use;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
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
import com.dorsatix.app.bean.ZFBSelEntity;
import com.dorsatix.app.bean.ZYBalanceEntity;
import com.dorsatix.app.bean.ZYProFitEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.activity.use.password.SheZhiPassActivity;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.view.MarqueTextView;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.app.util.TimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

//我的收益
public class MyProfitVipAct extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these view fields, and they stay null until then; the
     * click handling for six of them is wired in the binding class.
     */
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
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_look_history)
    TextView tvLookHistory;
    @BindView(R.id.tv_contribution)
    TextView tvContribution;
    @BindView(R.id.tv_accountBalance)
    TextView tvAccountBalance;
    @BindView(R.id.tv_incomeTotal)
    TextView tvIncomeTotal;
    @BindView(R.id.tv_cashAmount)
    TextView tvCashAmount;
    @BindView(R.id.tv_zr_total)
    TextView tvZrTotal;
    @BindView(R.id.tv_zr_guideTotal)
    TextView tvZrGuideTotal;
    @BindView(R.id.tv_zr_noguideTotal)
    TextView tvZrNoguideTotal;
    @BindView(R.id.tv_by_total)
    TextView tvByTotal;
    @BindView(R.id.tv_by_guideTotal)
    TextView tvByGuideTotal;
    @BindView(R.id.tv_by_noguideTotal)
    TextView tvByNoguideTotal;
    @BindView(R.id.pao_deng)
    MarqueTextView paoDeng;
    @BindView(R.id.iv_ts)
    ImageView ivTs;
    @BindView(R.id.ll_ts)
    LinearLayout llTs;

    /**
     * Starts as an empty string, so it is never null; getLoadDate overwrites it only with a
     * non-empty balance string.
     */
    private String accountBalance = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind runs, because bind looks up every id
        // in it. loadFindViews comes after bind because it writes to the bound views.
        setContentView(R.layout.act_profit_vip);
        ButterKnife.bind(this);
        loadFindViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the figures each time the user comes back
        // from a screen this one opens, such as a withdrawal screen.
        getLoadDate();
    }

    private void loadFindViews() {
        tvTitle.setText("我的收益");
        flRight.setVisibility(View.VISIBLE);
        // A TextView marquee scrolls only while the view is selected or focused, so selecting it
        // starts the scroll without taking focus.
        paoDeng.setSelected(true);
        tvRight.setText("明细");
        tvRight.setTextColor(getResources().getColor(R.color.bottomTextColor1));
    }

    @Override
    public String pageName() {
        return "我的收益";
    }

    /**
     * One handler serves all six clickable ids and switches on the id of the clicked view.
     */
    @OnClick({R.id.iv_ts, R.id.fl_left, R.id.fl_right, R.id.tv_look_history, R.id.tv_contribution, R.id.tv_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_left:
                finish();
                break;
            case R.id.tv_withdraw:
                //立即提现
                //先增判断是否有密码
                checkPassWord();
                break;
            case R.id.fl_right:
                //明细
                JumpUtil.isScan(mContext, "http://h5.wallet-host.example/wallet/details");
                break;
            case R.id.tv_look_history:
                //查看历史收益
                startActivity(new Intent(this, LookHistoryAct.class));
                break;
            case R.id.tv_contribution:
                //我的贡献
                startActivity(new Intent(this, MyContributionAct.class));
                break;
            case R.id.iv_ts:
                // The hidden state is not saved anywhere, so it lasts only for this activity
                // instance.
                llTs.setVisibility(View.GONE);
                break;
        }
    }

    //查询密码是否设置
    private void checkPassWord() {
        // Unlike the other requests, tenantId here is a fixed literal rather than the agent's
        // tenantId, and userId carries the agent's walletId.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("tenantId", "10000");
        mMap.put("token", HuangCache.getAgent().token);
        mMap.put("userId", HuangCache.getAgent().walletId);
        RetrofitUtil.getInstance().initRetrofit().getIsCheckPass(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WalltPassEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(WalltPassEntity checkPass) throws Exception {
                        // Only when retCode is "0000" and retData is non-empty is the first
                        // element read. Any other code, or an empty list, leads to no navigation
                        // at all.
                        if ("0000".equals(checkPass.getRetCode())) {
                            if (checkPass.getRetData() != null && checkPass.getRetData().size() > 0) {
                                String passStatus = checkPass.getRetData().get(0).getPassStatus();
                                // A passStatus of "01" moves on to the account lookup. Any other
                                // value, including null, opens SheZhiPassActivity with tixianFlag
                                // "tixian" instead.
                                if ("01".equals(passStatus)) {
                                    getTiXianSel();
                                } else {
                                    Intent mIntent = new Intent(mContext, SheZhiPassActivity.class);
                                    mIntent.putExtra("tixianFlag", "tixian");
                                    startActivity(mIntent);
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }
    //查询是否设置过提现到支付宝
    private void getTiXianSel() {
        Map<String, Object> mapTop = new HashMap<>();
        mapTop.put("token", HuangCache.getAgent().token);
        mapTop.put("tenantId", HuangCache.getAgent().tenantId);
        // This request sends the agent's userId, whereas checkPassWord and getLoadDate send
        // walletId under the same "userId" key.
        mapTop.put("userId", HuangCache.getAgent().userId);

        RetrofitUtil.getInstance().initRetrofit().getZFBSel(mapTop)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ZFBSelEntity>(this, true) {
                    @Override
                    protected void onSuccess(ZFBSelEntity zfbSelEntity) throws Exception {
                        // There are three outcomes. A non-empty alipayAccount opens
                        // ZFBTiXianQDAct. An empty account or an empty list opens AddZFBAct. Any
                        // retCode other than "0000" shows retMsg as a toast.
                        if ("0000".equals(zfbSelEntity.getRetCode())) {
                            if (zfbSelEntity.getRetData() != null && zfbSelEntity.getRetData().size() > 0) {
                                ZFBSelEntity.RetDataBean retDataBean = zfbSelEntity.getRetData().get(0);
                                if (!TextUtils.isEmpty(retDataBean.getAlipayAccount())) {
                                    //直接提现支付宝
                                    startActivity(new Intent(MyProfitVipAct.this, ZFBTiXianQDAct.class)
                                            .putExtra("ZFBSelEntity", retDataBean));
                                } else {
                                    //跳转到绑定支付宝页面
                                    startActivity(new Intent(MyProfitVipAct.this, AddZFBAct.class));
                                }
                            } else {//跳转到绑定支付宝页面
                                startActivity(new Intent(MyProfitVipAct.this, AddZFBAct.class));
                            }
                        } else {
                            ToastUtil.showShortToast(zfbSelEntity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });

    }

    /**
     * All three requests are fired here without waiting for one another. Each response writes to
     * separate views, so no ordering between them is needed.
     */
    private void getLoadDate() {
        Map<String, Object> mapTop = new HashMap<>();
        mapTop.put("token", HuangCache.getAgent().token);
        mapTop.put("tenantId", HuangCache.getAgent().tenantId);
        mapTop.put("userId", HuangCache.getAgent().walletId);
        RetrofitUtil.getInstance().initRetrofit().getZYBalance(mapTop)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ZYBalanceEntity>(this, true) {
                    @Override
                    protected void onSuccess(ZYBalanceEntity balance) throws Exception {
                        if ("0000".equals(balance.getRetCode())) {
                            if (balance.getRetData() != null && balance.getRetData().size() > 0) {
                                ZYBalanceEntity.RetDataBean data = balance.getRetData().get(0);
                                // A blank balance leaves whatever text the balance view already
                                // shows, while the two totals below are always rewritten with
                                // their labels.
                                if (!TextUtils.isEmpty(data.getAccountBalance())) {
                                    accountBalance = data.getAccountBalance();
                                    tvAccountBalance.setText(data.getAccountBalance());
                                }
                                tvIncomeTotal.setText("累计到账 (元)￥" + data.getIncomeTotal());
                                tvCashAmount.setText("已提现 (元)￥" + data.getCashAmount());
                            }
                        } else {
                            ToastUtil.showShortToast(balance.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
        // Flag "01" fills the tvZr views and flag "02" fills the tvBy views; the same method and
        // request shape serve both.
        getShouYi("01");
        getShouYi("02");
    }

    /**
     * selectFlag is final so that the anonymous observer can read it when the response arrives and
     * pick which view group to fill.
     */
    private void getShouYi(final String selectFlag) {
        //selectFlag=01 填充 tvZr 一组，selectFlag=02 填充 tvBy 一组
        Map<String, Object> mapBottom = new HashMap<>();
        // The request asks for the first page of 20 records, but only the first element of retData
        // is ever displayed.
        mapBottom.put("pageSize", 20);
        mapBottom.put("pageStart", 1);
        mapBottom.put("selectFlag", selectFlag);
        mapBottom.put("tenantId", HuangCache.getAgent().tenantId);
        // The date is formatted from the device clock with the pattern yyyy-MM-dd at the moment
        // the request is built.
        mapBottom.put("today", TimeUtil.getNowDateTimeType("yyyy-MM-dd"));
        mapBottom.put("userId", HuangCache.getAgent().userId);

        RetrofitUtil.getInstance().initRetrofit().getZYProFit(mapBottom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ZYProFitEntity>(this, true) {
                    @Override
                    protected void onSuccess(ZYProFitEntity shouyi) throws Exception {
                        if ("0000".equals(shouyi.getRetCode())) {
                            ZYProFitEntity.RetDataBean retDataBean = shouyi.getRetData().get(0);
                            // A flag other than "01" or "02" matches no case, so the response
                            // updates nothing.
                            switch (selectFlag) {
                                case "01":
                                    tvZrTotal.setText("￥" + retDataBean.getTotal());
                                    tvZrGuideTotal.setText("导购预估(元)￥" + retDataBean.getGuideTotal());
                                    tvZrNoguideTotal.setText("自营预估(元)￥" + retDataBean.getNoGuideTotal());
                                    break;
                                case "02":
                                    tvByTotal.setText("￥" + retDataBean.getTotal());
                                    tvByGuideTotal.setText("导购预估(元)￥" + retDataBean.getGuideTotal());
                                    tvByNoguideTotal.setText("自营预估(元)￥" + retDataBean.getNoGuideTotal());
                                    break;
                            }
                        } else {
                            ToastUtil.showShortToast(shouyi.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }
}
