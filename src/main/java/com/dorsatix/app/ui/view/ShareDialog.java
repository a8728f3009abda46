/*
 * Shows custom dialogs for opening WeChat, sharing a card link to WeChat, and choosing between
 * camera and album. Each show method first checks that the context is usable. It then reuses the
 * Dialog stored for that context, dismissing it first, or creates one. Next it inflates a fresh
 * layout with click handlers, shows it, and records it in a static map keyed by the context. Every
 * button closes its dialog through dismissDialog, which uses that map entry; destroy drops all
 * entries without dismissing them.
 */
package com.dorsatix.app.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsatix.app.IhuangApplication;
import com.dorsatix.app.R;
import com.dorsatix.app.util.ImageUtils;
import com.dorsatix.library.margers.H_OnViewClickListener;
import com.dorsatix.library.util.H_log;
import com.dorsatix.library.util.StringUtils;
import com.dorsatix.library.util.WeiXinUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.HashMap;

/**
 * 自定义布局弹窗
 */

public class ShareDialog{

    /**
     * Holds at most one dialog per context, and keeps a strong reference to that context until
     * dismissDialog or destroy removes it.
     */
    private static HashMap<Object,Dialog> dialogMaps = new HashMap<>();
    /**
     * Replaced on every paiZhao call and shared by all photo dialogs.
     */
    private static HandleImgLoad mHandleImgLoad=null;

    private ShareDialog() {

    }

    public static void destroy() {
        dialogMaps.clear();
    }

