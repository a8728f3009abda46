package com.dorsatix.app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Share-side helpers: whether an app (such as Taobao) is installed, and removal of the temporary
 * image folder that a share leaves behind, and the Uri under which another app may read a file.
 */
public class ToolsShare {

    /**
     * True when a package with this name is installed.
     */
    public static boolean isAppAvilible(Context context, String packageName) {
        if (context == null || packageName == null || packageName.length() == 0) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Deletes a file, or a folder with everything in it. A missing file is ignored.
     */
    public static void deletePic(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deletePic(child);
                }
            }
        }
        file.delete();
    }

    /**
     * A Uri another app (WeChat, the package installer) can open for a local file: a content Uri
     * from the app's FileProvider ("<package>.fileprovider") when the manifest declares one,
     * else a file Uri, with the VM's file-Uri check lifted on Android 7+ so passing it on does not
     * throw.
     */
    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } catch (IllegalArgumentException | NullPointerException e) {
                // no provider declared for this path: fall back to a plain file Uri
            }
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        return Uri.fromFile(file);
    }
}
