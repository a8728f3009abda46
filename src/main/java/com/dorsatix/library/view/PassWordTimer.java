/*
 * CountDownTimer that disables the given TextView and shows a resend label with the remaining
 * seconds in brackets. When time runs out it restores a get-verification-code label and enables
 * the view, and both states use the same color.
 */
package com.dorsatix.library.view;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * @Desc 定时器
 */

public class PassWordTimer extends CountDownTimer {
    private TextView mTextView;

    public PassWordTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        mTextView.setTextColor(Color.parseColor("#FFDB0000"));
        // Integer division floors the seconds, so 9999 ms left renders 9 inside the brackets.
        mTextView.setText("重新发送(" + millisUntilFinished / 1000 + ")");
    }

    @Override
    public void onFinish() {
        mTextView.setText("获取验证码");
        mTextView.setTextColor(Color.parseColor("#FFDB0000"));
        mTextView.setEnabled(true);
    }
}
