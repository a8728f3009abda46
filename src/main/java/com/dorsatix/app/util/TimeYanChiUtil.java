package com.dorsatix.app.util;

import android.os.SystemClock;

/**
 * Click throttle ("延迟" = delay): isFastClick() answers true when the click may go ahead, that is
 * when it is the first one or at least MIN_DELAY_TIME ms after the last accepted one; taps in
 * between are dropped.
 */
public class TimeYanChiUtil {
    private static final long MIN_DELAY_TIME = 1000;
    private static long lastClickTime = -1;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime < 0 || now - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
