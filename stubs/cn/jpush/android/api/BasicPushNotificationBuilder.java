// Plain stand-in, written for this project, for JPush's BasicPushNotificationBuilder
// (cn.jpush.android): the look of push notifications (icon, flags, defaults).
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    private final Context context;

    public BasicPushNotificationBuilder(Context context) {
        this.context = context;
    }
}
