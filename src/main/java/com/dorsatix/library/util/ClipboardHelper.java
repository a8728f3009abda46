package com.dorsatix.library.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Reads and clears the system clipboard's plain text.
 */
public class ClipboardHelper {
    private static volatile ClipboardHelper instance;
    private final ClipboardManager clipboardManager;

    private ClipboardHelper(Context context) {
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static ClipboardHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ClipboardHelper.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    instance = new ClipboardHelper(app != null ? app : context);
                }
            }
        }
        return instance;
    }

    /** Text of the first clip item, or "" when the clipboard is empty or holds no text. */
    public String getClipText() {
        if (clipboardManager == null || !clipboardManager.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = clipboardManager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        CharSequence text = clip.getItemAt(0).getText();
        return text == null ? "" : text.toString();
    }

    /** Replaces the clipboard content with empty text, so getClipText() returns "". */
    public void clearClip() {
        if (clipboardManager == null) {
            return;
        }
        clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
    }
}
