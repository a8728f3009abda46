package com.dorsatix.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dorsatix.library.consts.H_SDK;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Arrays;
import java.util.List;

/**
 * The application: a static instance used as the app-wide Context (HuangCache, UpLoadApp), the
 * WeChat API that login, sharing and payment send their requests through, and the library's
 * context for ToastUtil. It follows the started screens: when the app comes back to the foreground,
 * the screen on top gets its clipboard event (1112-1119, handled with CopyDialog.clipBoar), any
 * other screen the 12345 that BaseActivity handles.
 */
public class IhuangApplication extends Application {

    /** The WeChat app id; WXEntryActivity's OAuth call names the same placeholder. */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /** The screens that offer the clipboard's text for search, in the order of their ids 1112-1119. */
    private static final List<String> CLIP_SCREENS = Arrays.asList("TBInfoDetailActivity", "SeachHistoryActivity",
            "GoodSeachActivity", "SelfDetailActivity", "XianGouActivity", "PinTuanActivity", "PddDetailActivity", "JdDetailActivity");

    private static IhuangApplication instance;
    private int started;
    public static IWXAPI mWxApi;

    public static IhuangApplication getInstance() {
        return instance;
    }

    public static IWXAPI getmWxApi() {
        return mWxApi;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        H_SDK.init(this);
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        mWxApi.registerApp(WX_APP_ID);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (started++ == 0) {
                    EventInfEntity event = new EventInfEntity();
                    int screen = CLIP_SCREENS.indexOf(activity.getClass().getSimpleName());
                    event.id = screen < 0 ? 12345 : 1112 + screen;
                    H_EventManager.getInstance().postEvent(event);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                started--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
