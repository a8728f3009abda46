/*
 * Keeps small per-user values in SharedPreferences through SharedPreferencesUtil, each under a
 * fixed string key, and keeps the logged-in user both there and in a static in-memory copy.
 * Setters take a Context and skip blank input, so a blank value never overwrites what is stored.
 * Getters read through IhuangApplication.getInstance() and return "" when a key is absent, so they
 * need no Context but do need the application instance to exist. getAgent reads the stored user
 * only when the memory copy lacks a userId. The clean methods drop different sets of keys
 * depending on what must survive.
 */
package com.dorsatix.app.cache;

import android.content.Context;
import android.text.TextUtils;

import com.dorsatix.app.IhuangApplication;
import com.dorsatix.app.bean.LoginEntity;
import com.dorsatix.library.util.H_log;
import com.dorsatix.library.util.SharedPreferencesUtil;
import com.dorsatix.library.util.StringUtils;

public class HuangCache {
    public static final String USER = "user";
    public static final String WXunionId = "WXunionId";

    /**
     * Memory copy of the user. setAgent, cleanData, cleanDatas and getAgent all replace it, and
     * getAgent never leaves it null.
     */
    private static LoginEntity.RetDataBean user = new LoginEntity.RetDataBean();

    /**
     * 保存jpush标识
     * @param s
     * @param context
     */
    public static void  setJPush(String s, Context context){
        // A blank s is ignored, so the old jpush value stays in place; in this class only
        // cleanData removes it.
        if (!StringUtils.isBlankString(s)) {
            SharedPreferencesUtil.getInstance().saveData(context, "jpush", s);
        }
    }

    /**
     * 获取jpush标识
     * @return
     */
    public static String getJPush(){
        return (String) SharedPreferencesUtil.getInstance().getData(IhuangApplication.getInstance(), "jpush", "");
    }

    /**
     * 保存搜索历史记录
     * @param seach
     * @param context
     */
    public static void setSeach(String seach,Context context) {
        if (!StringUtils.isBlankString(seach)){
            // Only one string is kept under seachHist, so each call replaces the previous history
            // instead of adding to it.
            SharedPreferencesUtil.getInstance().saveData(context, "seachHist", seach);
        }
        // Logged even when the value was blank and not saved; String.valueOf turns null into
        // "null" here.
        H_log.e("搜索历史记录--",String.valueOf(seach));
    }

    /**
     获取搜索历史记录
     */
    public static String getSeach() {
        String s = (String) SharedPreferencesUtil.getInstance().getData(IhuangApplication.getInstance(), "seachHist", "");
        return s;
    }
    /**
     * 清除搜索历史记录
     */
    public static void cleanSeach(Context context) {
        SharedPreferencesUtil.getInstance().remove(context,"seachHist");
    }

    /**
     * 缓存微信unionId
     * @param unionId
     * @param context
     */
    public static void setUnionId(String unionId,Context context){
        if (!StringUtils.isBlankString(unionId)) {
            SharedPreferencesUtil.getInstance().saveData(context, WXunionId, unionId);
        }
        H_log.e(String.valueOf(unionId));
    }
   /**
    获取微信unionId
   */
    public static String getUnionId() {
        String unionId = (String) SharedPreferencesUtil.getInstance().getData(IhuangApplication.getInstance(), WXunionId, "");
        return unionId;
    }
    /**
     * 缓存拼多多pid
     * @param context
     * @param valuid
     */
    public static void setPinPid(Context context, String valuid) {
        if (!StringUtils.isBlankString(valuid)) {
            SharedPreferencesUtil.getInstance().saveData(context, "pddPId", valuid);
        }
        H_log.e("拼多多授权返回的pId--",valuid);

    }

    /**
     * 获取拼多多pid
     */
    public static String getPinPid(){
        String pDDpId = (String) SharedPreferencesUtil.getInstance().getData(IhuangApplication.getInstance(), "pddPId", "");
        H_log.e("获取拼多多授权返回的pId--",pDDpId);
        return pDDpId;
    }

    /**
     * 缓存京东pid
     * @param context
     * @param valuid
     */
    public static void setJdPid(Context context, String valuid) {
        if (!StringUtils.isBlankString(valuid)) {
            SharedPreferencesUtil.getInstance().saveData(context, "JDpId", valuid);
        }
        H_log.e("京东授权返回的pId--",valuid);

    }
    /**
     * 获取京东pid
     */
    public static String getJdPid(){
        String JDpId = (String) SharedPreferencesUtil.getInstance().getData(IhuangApplication.getInstance(), "JDpId", "");
        H_log.e("获取京东授权返回的pId--",JDpId);
        return JDpId;
    }

