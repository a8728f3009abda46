package com.dorsatix.app.jpushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * In-process broadcasts for the push screens (custom JPush messages reach the login and
 * register screens this way), backed by the support library's LocalBroadcastManager, so
 * receivers are called on the main thread.
 */
public final class LocalBroadcastManager {
    private final android.support.v4.content.LocalBroadcastManager delegate;

    private LocalBroadcastManager(Context context) {
        delegate = android.support.v4.content.LocalBroadcastManager.getInstance(context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
    }

    /**
     * A handle on the process-wide manager (the support library keeps the single instance, so
     * every handle reaches the same receivers).
     */
    public static LocalBroadcastManager getInstance(Context context) {
        return new LocalBroadcastManager(context);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        delegate.registerReceiver(receiver, filter);
    }

    /** Removes every registration of receiver; null or an unknown receiver is ignored. */
    public void unregisterReceiver(BroadcastReceiver receiver) {
        if (receiver != null) {
            delegate.unregisterReceiver(receiver);
        }
    }

    /** Queues the intent for every matching receiver; false when none matches. */
    public boolean sendBroadcast(Intent intent) {
        return delegate.sendBroadcast(intent);
    }
}
