// Plain stand-in, written for this project, for the Alibaba Baichuan SDK's AlibcLogin
// (com.alibaba.baichuan): Taobao sign-in is not part of this build, so nobody is ever signed in;
// showLogin and logout both answer onFailure on the main thread.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

public class AlibcLogin {

    private static final int CODE_NOT_AVAILABLE = -1;
    private static final String MSG_NOT_AVAILABLE = "淘宝授权登录服务不可用";

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        fail(callback);
    }

    public void logout(AlibcLoginCallback callback) {
        fail(callback);
    }

    private static void fail(final AlibcLoginCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE);
            }
        });
    }
}
