package com.dorsatix.app.network.rxjava;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.dorsatix.app.util.ImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves share pictures on the device: a picture fetched by URL (donwloadImg) or a rendered
 * poster passed as Base64 (savePicture). Files go to the app's external Pictures folder (its
 * files folder when there is no external storage) and are announced to the media scanner.
 */
public class DonwloadSaveImg {
    private static final String TAG = "DonwloadSaveImg";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Fetches the picture at url on a worker thread and saves it; only a failure is reported, by
     * a toast.
     */
    public static void donwloadImg(Context context, final String url) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] data = ImageUtils.loadBytes(url);
                final File saved = isPicture(data) ? save(app, data) : null;
                if (saved == null) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(app, "图片下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }, "DonwloadSaveImg").start();
    }

    /**
     * Decodes base64Img (as made by bitmapToBase64) and saves it, then shows a toast with the
     * outcome.
     */
    public static void savePicture(Context context, String base64Img) {
        File saved = null;
        if (base64Img != null && base64Img.length() > 0) {
            try {
                saved = save(context, Base64.decode(base64Img, Base64.DEFAULT));
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "not Base64 picture data");
            }
        }
        Toast.makeText(context, saved != null ? "图片已保存：" + saved.getPath() : "图片保存失败",
                Toast.LENGTH_SHORT).show();
    }

    /**
     * The bitmap as a JPEG (quality 100) in Base64; null for a null or recycled bitmap.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
    }

    /** True when data decodes as a picture (its bounds are readable). */
    private static boolean isPicture(byte[] data) {
        if (data == null || data.length == 0) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    /** Writes picture bytes as they are, named by their format; null when that fails. */
    private static File save(Context context, byte[] data) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create " + dir);
            return null;
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + System.nanoTime() % 1000 + extension(data));
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(data);
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + file + ": " + e);
            return null;
        }
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scan.setData(Uri.fromFile(file));
        context.sendBroadcast(scan);
        return file;
    }

    private static String extension(byte[] data) {
        if (data.length >= 4 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            return ".png";
        }
        if (data.length >= 4 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F') {
            return ".gif";
        }
        if (data.length >= 12 && data[0] == 'R' && data[1] == 'I' && data[8] == 'W' && data[9] == 'E') {
            return ".webp";
        }
        return ".jpg";
    }
}
