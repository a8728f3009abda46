// Plain stand-in, written for this project, for JPush's JCommonService (cn.jpush.android):
// a plain Service the app subclasses; there is no push connection behind it.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
