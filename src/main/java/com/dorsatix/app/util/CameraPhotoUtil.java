/*
 * Shows an image-choice popup anchored to a view, but only once camera permission is granted.
 * Without permission it requests CAMERA with request code 100 and returns, so the caller must call
 * again after the grant. With permission, the pop_dianpu_head popup offers three options: two pass
 * the activity to HandleImgLoad callbacks and one only closes it. Each option dismisses the popup.
 */
package com.dorsatix.app.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.dorsatix.app.R;
import com.dorsatix.app.ui.view.HandleImgLoad;
import com.hmy.popwindow.PopWindow;

public class CameraPhotoUtil {

    /**
     * 本地图片选择
     */
    public static void showDianPuManage(Activity context, View viewId, HandleImgLoad mHandleImgLoad){
        //判断是否有打开相机权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
            // When a rationale is due, a toast is shown before the permission is requested again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.CAMERA)){
                Toast.makeText(context,"请允许调用摄像机功能",Toast.LENGTH_SHORT).show();
                // Request code 100 is the value the activity's permission-result callback receives
                // for this request.
                ActivityCompat.requestPermissions(context,new String[]{Manifest.permission.CAMERA},100);
                return;
            }else {
                ActivityCompat.requestPermissions(context,new String[]{Manifest.permission.CAMERA},100);
            }
            return;
        }
        View customView = View.inflate(context, R.layout.pop_dianpu_head,null);
        PopWindow popWindowHead = new PopWindow.Builder(context)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setView(customView)
                .show(viewId);
        customView.findViewById(R.id.tv_dg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it receives the activity while the popup is
                // still showing.
                mHandleImgLoad.doPickerView(context);
                popWindowHead.dismiss();
            }
        });
        customView.findViewById(R.id.tv_fdg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandleImgLoad.doEditHeadImage(context);
                popWindowHead.dismiss();
            }
        });
        customView.findViewById(R.id.rl_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindowHead.dismiss();
            }
        });
    }
}
