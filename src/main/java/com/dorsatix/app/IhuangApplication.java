package com.dorsatix.app;

import android.app.Application;

import com.dorsatix.library.consts.H_SDK;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: a static instance used as the app-wide Context (HuangCache, UpLoadApp), the
 * WeChat API that login, sharing and payment send their requests through, and the library's
 * context for ToastUtil.
 */
public class IhuangApplication extends Application {

    /** The WeChat app id; WXEntryActivity's OAuth call names the same placeholder. */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private static IhuangApplication instance;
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
    }
}
