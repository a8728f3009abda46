package com.dorsatix.app;

import com.dorsatix.backend.BackendServer;

/**
 * The backend stand-in (stubs/) for the tests: started once, on a free port of this machine, with
 * the app's URL settings (NetApiConsts, the WeChat OAuth host) pointed at it.
 */
public final class Backend {

    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer get() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        // each Robolectric sandbox (another graphics mode, say) loads its own copy of this class
        // and its own server: the settings point at the one of the test running now
        System.setProperty("dorsatix.api.url", server.baseUrl());
        System.setProperty("dorsatix.h5.url", server.baseUrl());
        System.setProperty("wechat.api.base", server.baseUrl());
        return server;
    }
}
