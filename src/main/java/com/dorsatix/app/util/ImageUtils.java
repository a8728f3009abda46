package com.dorsatix.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads pictures for sharing by URL (http, https, protocol-relative "//host/…", file:// or a
 * plain file path).
 */
public class ImageUtils {
    private static final String TAG = "ImageUtils";
    /** Side of the plain white stand-in returned when a picture cannot be loaded. */
    private static final int PLACEHOLDER_SIZE = 94;

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    /**
     * The picture at url as a Bitmap; safe to call on the main thread (the download then runs on
     * a worker thread while the caller waits). When the picture cannot be loaded a plain white
     * 94x94 bitmap is returned, so a share still goes out with a blank thumbnail.
     */
    public static Bitmap getBitMBitmap(String url) {
        byte[] data = loadBytes(url);
        Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            Log.w(TAG, "cannot load picture " + url);
            bitmap = Bitmap.createBitmap(PLACEHOLDER_SIZE, PLACEHOLDER_SIZE, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
        }
        return bitmap;
    }

    /**
     * The raw bytes at url, or null when it cannot be read. On the main thread the read is done
     * on a worker thread and waited for.
     */
    public static byte[] loadBytes(final String url) {
        if (url == null || url.trim().length() == 0) {
            return null;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return read(url.trim());
        }
        final AtomicReference<byte[]> result = new AtomicReference<>();
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                result.set(read(url.trim()));
            }
        }, "ImageUtils-load");
        worker.start();
        try {
            worker.join(30000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result.get();
    }

    private static byte[] read(String url) {
        try {
            if (url.startsWith("//")) {
                url = "https:" + url;
            }
            if (url.startsWith("http://") || url.startsWith("https://")) {
                Request request = new Request.Builder().url(url).get().build();
                try (Response response = CLIENT.newCall(request).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        Log.w(TAG, "HTTP " + response.code() + " for " + url);
                        return null;
                    }
                    return body.bytes();
                }
            }
            File file = new File(url.startsWith("file://") ? url.substring("file://".length()) : url);
            if (!file.isFile()) {
                return null;
            }
            try (InputStream in = new FileInputStream(file)) {
                byte[] data = new byte[(int) file.length()];
                int off = 0;
                while (off < data.length) {
                    int n = in.read(data, off, data.length - off);
                    if (n < 0) {
                        break;
                    }
                    off += n;
                }
                return data;
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.w(TAG, "cannot read " + url + ": " + e);
            return null;
        }
    }
}
