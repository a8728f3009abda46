package com.dorsatix.library.consts;

import android.content.Context;

/**
 * Holds the application Context and the library configuration. The Application calls
 * init(Context) once at start-up; getConfig() works before that with the default settings.
 */
public class H_SDK {
    private static Context context;
    private static Config config = new Config();

    private H_SDK() {
    }

    public static void init(Context ctx) {
        if (ctx == null) {
            return;
        }
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static Config getConfig() {
        return config;
    }

    /** Library settings. */
    public static class Config {
        /** Whether H_log prints; read once when H_log is loaded. */
        public boolean LOG_ENABLE = true;
    }
}
