// Plain stand-in, written for this project, for Baidu Mobile Stat's StatService (com.baidu.mobstat):
// no statistics are collected or sent.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    private StatService() {
    }

    public static void start(Context context) {
        // Nothing to send: statistics are not part of this build.
    }
}
