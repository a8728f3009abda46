/*
 * Shows the signed-in user's earnings. On every resume it fetches the wallet balance and two
 * earnings summaries, selectFlag 01 and 02, and writes them into the bound text views on the main
 * thread. Clicks on the title bar and text entries close the screen, open a details page, or start
 * the withdrawal, history and contribution screens. The withdraw click first asks the server for
 * the user's Alipay account and then opens either the withdrawal screen or the add-Alipay screen.
 * Every request reads its token, tenantId and user ids from the cached agent, so that cache must
 * be filled before this screen opens.
 */
package com.dorsatix.app.ui.activity.use;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.ZFBSelEntity;
import com.dorsatix.app.bean.ZYBalanceEntity;
import com.dorsatix.app.bean.ZYProFitEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.util.JumpUtil;
import com.dorsatix.app.util.TimeUtil;
import com.dorsatix.library.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MyProfitAct extends BaseActivity {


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

    /**
     * Starts empty and is updated only when a balance response carries a non-empty accountBalance;
     * otherwise it keeps its last value.
     */
    private String accountBalance = "";

    @Override
    public String pageName() {
        return "我的收益";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_profit);
        // Views must be bound before loadFindViews touches tvTitle and the right-hand frame, or
        // those fields are still null.
        ButterKnife.bind(this);
        loadFindViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here instead of in onCreate refreshes the figures every time the user returns,
        // for example after a withdrawal screen finishes.
        getLoadDate();
    }

    private void loadFindViews() {
        tvTitle.setText("我的收益");
        // Turns the title bar's right slot into a 明细 (details) entry, which onClick sends to the
        // details page.
        flRight.setVisibility(View.VISIBLE);
        tvRight.setText("明细");
        tvRight.setTextColor(getResources().getColor(R.color.bottomTextColor1));

    }


    /**
     * One handler serves all five bound clicks. It branches on the clicked view's id, and any
     * other id does nothing.
     */
    @OnClick({R.id.fl_left, R.id.fl_right, R.id.tv_withdraw, R.id.tv_look_history, R.id.tv_contribution})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_left:
                finish();
                break;
            case R.id.fl_right:
                JumpUtil.isScan(mContext, "http://h5.wallet-app.example/wallet/details");
                break;
            case R.id.tv_withdraw:
                getTiXianSel();//查询本人是否有支付宝账号，并跳转
                break;

            case R.id.tv_look_history:
                startActivity(new Intent(this, LookHistoryAct.class));
                break;

            case R.id.tv_contribution:
                startActivity(new Intent(this, MyContributionAct.class));
                break;
            default:
                break;
        }
    }

    /*
     * 查询本人是否有支付宝，有就去提现，没有就去添加支付宝
     * */
    private void getTiXianSel() {
        // Keyed by the cached agent's token, tenantId and userId. getAgent() is dereferenced three
        // times, so it must return a non-null agent.
        Map<String, Object> mapTop = new HashMap<>();
        mapTop.put("token", HuangCache.getAgent().token);
        mapTop.put("tenantId", HuangCache.getAgent().tenantId);
        mapTop.put("userId", HuangCache.getAgent().userId);
        // The request runs on the io scheduler and the observer on the main thread, so the
        // callbacks can start activities and update views.
        RetrofitUtil.getInstance().initRetrofit().getZFBSel(mapTop)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ZFBSelEntity>(this, true) {
                    @Override
                    protected void onSuccess(ZFBSelEntity entity) throws Exception {
                        if ("0000".equals(entity.getRetCode())) {
                            // Only the first account in retData is used; a missing or empty list
                            // is treated the same as having no account.
                            if (entity.getRetData() != null && entity.getRetData().size() > 0) {
                                ZFBSelEntity.RetDataBean retDataBean = entity.getRetData().get(0);
                                if (!TextUtils.isEmpty(retDataBean.getAlipayAccount())) {//判断支付宝账号不为null
                                    // The chosen account bean is passed under the key
                                    // ZFBSelEntity, so the withdrawal screen reads it back as a
                                    // Serializable or Parcelable extra.
                                    startActivity(new Intent(MyProfitAct.this, ZFBTiXianQDAct.class).putExtra("ZFBSelEntity", retDataBean));
                                } else {//为null就去添加支付宝
                                    startActivity(new Intent(MyProfitAct.this, AddZFBAct.class));
                                }
                            } else {
                                startActivity(new Intent(MyProfitAct.this, AddZFBAct.class));
                            }
                        } else {
                            // Any code other than 0000 only shows the server's message and opens
                            // no screen.
                            ToastUtil.showShortToast(entity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * Starts three requests at once: the balance call here and the two getShouYi calls below. They
     * are not chained, so their responses may arrive and fill the views in any order.
     */
    private void getLoadDate() {
        Map<String, Object> mapTop = new HashMap<>();
        mapTop.put("token", HuangCache.getAgent().token);
        mapTop.put("tenantId", HuangCache.getAgent().tenantId);
        // Unlike the other requests in this class, the userId key here carries the agent's
        // walletId.
        mapTop.put("userId", HuangCache.getAgent().walletId);
        RetrofitUtil.getInstance().initRetrofit().getZYBalance(mapTop)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ZYBalanceEntity>(this, true) {
                    @Override
                    protected void onSuccess(ZYBalanceEntity entity) throws Exception {
                        if ("0000".equals(entity.getRetCode())) {
                            if (entity.getRetData() != null && entity.getRetData().size() > 0) {
                                ZYBalanceEntity.RetDataBean retDataBean = entity.getRetData().get(0);
                                // An empty balance leaves the previous text and accountBalance in
                                // place. The two totals below are rewritten on every successful
                                // response that has data.
                                if (!TextUtils.isEmpty(retDataBean.getAccountBalance())) {
                                    accountBalance = retDataBean.getAccountBalance();
                                    tvAccountBalance.setText(retDataBean.getAccountBalance());
                                }
                                // Example: an incomeTotal of 12.50 is shown as 累计到账 (元)￥12.50.
                                tvIncomeTotal.setText("累计到账 (元)￥" + retDataBean.getIncomeTotal());
                                tvCashAmount.setText("已提现 (元)￥" + retDataBean.getCashAmount());
                            }
                        } else {
                            ToastUtil.showShortToast(entity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
        getShouYi("01");
        getShouYi("02");
    }

    //收益
    private void getShouYi(String selectFlag) {
        // Asks for the first page of 20 records for today's date in yyyy-MM-dd form. selectFlag
        // chooses which summary the server returns.
        Map<String, Object> mapBottom = new HashMap<>();
        mapBottom.put("pageSize", 20);
        mapBottom.put("pageStart", 1);
        mapBottom.put("selectFlag", selectFlag);
        mapBottom.put("tenantId", HuangCache.getAgent().tenantId);
        mapBottom.put("today", TimeUtil.getNowDateTimeType("yyyy-MM-dd"));
        mapBottom.put("userId", HuangCache.getAgent().userId);
        RetrofitUtil.getInstance().initRetrofit().getZYProFit(mapBottom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ZYProFitEntity>(this, true) {
                    @Override
                    protected void onSuccess(ZYProFitEntity entity) throws Exception {
                        if ("0000".equals(entity.getRetCode())) {
                            // Only the first element of retData supplies the total, guide and
                            // no-guide amounts.
                            ZYProFitEntity.RetDataBean retDataBean = entity.getRetData().get(0);
                            // The observer captures selectFlag, so each response lands in its own
                            // row: 01 fills the tvZr views and 02 fills the tvBy views. Any other
                            // flag updates nothing.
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
                            ToastUtil.showShortToast(entity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }
}
