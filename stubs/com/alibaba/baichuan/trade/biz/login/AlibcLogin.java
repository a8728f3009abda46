// Plain stand-in, written for this project, for the Alibaba Baichuan SDK's AlibcLogin
// (com.alibaba.baichuan): Taobao sign-in is not part of this build, so it lets the app's code run
// on: showLogin answers a signed-in Taobao user and logout answers done, both with onSuccess on
// the main thread.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

public class AlibcLogin {

    private static final int CODE_SUCCESS = 0;
    private static final String OPEN_ID = "tb-standin";
    private static final String NICK = "淘宝用户";

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        succeed(callback);
    }

    public void logout(AlibcLoginCallback callback) {
        succeed(callback);
    }

    private static void succeed(final AlibcLoginCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(CODE_SUCCESS, OPEN_ID, NICK);
            }
        });
    }
}
