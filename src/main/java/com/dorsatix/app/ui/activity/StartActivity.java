/*
 * Shows a full-screen advertisement splash before the main screen. onCreate builds the presenter,
 * wires the views and asks the presenter for ads. The presenter answers through setHomeAdv, which
 * loads the first ad's image and starts a three-second countdown, or goes straight to MainActivity
 * when there are no ads. The countdown ending, a tap on the skip label and a return from the ad's
 * web page all end the same way: start MainActivity and finish this activity. The timer field is
 * shared by these paths so each of them can cancel it.
 */
package com.dorsatix.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.StartUpEntity;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.presenter.startup.StartUpContract;
import com.dorsatix.app.presenter.startup.StartUpPresenter;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.app.ui.base.BaseWebActivity;
import com.dorsatix.library.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class StartActivity extends BaseActivity implements StartUpContract.View {


    private ImageView imageView;
    private TextView tv;
    /**
     * Holds the ads from the last presenter response; it starts empty, so taps on the image before
     * data arrives do nothing.
     */
    List<StartUpEntity.RetDataBean> mList = new ArrayList<>();
    private StartUpPresenter mPresenter;
    CountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);
        mPresenter = new StartUpPresenter(mContext, this);
        initView();
    }

    @Override
    public String pageName() {
        return null;
    }

    /**
     * Runs when the user comes back after the ad link opened a web page; the ad tap already
     * stopped the timer, so this is what moves on to MainActivity.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    private void initView() {
        imageView = (ImageView) findViewById(R.id.iv);
        tv = (TextView) findViewById(R.id.tv);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mList.size() > 0) {
                    if (!StringUtils.isBlankString(mList.get(0).getAdvertLink())) {
                        startActivity(new Intent(mContext, BaseWebActivity.class).putExtra("web_url", mList.get(0).getAdvertLink()));
                        // Cancels and clears the countdown so its onFinish cannot open
                        // MainActivity while the web page is showing; the null left behind makes
                        // later cancel checks skip.
                        stopTimer();

                    }
                }

            }
        });
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timer != null) {
                    timer.cancel();
                }
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
            }
        });
        initData();
    }

    private void initData() {
        mPresenter.getHomeAdv("03");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void setHomeAdv(StartUpEntity mEntry) {
        // A null or empty ad list skips the countdown entirely.
        if (null != mEntry.getRetData() && mEntry.getRetData().size() > 0) {
            mList = mEntry.getRetData();
            RetrofitUtil.getInstance().loadGoodsPic(mContext, mEntry.getRetData().get(0).getAdvertUrl(), imageView);
            // Counts 3000 ms in 1000 ms ticks; integer division shows only whole seconds left, so
            // 2400 ms remaining shows 2.
            timer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tv.setText("跳过" + millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    startActivity(new Intent(mContext, MainActivity.class));
                    finish();
                }
            }.start();
        } else
        {
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        }
    }

    private void stopTimer(){
        if (timer != null){
            timer.cancel();
            timer = null;
        }
    }
}
