package com.dorsatix.library.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.dorsatix.library.margers.H_EventManager;
import com.dorsatix.library.util.PageLog;

/**
 * Library base activity: keeps mContext / mActivity, registers with H_EventManager for its
 * lifetime (only activities declaring @Subscribe methods are actually registered) and logs page
 * enter / leave through PageLog under the name returned by pageName().
 */
public abstract class BaseActivity extends FragmentActivity {
    protected Context mContext;
    protected FragmentActivity mActivity;
    private PageLog pageLog;

    /** Name of the screen, used by the page log. */
    public abstract String pageName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        pageLog = new PageLog(this);
        H_EventManager.getInstance().registerEvent(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mContext == null) {
            mContext = this.getApplicationContext();
        }
        if (pageLog != null) {
            pageLog.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pageLog != null) {
            pageLog.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        H_EventManager.getInstance().unRegisterEvent(this);
    }
}
