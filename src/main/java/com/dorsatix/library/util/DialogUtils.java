/*
 * Shows at most one tracked dialog per Context and closes it on request: a loading spinner, or a
 * dialog inflated from a layout with one or two buttons. A static map from Context to Dialog is
 * the shared state. Each show method closes the dialog already mapped to its Context, shows the
 * new content and stores the dialog under that Context, and dismissDialog closes the dialog and
 * removes its entry. Show calls return early for a null Context or a finishing Activity. Button
 * handlers inside the dialogs call dismissDialog with the same Context before any caller listener
 * runs.
 */
package com.dorsatix.library.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorsatix.library.R;

import java.util.HashMap;

public class DialogUtils {
    private final static int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Keyed by the Context object itself, so a new show for the same Context replaces its entry.
     * Entries leave only through dismissDialog or destroy, so a dialog closed any other way stays
     * mapped until one of those runs.
     */
    private static HashMap<Object, Dialog> dialogMaps = new HashMap<Object, Dialog>();

    private DialogUtils() {

        super();
    }

    /**
     * Drops every entry without calling dismiss on any of them, so a dialog still on screen stays
     * open but dismissDialog can no longer reach it.
     */
    public static void destroy() {
        dialogMaps.clear();
    }

    /**
     * Does nothing for a destroyed Activity, whose window is gone with it; a finishing one still
     * has its dialog closed and its entry removed.
     */
    public static void dismissDialog(Context mContext) {
        if(mContext == null)return;
        if( mContext instanceof Activity && ((Activity) mContext).isDestroyed()){
            return;
        }

        Dialog currDialog = dialogMaps.get(mContext);
        if (currDialog != null) {
            currDialog.dismiss();
            // With the entry gone, the next showPassWall, showPassSuo, showSignout or showOk call
            // for this Context builds a fresh Dialog instead of reusing this one.
            dialogMaps.remove(mContext);
        }
    }

    public static void showProgressDialog(Context mContext, String desc) {

        if(mContext == null)return;
        if( mContext instanceof Activity && ((Activity) mContext).isFinishing()){
            return;
        }
        // The earlier dialog is only closed here; unlike the other show methods, this one always
        // builds a new Dialog below and overwrites the entry.
        Dialog myDialog = dialogMaps.get(mContext);
        if (myDialog != null) {
            myDialog.dismiss();
        }

        View myView = View.inflate(mContext, R.layout.loading_dialog, null);

        TextView dialog_text = (TextView) myView.findViewById(R.id.tipTextView);
        ImageView dialog_img = (ImageView) myView.findViewById(R.id.img);
        ProgressBar dialog_imgPb = (ProgressBar) myView.findViewById(R.id.imgPb);
        // The layout holds both an image and a spinner; this variant hides the image and shows the
        // spinner.
        dialog_img.setVisibility(View.GONE);
        dialog_imgPb.setVisibility(View.VISIBLE);
        dialog_text.setText(desc);
        // A blank description, as judged by StringUtils.isBlankString, hides the text view so only
        // the spinner shows.
        if (StringUtils.isBlankString(desc)) {
            dialog_text.setVisibility(View.GONE);
        }

        // Any Exception is caught. Because put runs only after show succeeds, a failure leaves the
        // old, already dismissed dialog in the map.
        try {
            myDialog = new Dialog(mContext, R.style.loading_dialog);
            myDialog.setContentView(myView);
            // Touching outside cancels the spinner but leaves its map entry in place.
            myDialog.setCanceledOnTouchOutside(true);
            myDialog.show();
            dialogMaps.put(mContext, myDialog);
        } catch (Exception e) {
            H_log.e(e);
        }
    }

    /**
     * chong and wang become the click listeners of the tv_chong and tv_wang views. Neither click
     * closes the dialog here, so closing it is left to those listeners, for example through
     * dismissDialog(context).
     */
    public static void showPassWall(final Context context, String title, String title2, View.OnClickListener chong, View.OnClickListener wang){
        if(context == null)return;
        if( context instanceof Activity && ((Activity) context).isFinishing()){
            return;
        }
        // A mapped dialog is dismissed and then reused with the new content view. A new Dialog
        // with the custom_dialog style is built only when none is mapped.
        Dialog myDialog = dialogMaps.get(context);
        if (myDialog != null) {
            myDialog.dismiss();
        }else{
            myDialog = new Dialog(context,R.style.custom_dialog);
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_wall, null);

        ((TextView)v.findViewById(R.id.title)).setText(title);
        ((TextView)v.findViewById(R.id.tv_xiao)).setText(title2);
        ((TextView)v.findViewById(R.id.tv_chong)).setOnClickListener(chong);
        ((TextView)v.findViewById(R.id.tv_wang)).setOnClickListener(wang);

        if(context!=null){
            try{
                // Only an Activity Context is checked for finishing; any other Context goes on to
                // show, where a missing window token is caught below.
                if(!(context instanceof Activity) || !((Activity)context).isFinishing()){
                    myDialog.setContentView(v);
                    // Outside touches do not close this dialog, so it stays until a listener or
                    // another caller closes it.
                    myDialog.setCanceledOnTouchOutside(false);
                    myDialog.show();
                    // The entry is written only after show returns, so a BadTokenException leaves
                    // the map unchanged.
                    dialogMaps.put(context, myDialog);
                }
            }catch (WindowManager.BadTokenException e){
                H_log.e(e);
            }
        }
    }

