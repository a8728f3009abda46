/*
 * Full-screen start-up guide that requests the advertisement pages with code "04" and shows them
 * in a paging banner. When setHomeAdv gets at least one page, it builds a GuideAdapter. Tapping
 * the last page opens MainActivity and closes this screen, while a reply with no pages closes it
 * at once. The banner's timer is stopped in onStop.
 */
package com.dorsatix.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.StartUpEntity;
import com.dorsatix.app.presenter.startup.StartUpContract;
import com.dorsatix.app.presenter.startup.StartUpPresenter;
import com.dorsatix.app.ui.adapter.GuideAdapter;
import com.dorsatix.app.ui.base.BaseActivity;
import com.dorsatix.library.view.AdvertiseViewPager;

import java.util.ArrayList;
import java.util.List;

public class GuideActivty extends BaseActivity implements StartUpContract.View {
    @BindView(R.id.banner)
    AdvertiseViewPager banner;
    private List<StartUpEntity.RetDataBean> mList = new ArrayList<>();
    private StartUpPresenter mPresenter;

    @Override
    public String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        mPresenter = new StartUpPresenter(mContext, this);
        initData();

    }

    private void initData() {
        mPresenter.getHomeAdv("04");
    }

    /**
     * Assigned only in setHomeAdv; it stays null when the reply had no pages.
     */
    private GuideAdapter mAdapter;


    /**
     * 设置启动页
     *
     * @param mEntry
     */
    @Override
    public void setHomeAdv(final StartUpEntity mEntry) {
        // setHomeAdv is reached only for a "0000" reply, so an error code leaves this screen open
        // with just a toast.
        if (mEntry != null && mEntry.getRetData().size() > 0) {
            mAdapter = new GuideAdapter(mContext, mEntry.getRetData());
            banner.setAdapter(mAdapter);
            mAdapter.setOnItemClickLitener(new GuideAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Only the last page reacts. With three pages, position 2 gives size 3 == 2 +
                    // 1 and moves on; positions 0 and 1 do nothing.
                    if (mEntry.getRetData().size() == position + 1) {
                        startActivity(new Intent(mContext, MainActivity.class));
                        finish();
                    }
                }
            });
        } else {
            // With no pages the activity finishes without opening MainActivity.
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stopTimer();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the Home key event for this activity; every other key goes to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
