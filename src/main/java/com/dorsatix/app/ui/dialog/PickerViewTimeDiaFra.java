/*
 * A dialog with two non-looping wheels of hours 0 through 23, one for a start hour and one for an
 * end hour, plus a label that repeats the chosen pair. Each wheel selection updates startTime or
 * endTime and rewrites the label from both values. Confirm passes the two hours to the listener
 * and cancel calls onCancelClick. This class never dismisses itself, and back and outside-touch
 * cancelling are disabled.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dorsatix.app.R;

import java.util.ArrayList;
import java.util.List;

public class PickerViewTimeDiaFra extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.dialog_quxiao)
    TextView dialogQuxiao;
    @BindView(R.id.dialog_queding)
    TextView dialogQueding;
    @BindView(R.id.tv_time_text)
    TextView tvTimeText;
    /**
     * Holds the binding made in onCreateDialog. onDestroyView uses it to clear the three TextView
     * fields.
     */
    Unbinder unbinder;

    /**
     * Both start at 0 and change only in the wheel listeners, so confirming without moving a wheel
     * reports 0 and 0.
     */
    private int startTime = 0;
    private int endTime = 0;
    private OnDialogClickLitener mOnDialogClickLitener;

    public void setOnDialogClickLitener(OnDialogClickLitener mOnDialogClickLitener) {
        this.mOnDialogClickLitener = mOnDialogClickLitener;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound TextViews so they do not outlive the dialog's view.
        unbinder.unbind();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCancelable(false);
        // 设置点击Dialog之外的区域是否可以取消本Dialog
        getDialog().setCanceledOnTouchOutside(false);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.loading_dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_message, null);
        // Binding comes first because dialogQuxiao, dialogQueding and tvTimeText are used below.
        unbinder = ButterKnife.bind(this, view);
        List<String> ageList = new ArrayList<>();
        // Builds 24 entries from "0" to "23", so a wheel index always equals the hour it shows.
        for (int i = 0; i <= 23; i++) {
            ageList.add(String.format("%d", i));
        }

        WheelView wheelView_start = (WheelView) view.findViewById(R.id.wheelView_start);
        //设置loop是否循环
        wheelView_start.setCyclic(false);
        wheelView_start.setAdapter(new ArrayWheelAdapter<>(ageList));
        wheelView_start.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The index is stored directly as the hour. For example, index 8 with endTime 6
                // shows "每日8:00至次日6:00".
                startTime = index;
                tvTimeText.setText("每日" + startTime + ":00至次日" + endTime + ":00");
            }
        });
        WheelView wheelView_end = (WheelView) view.findViewById(R.id.wheelView_end);
        //设置loop是否循环
        wheelView_end.setCyclic(false);
        wheelView_end.setAdapter(new ArrayWheelAdapter<>(ageList));
        wheelView_end.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                endTime = index;
                tvTimeText.setText("每日" + startTime + ":00至次日" + endTime + ":00");
            }
        });

        dialogQuxiao.setOnClickListener(this);
        dialogQueding.setOnClickListener(this);
        dialog.setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.show();
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The dialog stays open after the callback, and a null listener makes the button do
            // nothing.
            case R.id.dialog_queding:
                if (mOnDialogClickLitener != null) {
                    mOnDialogClickLitener.onConfirmClick(startTime,endTime);
                }
                break;
            case R.id.dialog_quxiao:
                if (mOnDialogClickLitener != null) {
                    mOnDialogClickLitener.onCancelClick();
                }
                break;
        }
    }


    /**
     * Receives the two chosen hours on confirm, each in the range 0 to 23, or a bare notice on
     * cancel.
     */
    public interface OnDialogClickLitener {
        void onConfirmClick(int startTime,int endTime);

        void onCancelClick();
    }
}
