package com.dorsatix.app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.dorsatix.app.IhuangApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Image sharing to WeChat.
 * shareToNet sends one bitmap through the WeChat SDK (0 = a chat, 1 = Moments).
 * setShareImage sends several pictures to a WeChat chat through WeChat's own share screen: the
 * rendered poster and the listed pictures are written to the shareImg folder on external storage
 * (the share screens delete that folder in onResume) and handed over as one multi-image Intent.
 */
public class ShareUtils {
    private static final String TAG = "ShareUtils";
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String WECHAT_SHARE_IMG_UI = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String NO_WECHAT = "您还未安装微信客户端！";
    /** WeChat rejects a thumbnail over 32 KB. */
    private static final int THUMB_MAX_BYTES = 32 * 1024;
    private static final int THUMB_SIZE = 150;

    private final Context mContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ShareUtils(Context context) {
        this.mContext = context;
    }

    /**
     * The folder the pictures of a multi-image share are written to.
     */
    private static File getShareDir() {
        return new File(Environment.getExternalStorageDirectory() + "/shareImg/");
    }

    /**
     * Shares the poster bitmap (first, when not null) and the pictures at urls to a WeChat chat.
     * Pictures are fetched on a worker thread; ones that cannot be loaded are left out.
     */
    public void setShareImage(final List<String> urls, final Bitmap bitmap) {
        if (!ToolsShare.isAppAvilible(mContext, WECHAT_PACKAGE)) {
            Toast.makeText(mContext, NO_WECHAT, Toast.LENGTH_SHORT).show();
            return;
        }
        final List<String> list = urls == null ? new ArrayList<String>() : new ArrayList<>(urls);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<File> files = new ArrayList<>();
                File dir = getShareDir();
                if (!dir.exists() && !dir.mkdirs()) {
                    Log.w(TAG, "cannot create " + dir);
                }
                long stamp = System.currentTimeMillis();
                if (bitmap != null && !bitmap.isRecycled()) {
                    File f = new File(dir, "share_" + stamp + "_0.jpg");
                    if (writeBitmap(bitmap, f)) {
                        files.add(f);
                    }
                }
                for (int i = 0; i < list.size(); i++) {
                    byte[] data = ImageUtils.loadBytes(list.get(i));
                    Bitmap b = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (b == null) {
                        Log.w(TAG, "skipped picture " + list.get(i));
                        continue;
                    }
                    File f = new File(dir, "share_" + stamp + "_" + (i + 1) + ".jpg");
                    if (writeBitmap(b, f)) {
                        files.add(f);
                    }
                    b.recycle();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startWeChatShare(files);
                    }
                });
            }
        }, "ShareUtils-images").start();
    }

    private void startWeChatShare(List<File> files) {
        if (files.isEmpty()) {
            Toast.makeText(mContext, "图片加载失败，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (File f : files) {
            uris.add(ToolsShare.getFileUri(mContext, f));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, WECHAT_SHARE_IMG_UI));
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, NO_WECHAT, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends bitmap as an image message through the WeChat SDK: scene 0 to a chat, 1 to Moments
     * (the SDK's WXSceneSession and WXSceneTimeline). Shows a toast when WeChat is not installed.
     */
    public static void shareToNet(Bitmap bitmap, int scene) {
        IhuangApplication app = IhuangApplication.getInstance();
        IWXAPI api = IhuangApplication.getmWxApi();
        if (api == null || !api.isWXAppInstalled()) {
            if (app != null) {
                Toast.makeText(app, NO_WECHAT, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.thumbData = thumbData(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /** A JPEG thumbnail of at most THUMB_SIZE px a side and THUMB_MAX_BYTES. */
    private static byte[] thumbData(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(1, Math.max(w, h)));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)),
                Math.max(1, Math.round(h * scale)), true);
        byte[] out = null;
        for (int quality = 90; quality >= 10; quality -= 20) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            out = bos.toByteArray();
            if (out.length <= THUMB_MAX_BYTES) {
                break;
            }
        }
        if (thumb != bitmap) {
            thumb.recycle();
        }
        return out;
    }

    private static boolean writeBitmap(Bitmap bitmap, File file) {
        try (FileOutputStream fos = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + file + ": " + e);
            return false;
        }
    }
}
