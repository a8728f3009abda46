package com.dorsatix.app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import com.dorsatix.app.IhuangApplication;

/**
 * Plain-text clipboard helpers working on the application context, so callers need no Context
 * (used to hand a Taobao password, tpwd, over to the Taobao app).
 */
public class ClipUtil {

    private static ClipboardManager getManager() {
        return (ClipboardManager) IhuangApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Puts text on the clipboard as plain text; a null text is copied as an empty string.
     */
    public static void copy(String text) {
        ClipboardManager cm = getManager();
        if (cm == null) {
            return;
        }
        cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
    }

    /**
     * Empties the clipboard: cleared outright on API 28+, overwritten with an empty clip before.
     */
    public static void clearClipboard() {
        ClipboardManager cm = getManager();
        if (cm == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cm.clearPrimaryClip();
        } else {
            cm.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }
}
