/*
 * Counts down on the looper of the thread that creates the instance. update_thread lowers leftTime
 * by one per run and reschedules itself one second later while the count is above zero. At zero it
 * messages handlerStop, which zeroes the count and removes pending runs.
 */
package com.dorsatix.app.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class DaoJiShiUtil {
    long leftTime = 1000;
    /**
     * Both handlers bind to the creating thread's Looper, so an instance must be built on a thread
     * that has one.
     */
    Handler handler = new Handler();
    Runnable update_thread = new Runnable() {


        @Override
        public void run() {
            // 每隔1s更新一下倒计时
            leftTime = leftTime - 1;
            Log.e("开始","leftTime=" + leftTime);
            if (leftTime > 0) {

                formatLongToTimeStr(leftTime);

                handler.postDelayed(this, 1000);
            } else {
                //倒计时结束，刷新页面
                Message message = new Message();
                message.what = 1;
                handlerStop.sendMessage(message);
            }
        }
    };
    Handler handlerStop = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //倒计时结束
                case 1:
                    leftTime = 0;
                    handler.removeCallbacks(update_thread);  //停止刷新

                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Splits seconds into hours, minutes and seconds: 3725 gives 62 minutes and 5 seconds, then 1
     * hour and 2 minutes, so the result is "剩余：1小时2分5秒".
     */
    public static String formatLongToTimeStr(Long l) {

        int hour = 0;
        int minute = 0;
        int second = l.intValue();
        if (second >= 60) {// 秒

            minute = second / 60; // 取整

            second = second % 60;// 取余

        }
        if (minute >= 60) {// 分

            hour = minute / 60;

            minute = minute % 60;
        }
        String strtime =  "剩余："+hour  + "小时" + minute + "分" + second+"秒" ;

        return strtime;

    }
}
