package com.dorsatix.app.ui.view;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Picks a picture for an avatar or shop logo: from the camera (request 11) or the gallery
 * (request 13), then through the system crop screen (request 12). The caller forwards those
 * results from onActivityResult: 11 to cropImageUri, 13 to cropImageUriGallery, 12 to
 * getBitmapFromUri, after which getImgHeadFile holds the cropped JPEG ready for upload.
 */
public class HandleImgLoad {

    public static final int REQUEST_CAMERA = 11;
    public static final int REQUEST_CROP = 12;
    public static final int REQUEST_GALLERY = 13;

    private final Context mContext;
    /**
     * Where the camera writes the full photo. Static, because the helper that starts the camera
     * (e.g. the one in ShareDialog) need not be the one the activity hands the result to.
     */
    private static Uri cameraUri;
    /**
     * Where the crop screen writes its result; static for the same reason.
     */
    private static Uri cropUri;
    /**
     * The cropped picture saved as a JPEG file; null until getBitmapFromUri has run.
     */
    private File imgHeadFile;

    public HandleImgLoad(Context context) {
        this.mContext = context;
    }

    /**
     * 拍照: opens the camera; the photo is written to a new media store entry.
     */
    public void doEditHeadImage(Activity activity) {
        cameraUri = newImageUri(activity, "head_camera");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        }
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(activity, intent, REQUEST_CAMERA);
    }

    /**
     * 相册: opens the gallery picker.
     */
    public void doPickerView(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(activity, intent, REQUEST_GALLERY);
    }

    /**
     * Crops the photo just taken with the camera to a size x size square.
     */
    public void cropImageUri(Activity activity, int size) {
        if (cameraUri == null) {
            return;
        }
        crop(activity, cameraUri, size);
    }

    /**
     * Crops the picture chosen in the gallery to a size x size square.
     */
    public void cropImageUriGallery(Activity activity, Intent data, int size) {
        if (data == null || data.getData() == null) {
            return;
        }
        crop(activity, data.getData(), size);
    }

    /**
     * Reads the cropped picture (from the crop output, or the bitmap the crop screen returned in
     * its "data" extra) and saves it as the JPEG returned by getImgHeadFile.
     */
    public Bitmap getBitmapFromUri(Activity activity, Intent data) {
        Bitmap bitmap = null;
        if (cropUri != null) {
            InputStream in = null;
            try {
                in = activity.getContentResolver().openInputStream(cropUri);
                if (in != null) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                close(in);
            }
        }
        if (bitmap == null && data != null) {
            if (data.getExtras() != null && data.getExtras().getParcelable("data") instanceof Bitmap) {
                bitmap = data.getExtras().getParcelable("data");
            } else if (data.getData() != null) {
                InputStream in = null;
                try {
                    in = activity.getContentResolver().openInputStream(data.getData());
                    if (in != null) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    close(in);
                }
            }
        }
        if (bitmap != null) {
            imgHeadFile = saveBitmap(activity, bitmap);
        }
        return bitmap;
    }

    public File getImgHeadFile() {
        return imgHeadFile;
    }

    private void crop(Activity activity, Uri source, int size) {
        cropUri = newImageUri(activity, "head_crop");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", cropUri == null);
        if (cropUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        }
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(activity, intent, REQUEST_CROP);
    }

    /**
     * A fresh media store entry to write into; a content Uri works on every Android version
     * without a FileProvider.
     */
    private Uri newImageUri(Context context, String name) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private File saveBitmap(Context context, Bitmap bitmap) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, "head_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(out);
        }
    }

    private void start(Activity activity, Intent intent, int requestCode) {
        Activity target = activity != null ? activity : (mContext instanceof Activity ? (Activity) mContext : null);
        if (target == null) {
            return;
        }
        if (intent.resolveActivity(target.getPackageManager()) == null) {
            Toast.makeText(target, "没有可用的应用", Toast.LENGTH_SHORT).show();
            return;
        }
        target.startActivityForResult(intent, requestCode);
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
