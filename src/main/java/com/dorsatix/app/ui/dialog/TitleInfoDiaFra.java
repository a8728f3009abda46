/*
 * Message dialog with confirm and cancel buttons and a progress bar, built in onCreateDialog from
 * a layout. The caller sets the text through setContent before the dialog is created; the text is
 * saved and restored with the instance state. The arguments may carry loadUrl and isForeUpdate,
 * and the latter hides the cancel button. Confirm goes to a registered listener when one exists.
 */
package com.dorsatix.app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorsatix.app.R;

/**
 * 提示信息
 **/

public class TitleInfoDiaFra extends DialogFragment implements View.OnClickListener {

    /**
     * These views are assigned only in onCreateDialog, so they are null before it runs.
     */
    public TextView quxiao;
    public TextView queding;
    public TextView info;
    public ProgressBar mProgressBar;
    private String loadUrl;
    private boolean isForeUpdate;
    /**
     * Starts empty. onCreateDialog copies it into the info view once, so a later setContent does
     * not change the text already shown.
     */
    private String content="";
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }

    public interface OnDialogClickLitener {
        void onConfirmClick(View view);

    }

    private OnDialogClickLitener mOnDialogClickLitener;

    public void setOnDialogClickLitener(OnDialogClickLitener onDialogClickLitener) {
        mOnDialogClickLitener = onDialogClickLitener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The restored value replaces one set in code, and the current content is used as the
            // default when the key is missing.
            content = savedInstanceState.getString("content", content);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("content", content);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The back key and outside touches can't close the dialog, so only its buttons or the
        // listener end it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 基本对话框
        Dialog builder = new Dialog(getActivity(), R.style.loading_dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fra_dia_title_info, null);
        quxiao = (TextView) view.findViewById(R.id.dialog_quxiao);
        queding = (TextView) view.findViewById(R.id.dialog_queding);
        info = (TextView) view.findViewById(R.id.dialog_info);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress);
        Bundle bundle = getArguments();
        if (bundle != null) {
            loadUrl = bundle.getString("loadUrl");
            isForeUpdate = bundle.getBoolean("isForeUpdate");
        }


        info.setText(getContent());
        queding.setOnClickListener(this);
        // With isForeUpdate true, cancel is hidden and gets no listener, which leaves confirm as
        // the only way out.
        if (isForeUpdate) {
            quxiao.setVisibility(View.GONE);
        } else {
            quxiao.setOnClickListener(this);
        }
        builder.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        builder.show();
        return builder;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_quxiao:
                dismiss();
                break;
            case R.id.dialog_queding:
                // The listener decides whether to close the dialog. A dialog recreated by the
                // system has lost its listener, so confirm only closes it.
                if (mOnDialogClickLitener != null) {
                    mOnDialogClickLitener.onConfirmClick(view);
                } else {
                    dismiss();
                }
                break;
        }
    }


}
