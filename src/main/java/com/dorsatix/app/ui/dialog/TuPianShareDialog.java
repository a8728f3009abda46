package com.dorsatix.app.ui.dialog;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsatix.app.R;
import com.dorsatix.app.network.rxjava.DonwloadSaveImg;
import com.dorsatix.app.util.ShareUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet for sharing circle material pictures to WeChat. Arguments: "photo", the picture
 * urls (a Serializable List of String), and optionally "bitmap", a rendered poster shared in
 * front of the pictures and shown above the choices. A single poster goes straight through the
 * WeChat SDK; several pictures go to a chat through WeChat's multi-image share, and for Moments
 * (which takes one picture at a time) they are saved to the album for the user to pick.
 */
public class TuPianShareDialog extends DialogFragment {

    private static final int REQUEST_STORAGE = 101;

    private List<String> photoList = new ArrayList<>();
    private Bitmap bitmap;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            Object photo = bundle.getSerializable("photo");
            if (photo instanceof List) {
                for (Object url : (List<?>) photo) {
                    if (url != null) {
                        photoList.add(url.toString());
                    }
                }
            }
            bitmap = bundle.getParcelable("bitmap");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) return;
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(true);
        }
        View view = inflater.inflate(R.layout.pop_up_sharing, container, false);
        TextView tv_quxina = (TextView) view.findViewById(R.id.tv_quxina);
        LinearLayout ll_weixin = (LinearLayout) view.findViewById(R.id.ll_weixin);
        LinearLayout ll_pengyou = (LinearLayout) view.findViewById(R.id.ll_pengyou);
        if (bitmap != null) {
            ImageView picture = (ImageView) view.findViewById(R.id.iv_share_picture);
            picture.setImageBitmap(bitmap);
            picture.setVisibility(View.VISIBLE);
        }

        tv_quxina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ll_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //微信好友
                shareToFriend();
            }
        });
        ll_pengyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //朋友圈
                shareToMoments();
            }
        });
        return view;
    }

    private void shareToFriend() {
        Context context = getActivity();
        if (context == null) {
            return;
        }
        if (photoList.isEmpty() && bitmap == null) {
            Toast.makeText(context, "暂无图片", Toast.LENGTH_SHORT).show();
            return;
        }
        if (photoList.isEmpty()) {
            // Only the poster: one image message through the SDK.
            ShareUtils.shareToNet(bitmap, 0);
            dismiss();
            return;
        }
        if (!checkStorage()) {
            return;
        }
        new ShareUtils(context).setShareImage(photoList, bitmap);
        dismiss();
    }

    private void shareToMoments() {
        Context context = getActivity();
        if (context == null) {
            return;
        }
        if (photoList.isEmpty() && bitmap == null) {
            Toast.makeText(context, "暂无图片", Toast.LENGTH_SHORT).show();
            return;
        }
        if (photoList.isEmpty()) {
            ShareUtils.shareToNet(bitmap, 1);
            dismiss();
            return;
        }
        if (!checkStorage()) {
            return;
        }
        // Moments takes pictures one by one from the album, so everything is saved there.
        for (String url : photoList) {
            DonwloadSaveImg.donwloadImg(context, url);
        }
        if (bitmap != null) {
            DonwloadSaveImg.savePicture(context, DonwloadSaveImg.bitmapToBase64(bitmap));
        }
        Toast.makeText(context, "图片已保存到相册，请打开微信朋友圈选择图片分享", Toast.LENGTH_LONG).show();
        dismiss();
    }

    /**
     * True when pictures may be written to storage; otherwise asks for the permission and the
     * user taps again once it is granted.
     */
    private boolean checkStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity() != null
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
            return false;
        }
        return true;
    }
}
