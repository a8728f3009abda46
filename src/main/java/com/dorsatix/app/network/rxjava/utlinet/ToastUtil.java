/*
 * Shows toasts through H_SDK's app-wide context. The four plain methods take text or a string
 * resource id and show a stock short or long toast. showToast and showWarmToast inflate custom
 * layouts, either coloured text near the top or an icon with text centred. Those two share the
 * static toast field and cancel the toast it holds before showing a new one, so only the latest
 * custom toast stays on screen.
 */
package com.dorsatix.app.network.rxjava.utlinet;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsatix.app.R;
import com.dorsatix.library.consts.H_SDK;
import com.dorsatix.library.util.StringUtils;

public class ToastUtil {
    public static Toast toast;

    public static void showShortToast(String str) {

        Toast.makeText(H_SDK.getContext(), str, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String str) {

        Toast.makeText(H_SDK.getContext(), str, Toast.LENGTH_LONG).show();
    }
    /**
     * The int is looked up as a string resource id, not shown as digits.
     */
    public static void showShortToast(int strID) {

        Toast.makeText(H_SDK.getContext(), strID, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(int strID) {

        Toast.makeText(H_SDK.getContext(), strID, Toast.LENGTH_LONG).show();
    }


    /**
     * Blank content returns before anything else, and a non-null context must be an Activity,
     * since it is cast to one to inflate the layout.
     */
    public static void showToast(Context context, String content, int color) {
        if (StringUtils.isBlankString(content)) {
            return;
        }
        if (context==null)return;
        Activity mActivity = (Activity) context;
        View layout = mActivity.getLayoutInflater().inflate(R.layout.toast_layout, null);
        TextView textView = (TextView) layout.findViewById(R.id.tvForToast);
        textView.setTextColor(color);
        textView.setText(content);
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        // The offset from the top edge is the y456 dimension converted to pixels.
        toast.setGravity(Gravity.TOP, 0, (int) context.getResources().getDimensionPixelOffset(R.dimen.y456));
        toast.setView(layout);
        toast.show();
    }

    public static void showCustomToast(Context context, String text) {
        // The text colour is bj_white, read from the app-wide context rather than the given one.
        showToast(context, text, H_SDK.getContext().getResources().getColor(R.color.bj_white));
    }


    /**
     * type 1 picks the alert icon, 2 the failure icon, and any other value, such as 0, the success
     * icon; a null activity shows nothing.
     */
    public static void showWarmToast(Activity activity, int type, String content) {
        if (activity != null) {
            View view = activity.getLayoutInflater().inflate(R.layout.toast_warm_layout, null);
            ImageView warmIv = (ImageView) view.findViewById(R.id.warm_img);
            TextView contentTv = (TextView) view.findViewById(R.id.warm_content);
                if(type==1){
                    warmIv.setImageResource(R.mipmap.icon_toast_alert);
                }else if(type==2){
                    warmIv.setImageResource(R.mipmap.icon_toast_failure);
                }else{
                    warmIv.setImageResource(R.mipmap.icon_toast_success);
                }
            contentTv.setText(content);
            if (toast != null) {
                toast.cancel();
            }
            toast = new Toast(activity);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
            toast.show();
        }
    }







}
