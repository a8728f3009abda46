// Plain stand-in, written for this project, for the Udesk customer-chat SDK's UdeskSDKManager
// (cn.udesk): the chat service is not part of this build, so entryChat opens no chat; it keeps the
// request (group, visitor, token) and tells the user that the chat is not available.
package cn.udesk;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.udesk.config.UdeskConfig;

public class UdeskSDKManager {

    private static final String TAG = "UdeskSDKManager";
    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    private UdeskSDKManager() {
    }

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    private UdeskConfig lastConfig;
    private String lastToken;

    public void entryChat(Context context, UdeskConfig config, String sdkToken) {
        lastConfig = config;
        lastToken = sdkToken;
        Log.w(TAG, "Udesk chat is not available in this build; no chat opened (group "
                + config.getGroupId() + ", token " + sdkToken + ")");
        Toast.makeText(context, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }

    /** The settings of the last chat asked for, or null. */
    public UdeskConfig getLastConfig() {
        return lastConfig;
    }

    /** The visitor token of the last chat asked for, or null. */
    public String getLastToken() {
        return lastToken;
    }
}
