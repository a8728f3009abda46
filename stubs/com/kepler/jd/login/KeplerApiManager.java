// Plain stand-in, written for this project, for the JD Kepler SDK's KeplerApiManager
// (com.kepler.jd): the JD open-page service is not part of this build, so openAppWebViewPage
// opens nothing and reports the failure status to the OpenAppAction on the main thread.
package com.kepler.jd.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {

    /** Kepler's "request failed" status (its network-error code). */
    private static final int STATUS_FAILED = -1100;

    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    private KeplerApiManager() {
    }

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public KelperTask openAppWebViewPage(Context context, final String url, KeplerAttachParameter parameter,
                                         final OpenAppAction action) {
        if (action != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    action.onStatus(STATUS_FAILED, url);
                }
            });
        }
        return new KelperTask();
    }
}
