/*
 * Turns a TextView into a verification-code resend button for the duration of a CountDownTimer.
 * Each tick disables and greys the view and shows the seconds left. onFinish re-enables it in blue
 * with a resend prompt. The caller must call start.
 */
package com.eltetor.app.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 验证码 倒计时
 */
public class BindingPhoneTimerUtils extends CountDownTimer {

    private TextView mTextView;

    public BindingPhoneTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setTextColor(Color.parseColor("#A0A0A0"));
        // Integer division truncates the milliseconds. For example, 59500 ms left shows 59s.
        mTextView.setText("重新发送（"+millisUntilFinished / 1000 + "s）");
    }

    @Override
    public void onFinish() {
        // Makes the view visible, centered and clickable again, so the user can request a new
        // code.
        mTextView.setVisibility(View.VISIBLE);
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextColor(Color.parseColor("#0a71fa"));
    }

}
