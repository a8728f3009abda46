/*
 * Shows a password-management menu with a forgotten-password entry and a modify-password entry.
 * The forgotten entry opens ForgetPassActivity directly. The modify entry calls checkPassWord(),
 * which asks the server for the wallet's password status and opens ModifyPassActivity or
 * SheZhiPassActivity. Nothing opens unless the reply has retCode "0000" and a non-empty retData.
 */
package com.dorsatix.app.ui.activity.use.password;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsatix.app.R;
import com.dorsatix.app.bean.WalltPassEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.ui.base.BaseTitleActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class TraderPasswordActivity extends BaseTitleActivity {

    @BindView(R.id.ll_xiu_pass)
    LinearLayout llXiuPass;
    @BindView(R.id.ll_wang_pass)
    LinearLayout llWangPass;

    @Override
    protected View setContentView() {

        return View.inflate(mContext, R.layout.activity_trader_password, null);
    }

    @Override
    protected void handleTitleViews() {


        titleCenter.setText("密码管理");

    }

    @Override
    protected void initViews() {



    }


    @Override
    protected void onResume() {
        super.onResume();

    }


    private void checkPassWord(){


        // Same request shape as the set-password screen: a fixed tenantId, the agent token, and
        // walletId sent under the userId key.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("tenantId", "10000");
        mMap.put("token", HuangCache.getAgent().token);
        mMap.put("userId", HuangCache.getAgent().walletId);

        RetrofitUtil.getInstance().initRetrofit().getIsCheckPass(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WalltPassEntity>(mContext, true) {
                    @Override
                    protected void onSuccess(WalltPassEntity walltPassEntity) throws Exception {

                        if ("0000".equals(walltPassEntity.getRetCode())) {

                            if (!(walltPassEntity.getRetData()==null)&&walltPassEntity.getRetData().size()>0) {

                                // Only the first entry's passStatus decides; any value other than
                                // "01", null included, leads to the set-password screen.
                                if ("01".equals(walltPassEntity.getRetData().get(0).getPassStatus())) {
                                    //已经设置过了
                                    startActivity(new Intent(mContext, ModifyPassActivity.class));

                                } else {

                                    //没设置过
                                    startActivity(new Intent(mContext, SheZhiPassActivity.class));

                                }



                            }

                        }


                    }

                    // A failed status query opens neither screen, and the empty callback shows
                    // nothing.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {


                    }
                });


    }



    /**
     * Three ids are bound but the switch handles two, so a click from the third id matches no case
     * and does nothing.
     */
    @OnClick({R.id.ll_wang_pass, R.id.ll_xiu_pass, 2131296902})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wang_pass:

                startActivity(new Intent(mContext, ForgetPassActivity.class));
                break;
            case R.id.ll_xiu_pass:

                checkPassWord();

                break;


        }
    }
}
