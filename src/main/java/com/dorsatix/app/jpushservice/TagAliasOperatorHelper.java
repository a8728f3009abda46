package com.dorsatix.app.jpushservice;

import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Sets or clears this device's JPush alias and tags. A TagAliasBean says what to do; the
 * sequence number is passed on to JPush to tell the operations apart.
 * - isAliasAction: ACTION_SET sets bean.alias; ACTION_DELETE and ACTION_CLEAN delete the alias.
 * - otherwise: ACTION_SET replaces the tags with bean.tags; ACTION_CLEAN (used on logout) removes
 *   both the alias and all tags, so pushes meant for the user no longer reach the device.
 * An alias or tag JPush would reject (see ExampleUtil) is not sent.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "JIGUANG-TagAliasHelper";

    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_CLEAN = 4;

    private static TagAliasOperatorHelper mInstance;

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;

        @Override
        public String toString() {
            return "TagAliasBean{action=" + action + ", tags=" + tags + ", alias='" + alias + "'"
                    + ", isAliasAction=" + isAliasAction + "}";
        }
    }

    private TagAliasOperatorHelper() {
    }

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (context == null || tagAliasBean == null) {
            Log.w(TAG, "handleAction: no context or bean");
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Log.i(TAG, "sequence " + sequence + ": " + tagAliasBean);
        if (tagAliasBean.isAliasAction) {
            switch (tagAliasBean.action) {
                case ACTION_SET:
                    if (!ExampleUtil.isValidTagAndAlias(tagAliasBean.alias)) {
                        Log.w(TAG, "invalid alias: " + tagAliasBean.alias);
                        return;
                    }
                    JPushInterface.setAlias(app, sequence, tagAliasBean.alias);
                    break;
                case ACTION_DELETE:
                case ACTION_CLEAN:
                    JPushInterface.deleteAlias(app, sequence);
                    break;
                default:
                    Log.w(TAG, "unsupported alias action " + tagAliasBean.action);
                    break;
            }
            return;
        }
        switch (tagAliasBean.action) {
            case ACTION_SET:
                if (tagAliasBean.tags == null || tagAliasBean.tags.isEmpty()) {
                    Log.w(TAG, "no tags to set");
                    return;
                }
                for (String tag : tagAliasBean.tags) {
                    if (!ExampleUtil.isValidTagAndAlias(tag)) {
                        Log.w(TAG, "invalid tag: " + tag);
                        return;
                    }
                }
                JPushInterface.setTags(app, sequence, new HashSet<>(tagAliasBean.tags));
                break;
            case ACTION_CLEAN:
                JPushInterface.deleteAlias(app, sequence);
                JPushInterface.cleanTags(app, sequence);
                break;
            default:
                Log.w(TAG, "unsupported tag action " + tagAliasBean.action);
                break;
        }
    }
}
