/*
 * Shows a spinner-only dialog. The constructor builds the view once, and show/dismiss are wrapped
 * so they cannot crash the caller.
 */
package com.dorsatix.library.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorsatix.library.R;

/**
 * Small spinner dialog shown while a request runs (see BaseObserver). It uses the same
 * loading_dialog layout and style as DialogUtils.showProgressDialog; the caption is set through
 * getTv_content(). Showing or dismissing for a finishing Activity is skipped.
 */
public class LoadingDialog extends Dialog {
    private final Context mContext;
    private TextView tv_content;

    public LoadingDialog(Context context) {
        // The loading_dialog style gives the window its look; the layout is inflated without a
        // parent because the dialog owns it.
        super(context, R.style.loading_dialog);
        mContext = context;
        View view = View.inflate(context, R.layout.loading_dialog, null);
        tv_content = (TextView) view.findViewById(R.id.tipTextView);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        ProgressBar imgPb = (ProgressBar) view.findViewById(R.id.imgPb);
        // Null checks let the dialog work with a layout lacking either view; the static image is
        // hidden so only the ProgressBar spins.
        if (img != null) {
            img.setVisibility(View.GONE);
        }
        if (imgPb != null) {
            imgPb.setVisibility(View.VISIBLE);
        }
        setContentView(view);
        // Back can cancel the dialog, but touches outside it do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    public TextView getTv_content() {
        return tv_content;
    }

    private boolean isHostFinishing() {
        return mContext instanceof Activity && ((Activity) mContext).isFinishing();
    }

    @Override
    public void show() {
        if (isHostFinishing()) {
            return;
        }
        try {
            super.show();
        } catch (Exception e) {
            H_log.e(e);
        }
    }

    @Override
    public void dismiss() {
        try {
            // The isShowing check makes repeated dismiss calls no-ops.
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception e) {
            H_log.e(e);
        }
    }
}