    /**
     * 缓存淘宝relationId
     * @param context
     * @param valuid
     */
    public static void setRelation(Context context, String valuid) {
        if (!StringUtils.isBlankString(valuid)) {
            SharedPreferencesUtil.getInstance().saveData(context, "relationId", valuid);
        }
        H_log.e("淘宝授权返回的relationId--",valuid);

    }
    /**
     * 获取淘宝relationId
     */
    public static String getRelation(){
        String relationId = (String) SharedPreferencesUtil.getInstance().getData(IhuangApplication.getInstance(), "relationId", "");
        return relationId;
    }

    /**
     * 缓存淘宝pid
     * @param context
     * @param valuid
     */
    public static void setTBpId(Context context, String valuid) {
        if (!StringUtils.isBlankString(valuid)) {
            SharedPreferencesUtil.getInstance().saveData(context, "TBpId", valuid);
        }
        H_log.e("淘宝授权返回的pid--",valuid);
    }
    /**
     * 获取淘宝pid
     */
    public static String getTBpId(){
        String TBpId = (String) SharedPreferencesUtil.getInstance().getData(IhuangApplication.getInstance(), "TBpId", "");
        return TBpId;
    }
    /**
     * 保存用户数据
     */
    public static void setAgent(LoginEntity.RetDataBean userbean,Context context){
        if (userbean != null) {
            // Memory is updated before the save so getAgent returns the new user at once; a null
            // userbean changes neither copy.
            user = userbean;
            // The stored text comes from StringUtils.Object2String and is read back by
            // StringUtils.String2Object in getAgent, so the two must stay matched.
            SharedPreferencesUtil.getInstance().saveData(context,USER, StringUtils.Object2String(userbean));
        }
        H_log.e(String.valueOf(userbean));
    }

    /**
     * 清除用户数据
     */
    public static void cleanData(Context context){
        // USER is set to "" rather than removed, and getAgent treats "" as no stored user and
        // skips parsing. seachHist and WXunionId are not touched here.
        SharedPreferencesUtil.getInstance().saveData(context,USER, "");
        SharedPreferencesUtil.getInstance().remove(context, "relationId");
        SharedPreferencesUtil.getInstance().remove(context, "jpush");
        SharedPreferencesUtil.getInstance().remove(context, "JDpId");
        SharedPreferencesUtil.getInstance().remove(context, "pddPId");
        SharedPreferencesUtil.getInstance().remove(context, "TBpId");
        user = new LoginEntity.RetDataBean();
    }
    /**
     * 清除用户数据，保留jpush与淘宝pid
     */
    public static void cleanDatas(Context context){
        // Same as cleanData except that jpush and TBpId are kept.
        SharedPreferencesUtil.getInstance().saveData(context,USER, "");
        SharedPreferencesUtil.getInstance().remove(context, "relationId");
        SharedPreferencesUtil.getInstance().remove(context, "JDpId");
        SharedPreferencesUtil.getInstance().remove(context, "pddPId");
        user = new LoginEntity.RetDataBean();
    }

    /**
     * Drops only relationId and JDpId; pddPId, TBpId and the user stay.
     */
    public static void cleanJidTid(Context context){
        SharedPreferencesUtil.getInstance().remove(context, "relationId");
        SharedPreferencesUtil.getInstance().remove(context, "JDpId");
    }
    /**
     * 获取用户数据，内存中无用户时从缓存读取
     */
    public static LoginEntity.RetDataBean getAgent(){
        // The store is read only when memory holds no user or a blank userId, so a user set by
        // setAgent with a non-blank userId is returned without a read.
        if (user == null || StringUtils.isBlankString(user.userId)) {
            String s = (String) SharedPreferencesUtil.getInstance().getData(IhuangApplication.getInstance(),USER, "");
            if (!TextUtils.isEmpty(s)) {
                // If parsing yields null, the check below replaces it with an empty bean, so
                // callers never receive null.
                user = StringUtils.String2Object(s, LoginEntity.RetDataBean.class);
            }
            if (user == null) {
                user = new LoginEntity.RetDataBean();
            }
        }
        return user;
    }

}
