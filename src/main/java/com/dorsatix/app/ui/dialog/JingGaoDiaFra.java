/*
 * A confirmation dialog that shows a text message with a confirm button and, unless force mode is
 * on, a second button that only closes it. Callers set the content, the isForeUpdate flag and an
 * optional listener before the dialog is built, because onCreateDialog reads them once when it
 * inflates the view. Both values are saved in onSaveInstanceState and restored in onCreate, so a
 * recreated fragment rebuilds the same message and button set. The listener is not saved, so after
 * recreation it stays null until it is set again.
 */
package com.dorsatix.app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsatix.app.R;

public class JingGaoDiaFra extends DialogFragment implements View.OnClickListener {

    public TextView queding;
    public TextView quxiao;
    public TextView info;

    /**
     * When true, quxiao is hidden and the confirm button is the only way out, because onStart also
     * blocks back-key and outside-touch cancelling.
     */
    private boolean isForeUpdate;

    public boolean isForeUpdate() {
        return isForeUpdate;
    }

    public void setForeUpdate(boolean foreUpdate) {
        isForeUpdate = foreUpdate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Read only in onCreateDialog, so calling setContent after the dialog is built does not change
     * the text shown.
     */
    private String content = "";
    private OnDialogClickLitener mOnDialogClickLitener;

    public void setOnDialogClickLitener(OnDialogClickLitener mOnDialogClickLitener) {
        this.mOnDialogClickLitener = mOnDialogClickLitener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current field value is the fallback, so a bundle without the key keeps whatever
            // was set before onCreate.
            isForeUpdate = savedInstanceState.getBoolean("isForeUpdate", isForeUpdate);
            content = savedInstanceState.getString("content", content);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isForeUpdate", isForeUpdate);
        outState.putString("content", content);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart because getDialog() returns the dialog only after onCreateDialog has run.
        // This blocks cancelling with the back key.
        getDialog().setCancelable(false);
        // 设置点击Dialog之外的区域是否可以取消本Dialog
        getDialog().setCanceledOnTouchOutside(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.loading_dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fra_dia_jing_gao, null);
        quxiao = (TextView) view.findViewById(R.id.dialog_quxiao);
        queding = (TextView) view.findViewById(R.id.dialog_queding);
        info = (TextView) view.findViewById(R.id.dialog_info);
        info.setText(getContent());

        queding.setOnClickListener(this);
        // In force mode quxiao gets no click listener, so onClick only ever receives the
        // dialog_queding id.
        if (isForeUpdate()) {
            quxiao.setVisibility(View.GONE);
        } else {
            quxiao.setOnClickListener(this);
        }
        dialog.setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.show();
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, while the fragment is still attached. With no listener
        // set, the confirm button just closes the dialog.
        switch (v.getId()) {
            case R.id.dialog_queding:
                if (mOnDialogClickLitener != null) {
                    mOnDialogClickLitener.onConfirmClick(v);
                }
                this.dismiss();
                break;
            case R.id.dialog_quxiao:
                this.dismiss();
                break;
        }
    }

    public interface OnDialogClickLitener {
        void onConfirmClick(View v);
    }
}
