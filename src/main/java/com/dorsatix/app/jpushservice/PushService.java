/*
 * Declares a JPush common service subclass with no added behaviour.
 */
package com.dorsatix.app.jpushservice;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
