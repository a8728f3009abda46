/*
 * CountDownTimer that disables the given TextView while counting and shows the seconds left before
 * a resend. When time runs out it re-enables the view with a send-verification-code label, and the
 * color stays the same throughout.
 */
package com.dorsatix.library.view;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * @Desc 定时器
 */

public class ContractTimer extends CountDownTimer {
    private TextView mTextView;

    public ContractTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        mTextView.setTextColor(Color.parseColor("#FF222222"));
        // Integer division floors the seconds, so 59999 ms left shows 59.
        mTextView.setText(millisUntilFinished / 1000 + "s后重新发送");
    }

    @Override
    public void onFinish() {
        mTextView.setText("发送验证码");
        mTextView.setTextColor(Color.parseColor("#FF222222"));
        mTextView.setEnabled(true);
    }
}
