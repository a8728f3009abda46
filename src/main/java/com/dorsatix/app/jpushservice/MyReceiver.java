/*
 * Handles broadcasts from the JPush SDK. Each call logs the action and its extras, re-registers
 * notification builder 1 with the app icon, and then branches on the action string. Logging the
 * extras through printBundle also parses the EXTRA JSON and stores its messageJumpurl and
 * messageType in static fields, so that call must come before the NOTIFICATION_OPENED branch reads
 * them. On an opened notification, the stored link is matched against path patterns to pick a
 * screen and its extras. That screen is started in a new task, and readMsg then reports the
 * message as read. Any exception inside the handler is logged and dropped.
 */
package com.dorsatix.app.jpushservice;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.dorsatix.app.MainActivity;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.MessageCenterEntity;
import com.dorsatix.app.cache.HuangCache;
import com.dorsatix.app.network.rxjava.RetrofitUtil;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.network.rxjava.utlinet.ToastUtil;
import com.dorsatix.app.ui.activity.details.PinTuanActivity;
import com.dorsatix.app.ui.activity.details.SelfDetailActivity;
import com.dorsatix.app.ui.activity.details.XianGouActivity;
import com.dorsatix.app.ui.activity.home.TaoBaoActivity;
import com.dorsatix.app.ui.activity.use.IOrderAct;
import com.dorsatix.app.ui.activity.use.LookIOrderInfoAct;
import com.dorsatix.app.ui.activity.use.MyProfitVipAct;
import com.dorsatix.app.ui.base.BaseWebActivity;
import com.dorsatix.library.entity.EventInfEntity;
import com.dorsatix.library.margers.H_EventManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    /**
     * Set at the start of every onReceive and used afterwards by initChangeJPushLogo and by the
     * readMsg observer and its toast.
     */
    private Context context;
    /**
     * Static, so the link parsed from one broadcast's EXTRA stays in place for later broadcasts
     * until another EXTRA overwrites it.
     */
    private static String messageJumpurl = "";
    /**
     * Filled from the same EXTRA JSON as messageJumpurl.
     */
    private static String messageType="";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundles = intent.getExtras();
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundles));
            // Must be stored before initChangeJPushLogo, because the builder is created from this
            // field.
            this.context = context;
            initChangeJPushLogo();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundles.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundles.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundles);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // Only logged; the opened branch below does not use this id.
            int notifactionId = bundles.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            Intent intentMessage = new Intent();

            // Patterns are tested in order, and the first one the stored link contains decides the
            // screen, so the specific product patterns must stay above the general /detail/ test
            // and the web fallback.
            if (messageJumpurl.contains("http://h5.shop.example/productlimit/")) {
                //限购商品
                String skuIdStr = messageJumpurl.substring(messageJumpurl.indexOf("productlimit/"));
                // For a link ending in productlimit/123?activityId=45&share_invatation_code=x, the
                // substring is productlimit/123, and element 1 of the split on a slash is 123.
                String skuIdStr1 = skuIdStr.substring(0, skuIdStr.indexOf("?activityId="));
                String skuId = skuIdStr1.split("/")[1];

                String activitIdStr = skuIdStr.substring(skuIdStr.indexOf("?activityId="));
                // Continuing the example, this cuts ?activityId=45, and element 1 of the split on
                // the equals sign gives 45; a link without either marker throws here and is caught
                // at the end of onReceive.
                String activitId1 = activitIdStr.substring(0, activitIdStr.indexOf("&share_invatation_code"));
                String activitId = activitId1.split("=")[1];

                intentMessage.setClass(context, XianGouActivity.class);
                intentMessage.putExtra("skuId", skuId);
                intentMessage.putExtra("activityId", activitId);
            } else if (messageJumpurl.contains("http://h5.shop.example/productgroup/")) {
                //拼团商品
                String skuIdStr = messageJumpurl.substring(messageJumpurl.indexOf("productgroup/"));
                // Same parsing as the limited-purchase branch; only the path segment differs.
                String skuIdStr1 = skuIdStr.substring(0, skuIdStr.indexOf("?activityId="));
                String skuId = skuIdStr1.split("/")[1];

                String activitIdStr = skuIdStr.substring(skuIdStr.indexOf("?activityId="));
                String activitId1 = activitIdStr.substring(0, activitIdStr.indexOf("&share_invatation_code"));
                String activitId = activitId1.split("=")[1];
                intentMessage.setClass(context, PinTuanActivity.class);
                intentMessage.putExtra("skuId", skuId);
                intentMessage.putExtra("activityId", activitId);
            } else if (messageJumpurl.contains("/pay/order-list?orderType=2")) {
                //拥金页面
                intentMessage.setClass(context, IOrderAct.class);
                intentMessage.putExtra("indexFraAll", "01");
            } else if (messageJumpurl.contains("/detail/")) {
                // For /detail/88?x=1, replacing the question mark gives /detail/88/x=1. The text
                // after /detail/ is 88/x=1, and its first slash segment is 88.
                String skuIdStr = messageJumpurl.replace("?", "/");
                skuIdStr = skuIdStr.split("/detail/")[1];
                if (skuIdStr.contains("/")) {
                    skuIdStr = skuIdStr.split("/")[0];
                }
                intentMessage.setClass(context, SelfDetailActivity.class);
                intentMessage.putExtra("skuId", skuIdStr);
            } else if (messageJumpurl.contains("/myprofit")) {
                //收益
                intentMessage.setClass(context, MyProfitVipAct.class);
            } else if (!messageJumpurl.contains("/pay/order-list?orderType=2")) {
                    // Reached only for links that none of the patterns above matched.
                    if (messageJumpurl.contains("/pay/pay-details?orderCode=")) {
                        //订单详情
                        String[] idss = messageJumpurl.split("orderCode=");
                        // A target is set only when something follows orderCode=, because split
                        // drops a trailing empty piece and leaves one element.
                        if (idss.length > 1) {
                            String orderCode = idss[1];
                            intentMessage.setClass(context, LookIOrderInfoAct.class).putExtra("orderCode", orderCode);
                        }
                    } else if (messageJumpurl.contains("/member/person-center")) {
                        // Posts an event with id R.id.jump_my through H_EventManager before
                        // MainActivity is opened.
                        EventInfEntity myUser = new EventInfEntity();
                        myUser.id = R.id.jump_my;
                        H_EventManager.getInstance().postEvent(myUser);
                        intentMessage.setClass(context, MainActivity.class);
                    } else if (messageJumpurl.contains("/market-app")) {
                        //在线选品 market-app
                        String ids = messageJumpurl.substring(messageJumpurl.indexOf("market-app/"));
                        String templateId = ids.split("/")[1];
                        intentMessage.setClass(context, TaoBaoActivity.class);
                        intentMessage.putExtra("templateId", templateId);
                    } else {
                        //消息详情  跳H5的界面
                        intentMessage.setClass(context, BaseWebActivity.class);
                        // Any other link is opened as a web page, with the whole stored link
                        // passed as the address.
                        intentMessage.putExtra("web_url", messageJumpurl);
                    }
            }
            // a receiver's context has no task of its own to start the screen in
            intentMessage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentMessage);

            // Runs after startActivity, whichever screen was chosen above.
            readMsg();
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundles.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the broadcast carries no connection extra.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
        } catch (Exception e){
            // Catches any failure in the branches above, including index errors from a link that
            // lacks the expected markers, so no screen opens in that case.
            Log.e(TAG, "[MyReceiver] onReceive error", e);
        }
    }

    /**
     * Sets up a notification style with the app icon, auto-cancel, lights, sound and vibration,
     * and registers it with JPush under builder id 1. This runs again on every broadcast.
     */
    private void initChangeJPushLogo() {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        builder.statusBarDrawable = R.drawable.icon_huangdou;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //设置为自动消失、呼吸灯
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置为铃声、震动、呼吸灯闪烁都要
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Formats every extra as key/value lines for logging, reading the notification id and the
        // connection flag with their typed getters. For the EXTRA key it parses the JSON and
        // writes the static link and type fields, then lists each JSON member in place of the raw
        // string.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent EXTRA is skipped, which leaves the previously stored
                // messageJumpurl unchanged.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Log.d("json", json.toString());
                    messageJumpurl = json.optString("messageJumpurl");
                    // getString throws when messageType is missing, so the catch runs after
                    // messageJumpurl has already been updated and before any member is listed.
                    messageType = json.getString("messageType");
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Any other key is printed through the untyped get.
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundles) {

    }

    private String getMsgUrl(String msgUrl) {
        if (TextUtils.isEmpty(msgUrl)) {
            return "";
        }
        return msgUrl;
    }

    /**
     * Sends the cached agent's userId and tenantId to the read-message endpoint. The request runs
     * on the IO scheduler, and the result is handled on the main thread.
     */
    private void readMsg() { // 已读消息
        Map<String, Object> map = new HashMap<>();
        map.put("userId", HuangCache.getAgent().userId);
        map.put("tenantId", HuangCache.getAgent().tenantId);

        RetrofitUtil.getInstance().initRetrofit()
                .getReadMessage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MessageCenterEntity>(context,true) {
                    @Override
                    protected void onSuccess(MessageCenterEntity entity) throws Exception {
                        // Any retCode other than "0000" shows the server's retMsg as a toast.
                        if (!"0000".equals(entity.getRetCode())) {
                            ToastUtil.showCustomToast(MyReceiver.this.context, entity.getRetMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }
}
