package com.dorsatix.library.view;

import android.content.Context;
import android.text.SpannableString;

/**
 * The name some screens use for TextAndPictureUtil: titles that start with a badge image.
 */
public class TextAndPictureUtils {
    private static volatile TextAndPictureUtils instance;

    private TextAndPictureUtils() {
    }

    public static TextAndPictureUtils getInstance() {
        if (instance == null) {
            synchronized (TextAndPictureUtils.class) {
                if (instance == null) {
                    instance = new TextAndPictureUtils();
                }
            }
        }
        return instance;
    }

    /** Returns "  " + text with the drawable resId shown in place of the leading placeholder. */
    public SpannableString getText(Context context, String text, int resId) {
        return TextAndPictureUtil.getInstance().getText(context, text, resId);
    }
}
