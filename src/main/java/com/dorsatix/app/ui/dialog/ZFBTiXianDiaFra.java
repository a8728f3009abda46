/*
 * Shows a withdrawal confirmation with the amount, a message, the fee, an email and a user name
 * taken from the arguments. onCreateDialog builds a styled Dialog, binds the views, fills them and
 * wires the two buttons. Confirm only forwards the click to OnDialogClickLitener, while cancel
 * dismisses. Because onStart makes the dialog non-cancelable, the buttons or the listener's own
 * handling are the only ways to close it.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsatix.app.R;

public class ZFBTiXianDiaFra extends DialogFragment implements View.OnClickListener {
    /**
     * Set when the views are bound in onCreateDialog and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.dialog_info)
    TextView dialogInfo;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.dialog_quxiao)
    TextView dialogQuxiao;
    @BindView(R.id.dialog_queding)
    TextView dialogQueding;
    @BindView(R.id.tv_line)
    TextView tvLine;
    private OnDialogClickLitener mOnDialogClickLitener;
    /**
     * When true, the cancel button is hidden, leaving confirm as the only button.
     */
    private boolean isForeUpdate;
    private String price = "";// 金额
    private String info = "";
    private String email = "";
    private String userNmae = "";
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    private String fee = "";// 支付宝手续费

    public void setOnDialogClickLitener(OnDialogClickLitener litener) {
        mOnDialogClickLitener = litener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, after the dialog exists, so neither the back key nor an outside
        // touch closes it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated with no parent because the Dialog, not a container, will hold it.
        final Dialog builder = new Dialog(getActivity(), R.style.loading_dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fra_dia_zfb_tx,null);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Without arguments every field stays ""; a missing key yields null, which TextView shows
        // as empty text.
        if (bundle !=null) {
            price = bundle.getString("price");
            info = bundle.getString("info");
            email = bundle.getString("email");
            userNmae = bundle.getString("userNmae");
            fee = bundle.getString("fee");
        }
        dialogInfo.setText(info);
        tvPrice.setText(price);
        tvFee.setText(fee);
        tvEmail.setText(email);
        tvUserName.setText(userNmae);
        dialogQueding.setOnClickListener(this);
        // A hidden cancel button also gets no click listener.
        if (isForeUpdate)
            dialogQuxiao.setVisibility(View.GONE);
        else
            dialogQuxiao.setOnClickListener(this);

        builder.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        builder.show();
        return builder;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_queding:
                // Confirm does not dismiss; closing the dialog is left to the listener.
                if (mOnDialogClickLitener != null)
                    mOnDialogClickLitener.onConfirmClick(view);
                break;
            case R.id.dialog_quxiao:
                dismiss();
                break;
        }
    }

    // 弹窗回调事件
    public interface OnDialogClickLitener {
        void onConfirmClick(View v);
    }
}
