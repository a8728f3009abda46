/*
 * Records when a page is shown and when it is left. Each onResume and onPause writes a log line
 * with the page name taken from the activity. Only while the static PageLog flag is on is the
 * event also stored in the PAGE_LOG shared preferences. The key is the current time string and the
 * value is the action and page name, comma-separated.
 */
package com.dorsatix.library.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorsatix.library.base.BaseActivity;

/**
 * 页面日志
 */
public class PageLog {

    public SharedPreferences sp;
    public String dir = "PAGE_LOG";
    public String pageName = "";
    public Context context;

    public static boolean debug = false;
    public static boolean PageLog = false; // 开启后记录页面进出

    public PageLog(BaseActivity context) {
        this.pageName = context.pageName();
        this.context = context;
    }

    private void init() {
        // Preferences are opened lazily on the first stored event, so nothing reads them while the
        // flag is off.
        if (sp == null) {
            sp = context.getSharedPreferences(dir, Context.MODE_PRIVATE);
        }
    }

    public void onResume() {
        H_log.e("进入页面", pageName);
        if (PageLog) {
            init();
            // Two events with the same timestamp string share a key, so the later one replaces the
            // earlier.
            sp.edit().putString(timestamp(), "进入页面" + "," + pageName).apply();
        }
    }

    public void onPause() {
        H_log.e("离开页面", pageName);
        if (PageLog) {
            init();
            sp.edit().putString(timestamp(), "离开页面" + "," + pageName).apply();
        }
    }

    private void clear() {
        init();
        sp.edit().clear().apply();
    }

    private static String timestamp() {
        return CalendarUtil.getCurrent() + "";
    }

}
