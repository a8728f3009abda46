// Plain stand-in, written for this project, for the Udesk customer-chat SDK's UdeskSDKManager
// (cn.udesk): the chat service is not part of this build, so entryChat opens no chat.
package cn.udesk;

import android.content.Context;
import android.util.Log;

import cn.udesk.config.UdeskConfig;

public class UdeskSDKManager {

    private static final String TAG = "UdeskSDKManager";
    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    private UdeskSDKManager() {
    }

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    public void entryChat(Context context, UdeskConfig config, String sdkToken) {
        Log.w(TAG, "Udesk chat is not available in this build; no chat opened");
    }
}
