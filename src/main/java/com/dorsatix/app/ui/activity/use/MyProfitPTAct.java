/*
 * Runs the user's earnings screen: each time it resumes it sends three requests, one for the
 * balance totals and two for yesterday's and this month's estimates, and fills the bound text
 * views from the first record of each reply. The withdraw button starts a two-step chain: a
 * password-status check, then an Alipay account lookup whose result decides which screen opens
 * next. Every request takes its token, tenant and user values from HuangCache.getAgent(), runs on
 * the io scheduler and delivers its reply on the main thread, so the callbacks may touch views
 * directly. onCreate binds the views before onResume sends the first request, so the callbacks
 * always find the fields filled.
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

/**
 * 我的收益
 */
public class MyProfitPTAct extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;//右边文字
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.tb_title)
    RelativeLayout tbTitle;
    @BindView(R.id.pao_deng)
    MarqueTextView paoDeng;
    @BindView(R.id.iv_ts)
    ImageView ivTs;
    @BindView(R.id.ll_ts)
    LinearLayout llTs;
    @BindView(R.id.tv_accountBalance)
    TextView tvAccountBalance;
    @BindView(R.id.tv_incomeTotal)
    TextView tvIncomeTotal;//累计到账
    @BindView(R.id.tv_cashAmount)
    TextView tvCashAmount;//已提现
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;//提现
    @BindView(R.id.tv_zr_total)
    TextView tvZrTotal;//昨日预计
    @BindView(R.id.tv_by_total)
    TextView tvByTotal;//本月预计


    /**
     * Holds the last non-empty balance string from getLoadDate; it starts empty and keeps its old
     * value when a reply has no balance.
     */
    private String accountBalance = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_profit_pt);
        // Binding must follow setContentView because the generated binding looks each id up in the
        // inflated layout and throws for any required view it cannot find.
        ButterKnife.bind(this);
        loadFindViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate refreshes the figures every time the user comes back
        // from the password, Alipay or withdrawal screens this activity opens.
        getLoadDate();
    }

    private void loadFindViews() {
        tvTitle.setText("我的收益");
        flRight.setVisibility(View.VISIBLE);
        paoDeng.setSelected(true);
        tvRight.setText("明细");
        tvRight.setTextColor(getResources().getColor(R.color.bottomTextColor1));

    }

    @Override
    public String pageName() {
        return "我的收益";
    }

    /**
     * The generated binding attaches a debouncing listener to each of these four views, and every
     * listener forwards to this method, which switches on the clicked view's id.
     */
    @OnClick({R.id.fl_left, R.id.iv_ts, R.id.tv_withdraw, R.id.fl_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_left:
                finish();
                break;
            case R.id.iv_ts:
                //提示
                llTs.setVisibility(View.GONE);
                break;
            case R.id.tv_withdraw:
                //提现
                checkPassWord();
                break;
            case R.id.fl_right:
                //明细
                JumpUtil.isScan(mContext,"http://h5.example/wallet/details");
                break;
        }
    }

    /**
     * First step of withdrawal. This request sends the fixed tenantId "10000" and walletId as
     * userId, while the Alipay lookup sends the agent's own tenantId and userId.
     */
    private void checkPassWord() {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("tenantId", "10000");//租户ID
        mMap.put("token", HuangCache.getAgent().token);//token
        mMap.put("userId", HuangCache.getAgent().walletId);//会员ID
        RetrofitUtil.getInstance().initRetrofit()
                .getIsCheckPass(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WalltPassEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(WalltPassEntity walltPassEntity) throws Exception {

                        // If retCode is not "0000" or the list is empty, nothing happens and no
                        // toast is shown, unlike the other requests in this class.
                        if ("0000".equals(walltPassEntity.getRetCode())) {
                            if (walltPassEntity.getRetData() != null && walltPassEntity.getRetData().size() > 0) {
                                // Only passStatus "01" moves on to the Alipay lookup; any other
                                // status opens SheZhiPassActivity with the extra tixianFlag set to
                                // "tixian".
                                if ("01".equals(walltPassEntity.getRetData().get(0).getPassStatus())) {
                                    getTiXianSel();
                                } else {
                                    Intent intent = new Intent(mContext, SheZhiPassActivity.class);
                                    intent.putExtra("tixianFlag", "tixian");
                                    startActivity(intent);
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
     * Second step of withdrawal. A first record with a non-empty alipayAccount opens
     * ZFBTiXianQDAct and passes that record as the extra "ZFBSelEntity". An empty list or a blank
     * account opens AddZFBAct instead. Any retCode other than "0000" shows the server's retMsg as
     * a toast.
     */
    private void getTiXianSel() {
        //支付宝查询接口
        Map<String, Object> mapTop = new HashMap<>();
        mapTop.put("token", HuangCache.getAgent().token);
        mapTop.put("tenantId", HuangCache.getAgent().tenantId);
        mapTop.put("userId", HuangCache.getAgent().userId);
        RetrofitUtil.getInstance().initRetrofit()
                .getZFBSel(mapTop)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ZFBSelEntity>(MyProfitPTAct.this, true) {
                    @Override
                    protected void onSuccess(ZFBSelEntity entity) throws Exception {
                        if ("0000".equals(entity.getRetCode())) {
                            if (entity.getRetData() != null && entity.getRetData().size() > 0) {
                                ZFBSelEntity.RetDataBean dataBean = entity.getRetData().get(0);
                                if (!TextUtils.isEmpty(dataBean.getAlipayAccount())) {
                                    startActivity(new Intent(MyProfitPTAct.this, ZFBTiXianQDAct.class)
                                            .putExtra("ZFBSelEntity", dataBean));
                                } else {
                                    startActivity(new Intent(MyProfitPTAct.this, AddZFBAct.class));
                                }
                            } else {
                                startActivity(new Intent(MyProfitPTAct.this, AddZFBAct.class));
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


    /**
     * Sends three requests that do not depend on each other. Each reply writes to its own views,
     * so the order in which they arrive does not matter.
     */
    private void getLoadDate() {
        //我的收益第一部分
        Map<String, Object> mapTop = new HashMap<>();
        mapTop.put("token", HuangCache.getAgent().token);
        mapTop.put("tenantId", HuangCache.getAgent().tenantId);
        mapTop.put("userId", HuangCache.getAgent().walletId);
        RetrofitUtil.getInstance().initRetrofit()
                .getZYBalance(mapTop)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ZYBalanceEntity>(MyProfitPTAct.this, true) {
                    @Override
                    protected void onSuccess(ZYBalanceEntity entity) throws Exception {
                        if ("0000".equals(entity.getRetCode())) {
                            if (entity.getRetData() != null && entity.getRetData().size() > 0) {
                                ZYBalanceEntity.RetDataBean dataBean = entity.getRetData().get(0);
                                // The balance view changes only for a non-empty value, so a blank
                                // reply leaves the previous figure on screen. The two totals are
                                // always set; for example, incomeTotal "12.50" shows as "累计到账
                                // (元)￥12.50", and a null total shows as the text "null".
                                if (!TextUtils.isEmpty(dataBean.getAccountBalance())) {
                                    accountBalance = dataBean.getAccountBalance();
                                    tvAccountBalance.setText(dataBean.getAccountBalance());
                                }
                                tvIncomeTotal.setText("累计到账 (元)￥" + dataBean.getIncomeTotal());
                                tvCashAmount.setText("已提现 (元)￥" + dataBean.getCashAmount());
                            }
                        } else {
                            ToastUtil.showShortToast(entity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });


        //我的收益底部
        getShouYi("01");
        getShouYi("02");


    }

    /**
     * Requests page 1 with 20 rows for the given period and today's date in yyyy-MM-dd format. The
     * same flag later picks which view shows the first record's total; for example,
     * getShouYi("02") writes "￥" plus the total into tvByTotal.
     */
    private void getShouYi(String selectFlag) {
        Map<String, Object> mapBottom = new HashMap<>();
        mapBottom.put("pageSize", 20);
        mapBottom.put("pageStart", 1);
        mapBottom.put("selectFlag", selectFlag);//01：收益日  02：收益月
        mapBottom.put("tenantId", HuangCache.getAgent().tenantId);
        mapBottom.put("today", TimeUtil.getNowDateTimeType("yyyy-MM-dd"));
        mapBottom.put("userId", HuangCache.getAgent().userId);
        RetrofitUtil.getInstance().initRetrofit()
                .getZYProFit(mapBottom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ZYProFitEntity>(MyProfitPTAct.this, true) {
                    @Override
                    protected void onSuccess(ZYProFitEntity entity) throws Exception {
                        if ("0000".equals(entity.getRetCode())) {
                            ZYProFitEntity.RetDataBean dataBean = entity.getRetData().get(0);

                            // The anonymous observer captures selectFlag, so each of the two
                            // requests sent together updates only its own view. A flag other than
                            // "01" or "02" updates nothing.
                            switch (selectFlag) {
                                case "01":
                                    tvZrTotal.setText("￥" + dataBean.getTotal());
                                    break;
                                case "02":
                                    tvByTotal.setText("￥" + dataBean.getTotal());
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
