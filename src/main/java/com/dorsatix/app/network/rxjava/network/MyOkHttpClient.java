/*
 * Builds one shared OkHttpClient the first time it is asked for, with a 15-second connect timeout
 * and 20-second read and write timeouts, and returns that instance on every later call.
 */
package com.dorsatix.app.network.rxjava.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one OkHttpClient the app's Retrofit instance uses.
 */
public class MyOkHttpClient {

    /**
     * volatile is needed for the double-checked locking in getInstance; without it, another thread
     * could see a non-null reference to an object that is not fully built.
     */
    private static volatile MyOkHttpClient mInstance;
    private final OkHttpClient okHttpClient;

    private MyOkHttpClient() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    public static MyOkHttpClient getInstance() {
        if (mInstance == null) {
            synchronized (MyOkHttpClient.class) {
                if (mInstance == null) {
                    mInstance = new MyOkHttpClient();
                }
            }
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
