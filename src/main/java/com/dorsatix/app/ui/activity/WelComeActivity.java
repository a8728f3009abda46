/*
 * Decides where the app goes on launch after a one-second full-screen pause. On create it starts
 * stats collection and, if a token is stored, re-sends it to the login endpoint without acting on
 * the result. After the delay, a first launch with no saved guide tag shows GuideActivty.
 * Otherwise two requests run together: getTBpId caches a pid and loadDate checks for startup ads.
 * loadDate opens StartActivity when ads exist and MainActivity otherwise, and a failure of either
 * request also opens MainActivity.
 */
package com.dorsatix.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.LoginEntity;
import com.dorsatix.app.bean.StartUpEntity;
import com.dorsatix.app.bean.TBEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.util.HandlerUtils;
import com.dorsatix.library.util.SharedPreferencesUtil;
import com.dorsatix.library.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class WelComeActivity extends BaseActivity {


    @Override
    public String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activty_wel);
        ButterKnife.bind(this);
        StatService.start(this);
        // Both callbacks are empty, so the login request's outcome never changes navigation; it is
        // sent only when the cached token is not blank.
        if (!StringUtils.isBlankString(HuangCache.getAgent().token)) {
            Map<String, Object> mMap = new HashMap<>();
            mMap.put("token", HuangCache.getAgent().token);
            RetrofitUtil.getInstance().initRetrofit().getZiLogin(mMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<LoginEntity>(mContext, false) {
                        @Override
                        protected void onSuccess(LoginEntity loginEntityBaseEntity) throws Exception {
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        }
                    });
        }
        // Posts the routing decision 1000 ms after onCreate, so the welcome layout stays visible
        // for at least that long.
        new HandlerUtils.HandlerHolder(null).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The tag defaults to "0" when nothing was saved; it is written as "1" before
                // leaving, so only the first launch sees the guide.
                String showTag = (String) SharedPreferencesUtil.getInstance().getData(mContext,
                        "guide_show_tag","0");
                if ("0".equals(showTag)){
                    SharedPreferencesUtil.getInstance().saveData(mContext,
                            "guide_show_tag","1");
                    Intent intent = new Intent(mContext,GuideActivty.class);
                    startActivity(intent);
                    finish();
                }else{
                    // The two requests are not chained: routing normally comes from loadDate, but
                    // a getTBpId failure also starts MainActivity and finishes. Whichever moves on
                    // first wins; the other finds the screen finishing.
                    getTBpId();
                    loadDate();
                }
            }
        },1000);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void loadDate() {
        RetrofitUtil.getInstance().initRetrofit().getHomeAdv("03").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<StartUpEntity>(mContext, false) {

            @Override
            protected void onSuccess(StartUpEntity mEntity) throws Exception {
                // Only retCode "0000" counts as success. A non-empty list sends the user to
                // StartActivity, which fetches the same ads again through its presenter, and every
                // other case falls through to MainActivity. A failed getTBpId may have moved on
                // already.
                if (isFinishing()) {
                    return;
                }
                if ("0000".equals(mEntity.getRetCode())){
                    if ( mEntity.getRetData().size()>0){
                        startActivity(new Intent(mContext,StartActivity.class));
                        finish();
                    }else
                    {
                        startActivity(new Intent(mContext,MainActivity.class));
                        finish();
                    }
                }else
                {
                    startActivity(new Intent(mContext,MainActivity.class));
                    finish();
                }


            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isFinishing()) {
                    return;
                }
                startActivity(new Intent(mContext,MainActivity.class));
                finish();
            }
        });
    }
    /**
     * 获取淘宝联盟ID
     */
    private void getTBpId() {
        RetrofitUtil.getInstance().initRetrofit().getTBpId("01").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<TBEntity>(mContext, false) {
            @Override
            protected void onSuccess(TBEntity mEntity) throws Exception {
                if ("0000".equals(mEntity.getRetCode())) {
                    // Stores the pid of the first returned entry in HuangCache; a non-success code
                    // leaves the cached value as it was.
                    HuangCache.setTBpId(mContext, mEntity.getRetData().get(0).getPid());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isFinishing()) {
                    return;
                }
                startActivity(new Intent(mContext,MainActivity.class));
                finish();
            }
        });
    }


}
