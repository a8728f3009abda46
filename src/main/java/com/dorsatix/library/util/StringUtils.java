package com.dorsatix.library.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String helpers plus a few small app checks used throughout the app.
 */
public class StringUtils {
    private static final Pattern UNICODE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");
    private static Handler mainHandler;

    private StringUtils() {
    }

    /** True for null, empty or whitespace-only text, and for the literal "null". */
    public static boolean isBlankString(String str) {
        if (str == null) {
            return true;
        }
        String s = str.trim();
        return s.length() == 0 || "null".equalsIgnoreCase(s);
    }

    /**
     * Blank check for amounts: true when isBlankString is, and also when the text is a number
     * equal to zero ("0", "0.0", "0.00" ...). Non-numeric text is not blank.
     */
    public static boolean isBlank(String str) {
        if (isBlankString(str)) {
            return true;
        }
        try {
            return new BigDecimal(str.trim()).signum() == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Runs the task on the main thread after delayMillis ms. */
    public static void postInMainLoop(Runnable task, long delayMillis) {
        if (task == null) {
            return;
        }
        synchronized (StringUtils.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.postDelayed(task, Math.max(0, delayMillis));
    }

    /** Serializes the object to a JSON string (for storing it in SharedPreferences). */
    public static String Object2String(Object obj) {
        if (obj == null) {
            return "";
        }
        return new Gson().toJson(obj);
    }

    /** Parses a JSON string made by Object2String; null when blank or unparseable. */
    public static <T> T String2Object(String str, Class<T> clazz) {
        if (isBlankString(str)) {
            return null;
        }
        try {
            return new Gson().fromJson(str, clazz);
        } catch (Exception e) {
            H_log.e(e);
            return null;
        }
    }

    /** Replaces \\uXXXX escape sequences with the characters they stand for. */
    public static String unicodeToString(String str) {
        if (str == null || str.indexOf("\\u") < 0) {
            return str;
        }
        Matcher matcher = UNICODE.matcher(str);
        StringBuffer sb = new StringBuffer(str.length());
        while (matcher.find()) {
            char ch = (char) Integer.parseInt(matcher.group(1), 16);
            matcher.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(ch)));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /** Stops the EditText from accepting spaces (typed or pasted); other filters are kept. */
    public static void setEditTextInputSpace(EditText editText) {
        if (editText == null) {
            return;
        }
        InputFilter noSpace = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                boolean hasSpace = false;
                for (int i = start; i < end; i++) {
                    if (Character.isWhitespace(source.charAt(i))) {
                        hasSpace = true;
                        break;
                    }
                }
                if (!hasSpace) {
                    return null;
                }
                StringBuilder sb = new StringBuilder(end - start);
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (!Character.isWhitespace(c)) {
                        sb.append(c);
                    }
                }
                return sb.toString();
            }
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = noSpace;
        editText.setFilters(filters);
    }

    /** Whether an app with the given package name is installed. */
    public static boolean isAvilible(Context context, String packageName) {
        if (context == null || isBlankString(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether WeChat is installed. */
    public static boolean isWeixinAvilible(Context context) {
        return isAvilible(context, "com.tencent.mm");
    }

    /** Whether Alipay is installed. */
    public static boolean isAliPayInstalled(Context context) {
        return isAvilible(context, "com.eg.android.AlipayGphone");
    }
}