    public static void dismissDialog(Context mContext){
        // For a finishing activity this returns early, so the map entry is neither dismissed nor
        // removed.
        if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            return;
        }
        Dialog currDialog = dialogMaps.get(mContext);
        if(currDialog != null) {
            currDialog.dismiss();
            // Removing the entry makes the next show method create a new Dialog for this context.
            dialogMaps.remove(mContext);
        }
    }
    /**
     * 微圈
     */
    public static void miquanDialog(final Context mContext) {
        if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            return;
        }

        // The existing Dialog object is reused with new content. Dismissing it first keeps one
        // visible dialog per context.
        Dialog myDialog = dialogMaps.get(mContext);
        if(myDialog != null) {
            myDialog.dismiss();
        }else {
            myDialog = new Dialog(mContext, R.style.custom_dialog);
        }

        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_miquan, null);
        TextView tv_quxiao = (TextView) v.findViewById(R.id.tv_quxiao);
        TextView tv_dakai = (TextView) v.findViewById(R.id.tv_dakai);

        tv_quxiao.setOnClickListener(new H_OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dismissDialog(mContext);
            }
        });
        tv_dakai.setOnClickListener(new H_OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent();
                // The explicit component targets WeChat's launcher screen. If WeChat is absent,
                // startActivity throws ActivityNotFoundException, which this handler does not
                // catch.
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // NEW_TASK lets WeChat start in its own task, separate from the current one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(comp);
                mContext.startActivity(intent);
                dismissDialog(mContext);
            }
        });


        try {
            // The cast requires an Activity. A non-Activity context passes the first check but
            // throws ClassCastException here, which the catch does not handle.
            if (((Activity) mContext).isFinishing()){
                return;
            }
            myDialog.setContentView(v);
            // Only outside taps are blocked; the back key can still cancel, since cancelable is
            // left at its default.
            myDialog.setCanceledOnTouchOutside(false);
            myDialog.show();
            // The dialog is stored only after show succeeds; after a BadTokenException it stays
            // out of the map.
            dialogMaps.put(mContext,myDialog);
        } catch(WindowManager.BadTokenException e) {
            H_log.e(e);
        }
    }



    /**
     * 名片分享
     */
    public static void cardDialog(final Context mContext,String title,String subTitle,String imageUrl,String shareUrl) {


        if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            return;
        }

        Dialog myDialog = dialogMaps.get(mContext);
        if(myDialog != null) {
            myDialog.dismiss();
        }else {
            myDialog = new Dialog(mContext, R.style.custom_dialog);
        }

        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_card_share, null);
        TextView tv_quxiao = (TextView) v.findViewById(R.id.tv_quxiao);
        LinearLayout bt_weixin = (LinearLayout) v.findViewById(R.id.bt_weixin);
        LinearLayout bt_pengyou = (LinearLayout) v.findViewById(R.id.bt_pengyou);




        tv_quxiao.setOnClickListener(new H_OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dismissDialog(mContext);
            }
        });
        bt_weixin.setOnClickListener(new H_OnViewClickListener() {
            @Override
            public void onViewClick(View v) {

                // Nothing is sent when WeChat is not installed; the user only sees a toast and the
                // dialog stays open.
                if (!IhuangApplication.getInstance().mWxApi.isWXAppInstalled()) {
                    Toast.makeText(mContext, "您还未安装微信客户端！",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else {

                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl =shareUrl;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title =title;
                    msg.description = subTitle;

                    // A blank imageUrl falls back to the app's own drawable as the thumbnail.
                    if(!StringUtils.isBlankString(imageUrl)){
                        Bitmap  bmp = ImageUtils.getBitMBitmap(imageUrl);
                        // The thumbnail is scaled to 94×94 with filtering, regardless of the
                        // source's aspect ratio.
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 94, 94, true);
                        // The full-size bitmap is recycled right after scaling, because only the
                        // scaled copy is used afterwards.
                        bmp.recycle();
                        msg.thumbData = WeiXinUtil.bmpToByteArray(thumbBmp, true);
                    }else{
                        Bitmap  thumbBmp= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_huangdou);
                        msg.thumbData = WeiXinUtil.bmpToByteArray(thumbBmp, true);
                    }

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // Each request gets a distinct transaction string built from the current time.
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    // WXSceneSession sends to a chat; the moments button sends the same message
                    // with WXSceneTimeline.
                    req.scene =SendMessageToWX.Req.WXSceneSession;// 分享给微信好友
                    IhuangApplication.getInstance().mWxApi.sendReq(req);
                    dismissDialog(mContext);
                }
            }
        });
        bt_pengyou.setOnClickListener(new H_OnViewClickListener() {
            @Override
            public void onViewClick(View v) {


                if (!IhuangApplication.getInstance().mWxApi.isWXAppInstalled()) {
                    Toast.makeText(mContext, "您还未安装微信客户端！",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = shareUrl;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title =title;
                    msg.description = subTitle;


                    // This handler builds the thumbnail the same way as the friend button; only
                    // the scene differs.
                    if(!StringUtils.isBlankString(imageUrl)){
                        Bitmap  bmp = ImageUtils.getBitMBitmap(imageUrl);
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 94, 94, true);
                        bmp.recycle();
                        msg.thumbData = WeiXinUtil.bmpToByteArray(thumbBmp, true);
                    }else{
                        Bitmap  thumbBmp= BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_huangdou);
                        msg.thumbData = WeiXinUtil.bmpToByteArray(thumbBmp, true);
                    }


                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    req.scene = SendMessageToWX. Req.WXSceneTimeline;// 分享到朋友圈
                    IhuangApplication.getInstance().mWxApi.sendReq(req);
                    dismissDialog(mContext);
                }



            }
        });


        try {
            if (((Activity) mContext).isFinishing()){
                return;
            }
            myDialog.setContentView(v);
            myDialog.show();
            // After show, the dialog window's width is set to the full display width, so it spans
            // the screen horizontally.
            WindowManager windowManager = ((Activity) mContext).getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = myDialog.getWindow().getAttributes();
            lp.width = display.getWidth();
            myDialog.getWindow().setAttributes(lp);
            // Stored last, so a BadTokenException thrown while showing or resizing leaves the map
            // unchanged.
            dialogMaps.put(mContext,myDialog);
        } catch(WindowManager.BadTokenException e) {
            H_log.i("dialog",e.getMessage());
        }
    }

    private static String buildTransaction(final String type) {
        // The result is "webpage" followed by the current milliseconds; a null type yields the
        // milliseconds alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }



    /**
     * 拍照
     */
    public static void paiZhao(final Activity mContext) {
        if (mContext == null || mContext.isFinishing()) {
            return;
        }

        Dialog myDialog = dialogMaps.get(mContext);
        if(myDialog != null) {
            myDialog.dismiss();
        }else {
            myDialog = new Dialog(mContext, R.style.custom_dialog);
        }

        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_pai,null);
        TextView item_quxiao = (TextView) v.findViewById(R.id.item_quxiao);
        TextView item_paizhao = (TextView) v.findViewById(R.id.item_paizhao);
        TextView item_xiangce = (TextView) v.findViewById(R.id.item_xiangce);

        // A new handler bound to this activity replaces the static one on each call.
        mHandleImgLoad = new HandleImgLoad(mContext);


        item_quxiao.setOnClickListener(new H_OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dismissDialog(mContext);
            }
        });

        item_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listeners read the static field when clicked, so they use whichever handler
                // the most recent paiZhao call created.
                mHandleImgLoad.doEditHeadImage(mContext);
                dismissDialog(mContext);
            }
        });

        item_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandleImgLoad.doPickerView(mContext);
                dismissDialog(mContext);
            }
        });


        try {
            if (mContext.isFinishing()){
                return;
            }
            myDialog.setContentView(v);
            // Because this method takes an Activity, no cast is needed for the finishing check or
            // the window manager.
            myDialog.show();
            WindowManager windowManager = mContext.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = myDialog.getWindow().getAttributes();
            lp.width = display.getWidth();
            myDialog.getWindow().setAttributes(lp);
            dialogMaps.put(mContext,myDialog);
        } catch(WindowManager.BadTokenException e) {
            H_log.i("dialog",e.getMessage());
        }
    }



}
