/*
 * Stores and reads simple values in one private SharedPreferences file named by FILLNAME, through
 * a lazily created singleton. The preferences object is static and opened from the first Context
 * that reaches initPre. Later calls reuse it whatever Context they pass. Writes use
 * SharedPreferencesCompat's apply, which writes to disk asynchronously. destroy clears both the
 * instance and the cached preferences, so the next call reopens the file.
 */
package com.dorsatix.library.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.SharedPreferencesCompat;

import java.util.Map;

public class SharedPreferencesUtil {
    private static SharedPreferences mSharedPreferences;
    private static SharedPreferencesUtil instance;
    /**
     * A change takes effect only after destroy, because initPre opens the file only while
     * mSharedPreferences is null.
     */
    public static String FILLNAME = "huangdouconfig";
    private SharedPreferencesUtil() {
        super();
    }

    public static SharedPreferencesUtil getInstance() {
        if (instance == null) {
            synchronized (SharedPreferencesUtil.class) {
                if (instance == null) {
                    instance = new SharedPreferencesUtil();
                }
            }
        }
        return instance;
    }

    public static void destroy() {
        mSharedPreferences = null;
        instance = null;
    }

    /**
     * Only String, Integer, Boolean, Float and Long values are written. Any other type, including
     * null, is skipped, but apply still runs on the unchanged editor.
     */
    public void saveData(Context context, String key, Object value) {

        if(context == null)return;
        initPre(context);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    private void initPre(Context context) {
        if (mSharedPreferences == null) {
            mSharedPreferences = context.getSharedPreferences(
                    FILLNAME, Context.MODE_PRIVATE);
        }
    }

    /**
     * The runtime type of defValue picks the getter, so it must match the type stored under key.
     * For example, getData(ctx, "n", 0) reads with getInt and returns an Integer. A null context,
     * or a defValue that is null or of another type, returns null.
     */
    public Object getData(Context context, String key, Object defValue) {
        Object value=null;
        if(context == null)return value;
        initPre(context);
        if (defValue instanceof String) {
            value = mSharedPreferences.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            value = mSharedPreferences.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            value = mSharedPreferences.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            value = mSharedPreferences.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            value = mSharedPreferences.getLong(key, (Long) defValue);
        }
        return value;
    }

    /**
     * There is no null guard here, so the Context must be non-null unless the file is already
     * open.
     */
    public Map<String, ?> getAll(Context context) {
        initPre(context);
        return mSharedPreferences.getAll();
    }

    public void remove(Context context, String key) {
        if(context == null)return;
        initPre(context);
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.remove(key);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }

    public void clear(Context context) {
        if(context == null)return;
        initPre(context);
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        // Clears every key in the file, not only those written through saveData.
        edit.clear();
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }
}
