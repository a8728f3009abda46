package com.dorsatix.app.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP GET for the WeChat OAuth API (code -> access_token, then userinfo), answering through the
 * caller's Handler: a Message whose what is the caller's tag and whose data Bundle holds the body
 * under "result".
 * The API host is taken from the system property "wechat.api.base" (default
 * https://api.weixin.qq.com): a URL on the default host is sent to that base instead, so a local
 * stand-in can answer.
 * The body is handed over as ISO-8859-1 text, byte for byte (as WeChat sends UTF-8 without a
 * charset the client honours); WXEntryActivity turns the nickname back into UTF-8 itself.
 */
public class NetworkUtil {
    private static final String TAG = "NetworkUtil";

    public static final String WECHAT_API_BASE_PROPERTY = "wechat.api.base";
    public static final String DEFAULT_WECHAT_API_BASE = "https://api.weixin.qq.com";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    /**
     * The WeChat API base in force, without a trailing slash.
     */
    public static String getWxApiBase() {
        String base = System.getProperty(WECHAT_API_BASE_PROPERTY, DEFAULT_WECHAT_API_BASE);
        if (base == null || base.trim().length() == 0) {
            base = DEFAULT_WECHAT_API_BASE;
        }
        base = base.trim();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base;
    }

    /**
     * GETs url on a worker thread and sends the body to handler as message msgTag. A request that
     * fails (no connection, or an HTTP error status) is logged and sends nothing.
     */
    public static void sendWxAPI(final Handler handler, String url, final int msgTag) {
        final String target = rebase(url);
        Request request;
        try {
            request = new Request.Builder().url(target).get().build();
        } catch (IllegalArgumentException | NullPointerException e) {
            Log.e(TAG, "bad url " + target);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "request failed: " + target + " " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        Log.e(TAG, "HTTP " + response.code() + " for " + target);
                        return;
                    }
                    String result = new String(body.bytes(), StandardCharsets.ISO_8859_1);
                    if (handler == null) {
                        return;
                    }
                    Message msg = handler.obtainMessage(msgTag);
                    Bundle data = new Bundle();
                    data.putString("result", result);
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            }
        });
    }

    private static String rebase(String url) {
        if (url == null) {
            return null;
        }
        if (url.startsWith(DEFAULT_WECHAT_API_BASE)) {
            return getWxApiBase() + url.substring(DEFAULT_WECHAT_API_BASE.length());
        }
        return url;
    }
}