    /**
     * Its single ok view only closes the dialog.
     */
    public static void showPassSuo(final Context context, String title){
        if(context == null)return;
        if( context instanceof Activity && ((Activity) context).isFinishing()){
            return;
        }
        Dialog myDialog = dialogMaps.get(context);
        if (myDialog != null) {
            myDialog.dismiss();
        }else{
            myDialog = new Dialog(context,R.style.custom_dialog);
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_wall_suo, null);

        ((TextView)v.findViewById(R.id.title)).setText(title);

        ((TextView)v.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through dismissDialog rather than the Dialog itself also removes this
                // Context's map entry.
                dismissDialog(context);
            }
        });

        if(context!=null){
            try{
                if(!(context instanceof Activity) || !((Activity)context).isFinishing()){
                    myDialog.setContentView(v);
                    // As in showPassWall, outside touches do not close it, so the ok view is the
                    // way out.
                    myDialog.setCanceledOnTouchOutside(false);
                    myDialog.show();
                    dialogMaps.put(context, myDialog);
                }
            }catch (WindowManager.BadTokenException e){
                H_log.e(e);
            }
        }
    }

    /**
     * The ok button closes the dialog and then calls the caller's listener, while cancel only
     * closes it. The button labels come from okStr and cancelStr.
     */
    public static void showSignout(final Context context, String title, String okStr, String cancelStr, final View.OnClickListener ok){
        if(context == null)return;
        if( context instanceof Activity && ((Activity) context).isFinishing()){
            return;
        }
        Dialog myDialog = dialogMaps.get(context);
        if (myDialog != null) {
            myDialog.dismiss();
        }else{
            myDialog = new Dialog(context,R.style.custom_dialog);
        }


        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_singout, null);

        ((TextView)v.findViewById(R.id.title)).setText(title);

        v.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal runs before the caller's listener. If that listener shows another
                // dialog for the same Context, the new entry survives instead of being removed
                // right after.
                dismissDialog(context);
                // A null ok listener makes the button only close the dialog. The view passed on is
                // the ok button.
                if(ok!=null){
                    ok.onClick(v);
                }
            }
        });
        ((Button)v.findViewById(R.id.ok)).setText(okStr);
        ((Button)v.findViewById(R.id.cancel)).setText(cancelStr);
        v.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(context);
            }
        });

        if(context!=null){
            try{
                if(!(context instanceof Activity) || !((Activity)context).isFinishing()){
                    myDialog.setContentView(v);
                    // Outside touches cancel this dialog, leaving its entry until the next show or
                    // dismissDialog for this Context.
                    myDialog.setCanceledOnTouchOutside(true);
                    myDialog.show();
                    dialogMaps.put(context, myDialog);
                }
            }catch (WindowManager.BadTokenException e){
                H_log.e(e);
            }
        }
    }

    /**
     * A one-button form of showSignout: ok closes the dialog, then calls the optional listener.
     */
    public static void showOk(final Context context, String title, String okStr, final View.OnClickListener ok){
        if(context == null)return;
        if( context instanceof Activity && ((Activity) context).isFinishing()){
            return;
        }
        Dialog myDialog = dialogMaps.get(context);
        if (myDialog != null) {
            myDialog.dismiss();
        }else{
            myDialog = new Dialog(context,R.style.custom_dialog);
        }


        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_ok, null);

        ((TextView)v.findViewById(R.id.title)).setText(title);
        // The same order as in showSignout: the map entry is removed before the caller's listener
        // runs.
        v.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(context);
                if(ok!=null){
                    ok.onClick(v);
                }
            }
        });
        ((Button)v.findViewById(R.id.ok)).setText(okStr);

        if(context!=null){
            try{
                if(!(context instanceof Activity) || !((Activity)context).isFinishing()){
                    myDialog.setContentView(v);
                    myDialog.setCanceledOnTouchOutside(true);
                    myDialog.show();
                    dialogMaps.put(context, myDialog);
                }
            }catch (WindowManager.BadTokenException e){
                H_log.e(e);
            }
        }
    }
}
