/*
 * Checks the server for a newer build, shows an update dialog, downloads the package and hands it
 * to the installer. updateApp posts a fixed request map through RetrofitUtil and handles the reply
 * inside a BaseObserver. Only the first entry of retData is used. When that entry's version
 * compares greater than the local value, it builds a non-cancelable dialog whose confirm button
 * checks storage permission and then runs DownloadHelper.download into the app's external files
 * folder. A finished download goes to quanXina, which on Android O and later checks install
 * permission before calling DownloadHelper.anzhuang.
 */
package com.dorsatix.app.network.rxjava;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsatix.app.IhuangApplication;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.UpLoadAppBean;
import com.dorsatix.app.network.rxjava.basenet.BaseObserver;
import com.dorsatix.app.util.DownloadHelper;
import com.dorsatix.library.util.PhoneUtil;
import com.dorsatix.library.util.SharedPreferencesUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpLoadApp {
    /**
     * Every download uses this one file name, so each attempt targets the same path under the
     * external files folder.
     */
    private static final String FILE_NAME = "dorsatix.apk";
    /**
     * isShow forces the dialog even when the stored "igorn_" flag is true. BaseObserver gets
     * false, so no loading dialog appears. Because onFailure is empty, request errors produce only
     * the network toasts that BaseObserver shows.
     */
    public static void updateApp(final Activity mActivity, final boolean isShow){
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("appName","\u871c\u5bb6\u751f\u6d3b");
        mMap.put("isHistory","1");
        mMap.put("systemType", "android");
        // The request runs on the io scheduler and results arrive on the main thread, which the
        // dialog, view and Toast calls in onSuccess need.
        RetrofitUtil.getInstance().initRetrofit()
                .getUpLoadApp(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UpLoadAppBean>(mActivity, false) {
                    @Override
                    protected void onSuccess(final UpLoadAppBean mEntity) throws Exception {
                        // Any other retCode ends here without a dialog.
                        if ("0000".equals(mEntity.getRetCode())) {
                            // The dialog shows when isShow is true or when the stored "igorn_"
                            // flag is false; a missing flag reads as false.
                            if (isShow || !(boolean) SharedPreferencesUtil.getInstance().getData(mActivity, "igorn_", false)) {
                                // A null or empty retData list shows nothing. Only element 0 is
                                // read below.
                                if(mEntity.getRetData() != null &&
                                        mEntity.getRetData().size()>0) {
                                    String version = mEntity.getRetData().get(0).getVersion();
                                    String isQiang = mEntity.getRetData().get(0).getIsEnforce();
                                    String title = mEntity.getRetData().get(0).getVdepict();
                                    final String url = mEntity.getRetData().get(0).getPath();
                                    // An isEnforce value of "2" skips the dialog entirely. "1" and
                                    // "0" differ only in whether the dismiss button shows, and any
                                    // other value keeps the layout's default button visibility.
                                    if (!"2".equals(isQiang)) {
                                        // Only a strictly greater server version opens the dialog;
                                        // an equal version gives 0 and a lower one gives -1. A
                                        // segment that is not an integer makes compareVersion
                                        // throw NumberFormatException, which BaseObserver.onNext
                                        // catches and passes to onError.
                                        if (compareVersion(version, PhoneUtil.packageName(mActivity)) > 0) {
                                            final Dialog dialog = new Dialog(mActivity, R.style.custom_dialog);
                                            View v = LayoutInflater.from(IhuangApplication.getInstance())
                                                    .inflate(R.layout.dialog_upload, null);
                                            TextView tvTile = (TextView) v.findViewById(R.id.tv_tile);
                                            final Button bt_no = (Button) v.findViewById(R.id.no_tv);
                                            final Button bt_ok = (Button) v.findViewById(R.id.yes_tv);
                                            final Button anzhuang = (Button) v.findViewById(R.id.anzhuang);
                                            final ProgressBar mProgressBar = (ProgressBar) v.findViewById(R.id.progress);
                                            final TextView tvTishi = (TextView) v.findViewById(R.id.tv_tishi);
                                            tvTile.setText(title);
                                            // With "1" the dismiss button is gone. Since the
                                            // dialog is made non-cancelable below, no button or
                                            // gesture then closes it.
                                            if ("1".equals(isQiang)) {
                                                bt_no.setVisibility(View.GONE);
                                                bt_ok.setVisibility(View.VISIBLE);
                                            } else if ("0".equals(isQiang)) {
                                                bt_no.setVisibility(View.VISIBLE);
                                                bt_ok.setVisibility(View.VISIBLE);
                                            }
                                            bt_no.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            bt_ok.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Storage permission is checked on every tap.
                                                    // Without it the tap only requests permission, so
                                                    // the user must tap again after granting it to start
                                                    // the download.
                                                    if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                            != PackageManager.PERMISSION_GRANTED) {
                                                        // The rationale toast shows only when the system
                                                        // reports that a rationale is due, which happens
                                                        // after an earlier denial.
                                                        if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                                            Toast.makeText(mActivity, "\u9700\u8981\u8bfb\u53d6\u6587\u4ef6\u6743\u9650\uff0c\u5426\u5219\u65e0\u6cd5\u6b63\u5e38\u5b89\u88c5\u672c\u5e94\u7528\uff01", Toast.LENGTH_SHORT).show();
                                                        }
                                                        // Request code 101 is delivered to the activity's
                                                        // permission-result callback. Nothing in this method
                                                        // waits for the result.
                                                        ActivityCompat.requestPermissions(mActivity,
                                                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                                101);
                                                    } else {
                                                        // Swaps the title for the progress bar and status
                                                        // text before the download begins.
                                                        mProgressBar.setVisibility(View.VISIBLE);
                                                        tvTishi.setVisibility(View.VISIBLE);
                                                        tvTile.setVisibility(View.GONE);
                                                        // the app's own folder, which other apps can't write
                                                        String localPath = mActivity.getExternalFilesDir(null)
                                                                + File.separator + FILE_NAME;
                                                        DownloadHelper.download(url, localPath, new DownloadHelper.OnDownloadListener() {
                                                            @Override
                                                            public void onStart() {
                                                                // Both buttons are disabled for the whole download,
                                                                // so it cannot start twice or be dismissed midway.
                                                                mProgressBar.setProgress(0);
                                                                bt_no.setEnabled(false);
                                                                bt_ok.setEnabled(false);
                                                            }
                                                            @Override
                                                            public void onSuccess(final File file) {
                                                                Toast.makeText(mActivity, "\u4e0b\u8f7d\u5b8c\u6210", Toast.LENGTH_SHORT).show();
                                                                tvTishi.setText(String.format("\u4e0b\u8f7d\u5b8c\u6210\uff1a%s", file.getPath()));
                                                                // The install button stays visible so installation
                                                                // can be retried, for example after the first
                                                                // quanXina call has only opened the
                                                                // install-permission settings page.
                                                                anzhuang.setVisibility(View.VISIBLE);
                                                                bt_ok.setVisibility(View.GONE);
                                                                bt_no.setVisibility(View.GONE);
                                                                anzhuang.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        quanXina(mActivity,file);
                                                                    }
                                                                });
                                                                // Installation is attempted right away, without
                                                                // waiting for a tap.
                                                                quanXina(mActivity,file);
                                                            }
                                                            @Override
                                                            public void onFail(File file, String failInfo) {
                                                                Toast.makeText(mActivity, "\u66f4\u65b0\u5931\u8d25,\u8bf7\u91cd\u65b0\u66f4\u65b0", Toast.LENGTH_SHORT).show();
                                                                tvTishi.setText("\u4e0b\u8f7d\u5931\u8d25,\u8bf7\u91cd\u65b0\u4e0b\u8f7d");
                                                                // Re-enables the buttons and restores the confirm
                                                                // button so the download can be retried. The dismiss
                                                                // button keeps the visibility isEnforce gave it.
                                                                bt_no.setEnabled(true);
                                                                bt_ok.setEnabled(true);
                                                                anzhuang.setVisibility(View.GONE);
                                                                bt_ok.setVisibility(View.VISIBLE);
                                                            }

                                                            @Override
                                                            public void onProgress(int progress) {
                                                                mProgressBar.setProgress(progress);
                                                                // The label reads back the bar's value, which
                                                                // ProgressBar clamps to its range, rather than the
                                                                // raw progress argument.
                                                                tvTishi.setText("\u4e0b\u8f7d\u8fdb\u5ea6\u4e3a\uff1a" + mProgressBar.getProgress() + "%");
                                                            }
                                                        });
                                                    }
                                                }
                                            });
                                            // The non-cancelable settings are applied after show;
                                            // from then on, outside touches and the back key do
                                            // not close the dialog.
                                            dialog.setContentView(v);
                                            dialog.show();
                                            dialog.setCanceledOnTouchOutside(false);
                                            dialog.setCancelable(false);
                                            // Each shown dialog writes "igorn_" back as false, so
                                            // a later call without isShow will also show the
                                            // dialog.
                                            SharedPreferencesUtil.getInstance().saveData(mActivity,"igorn_",false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Left empty, so a failed check does nothing beyond the toasts BaseObserver
                    // shows for network errors.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });
    }

    /**
     * 跳转到允许安装未知来源应用的设置页面
     *
     * @param context
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void startInstallPermissionSettingActivity(Context context) {
        // A null context makes this a no-op.
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        // The package: URI scopes the settings page to this app.
        Uri packageURI = Uri.parse("package:" + context.getPackageName());
        intent.setData(packageURI);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        } else {
            intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
        }
        ((Activity) context).startActivityForResult(intent, 12);
    }
    /**
     * Compares dot-separated version strings segment by segment as integers and returns 1, -1 or
     * 0. Missing segments count as 0, so "2.0" against "2" gives 0. "1.10" against "1.9" gives 1,
     * because 10 > 9 numerically rather than by text.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\."), pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // Trimming allows spaces around segments, and an empty segment, as in "1..2", reads as
            // 0.
            String sa = i < pa.length ? pa[i].trim() : "", sb = i < pb.length ? pb[i].trim() : "";
            int x = sa.isEmpty() ? 0 : Integer.parseInt(sa);
            int y = sb.isEmpty() ? 0 : Integer.parseInt(sb);
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }
    /**
     * On Android O and later, installing requires the unknown-sources permission. Without it the
     * user is sent to that settings page and nothing is installed on this call. A null activity
     * returns immediately.
     */
    private static void quanXina(Activity mActivity,File file){
        if (mActivity == null)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = mActivity.getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {
                startInstallPermissionSettingActivity(mActivity);
            } else {
                DownloadHelper.anzhuang(mActivity, file);
            }
        } else {
            DownloadHelper.anzhuang(mActivity, file);
        }
    }
}
