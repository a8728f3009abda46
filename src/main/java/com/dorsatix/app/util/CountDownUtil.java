package com.dorsatix.app.util;

import android.os.CountDownTimer;

/**
 * A one-second countdown on the calling (main) looper that reports the time left split into days,
 * hours, minutes, seconds and milliseconds, then calls onFinish once it reaches zero.
 */
public class CountDownUtil {

    /** Values this large are epoch milliseconds (year 2001 on), anything smaller a duration. */
    private static final long EPOCH_MS_THRESHOLD = 1000000000000L;

    private CountDownTimer timer;

    public interface OnCountDownCallBack {
        /** day 0.., hour 0-23, minute 0-59, second 0-59, ss the milliseconds 0-999. */
        void onProcess(int day, int hour, int minute, int second, int ss);

        void onFinish();
    }

    /**
     * Starts counting down to time: either the end moment in epoch milliseconds (an order's
     * cancel time) or the time left in milliseconds. A moment already past, or a duration of 0 or
     * less, finishes straight away. Starting again cancels the earlier countdown.
     */
    public void start(long time, final OnCountDownCallBack callBack) {
        long left = time >= EPOCH_MS_THRESHOLD ? time - System.currentTimeMillis() : time;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (left <= 0) {
            if (callBack != null) {
                callBack.onFinish();
            }
            return;
        }
        timer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (callBack == null) {
                    return;
                }
                long totalSeconds = millisUntilFinished / 1000;
                int day = (int) (totalSeconds / 86400);
                int hour = (int) ((totalSeconds % 86400) / 3600);
                int minute = (int) ((totalSeconds % 3600) / 60);
                int second = (int) (totalSeconds % 60);
                int ss = (int) (millisUntilFinished % 1000);
                callBack.onProcess(day, hour, minute, second, ss);
            }

            @Override
            public void onFinish() {
                timer = null;
                if (callBack != null) {
                    callBack.onFinish();
                }
            }
        };
        timer.start();
    }
}
