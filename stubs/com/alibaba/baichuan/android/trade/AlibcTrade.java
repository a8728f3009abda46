// Plain stand-in, written for this project, for the Alibaba Baichuan trade SDK's AlibcTrade
// (com.alibaba.baichuan): the trade service is not part of this build, so openByUrl opens
// nothing and tells the callback it failed.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {

    /** Failure code reported for every request; callers show its message to the user. */
    private static final int CODE_NOT_AVAILABLE = -1;
    private static final String MSG_NOT_AVAILABLE = "淘宝交易服务不可用";

    private AlibcTrade() {
    }

    /** Opens nothing; the callback hears onFailure on the main thread. Returns the failure code. */
    public static int openByUrl(Activity activity, String identity, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient,
                                AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> trackParams, final AlibcTradeCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE);
                }
            });
        }
        return CODE_NOT_AVAILABLE;
    }
}
