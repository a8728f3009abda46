/*
 * Copies the cached agent's session fields into the WebView cookie store for one URL, each cookie
 * with path /. It then makes them take effect, with a CookieSyncManager sync below API 21 and
 * otherwise by allowing third-party cookies for the given WebView. Any exception is printed, and
 * cookies already set stay in place.
 */
package com.dorsatix.app.util;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.ui.base.BaseActivity;

public class H5SynCookieUtil {

    public  static void synCookie(String url, BaseActivity baseAct, WebView webview) {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            // Values are concatenated as they are, so a null field is stored as the text "null".
            cookieManager.setCookie(url, "userType=" + HuangCache.getAgent().userType+";"+"Path = /");
            cookieManager.setCookie(url, "tenantId=" + HuangCache.getAgent().tenantId+";"+"Path = /");
            cookieManager.setCookie(url, "token=" + HuangCache.getAgent().token+";"+"Path = /");
            cookieManager.setCookie(url, "userPhone=" + HuangCache.getAgent().userPhone+";"+"Path = /");
            cookieManager.setCookie(url, "userId=" +  HuangCache.getAgent().userId+";"+"Path = /");
            cookieManager.setCookie(url, "qbUserId=" +  HuangCache.getAgent().walletId+";"+"Path = /");
            cookieManager.setCookie(url, "platform=android;"+"Path = /");
            cookieManager.setCookie(url, "invatationCode=" + HuangCache.getAgent().invatationCode+";"+"Path = /");
            cookieManager.setCookie(url, "share_invatation_code=" +  HuangCache.getAgent().invatationCode+";"+"Path = /");
            cookieManager.setCookie(url, "nickName=" +  HuangCache.getAgent().nickName+";"+"Path = /");
            // baseAct is used only below API 21, and webview only from API 21 up.
            if (Build.VERSION.SDK_INT < 21) {
                //旧版本通过 CookieSyncManager 同步
                CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(baseAct);
                cookieSyncManager.sync();
            } else {
                cookieManager.setAcceptThirdPartyCookies(webview, true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }}
