package com.dorsatix.app;

import com.dorsatix.backend.BackendServer;
import com.dorsatix.backend.Handler;
import com.dorsatix.backend.Reply;

import java.util.HashMap;
import java.util.Map;

/**
 * The backend stand-in (stubs/) for the tests: started once, on a free port of this machine, with
 * the app's URL settings (NetApiConsts, the WeChat OAuth host) pointed at it.
 */
public final class Backend {

    private static BackendServer server;
    /** The stand-in's own handlers of the routes that {@link #answer} replaced. */
    private static final Map<String, Handler> replaced = new HashMap<>();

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

    /** Answers one route with the given reply, as a broken backend would, until {@link #restore}. */
    public static synchronized void answer(String method, String path, Reply reply) {
        if (!replaced.containsKey(method + " " + path)) {
            replaced.put(method + " " + path, get().handler(method, path));
        }
        get().route(method, path, req -> reply);
    }

    /** Gives the routes that {@link #answer} replaced their own handlers back. */
    public static synchronized void restore() {
        for (Map.Entry<String, Handler> e : replaced.entrySet()) {
            String[] route = e.getKey().split(" ", 2);
            get().route(route[0], route[1], e.getValue());
        }
        replaced.clear();
    }
}
