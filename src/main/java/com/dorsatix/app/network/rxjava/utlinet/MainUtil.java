/*
 * Shared network-layer values: a log tag, prompt texts, a success code, and a Log.d helper that
 * prints only while isPrintLog is true.
 */
package com.dorsatix.app.network.rxjava.utlinet;

import android.util.Log;

public class MainUtil {
    public static String logger = "huangdou_net";
    private static boolean isPrintLog = true;

    public static String SUCCESS_CODE = "0";



    //加载提示文字
    public static String loadTxt = "正在加载";
    //登录提示文字
    public static String loadLogin = "正在登录";


    public static void printLogger(String logTxt) {
        if (isPrintLog) {
            Log.d(logger, logTxt);
        }
    }

}
