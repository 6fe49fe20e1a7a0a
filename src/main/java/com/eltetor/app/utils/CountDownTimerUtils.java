/*
 * A CountDownTimer that locks a verification-code button while counting and, when time runs out,
 * restores it and hides a second view.
 */
package com.eltetor.app.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.eltetor.app.R;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
	private View view;
	/**
	 * @param textView      控件
     * @param millisInFuture    总计时长
     * @param countDownInterval 时间间隔
     */
    public CountDownTimerUtils(TextView textView, View view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
		this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
		mTextView.setClickable(false);
		mTextView.setTextColor(Color.parseColor("#A0A0A0"));
		mTextView.setText("重新发送（" + millisUntilFinished / 1000 + "s）");  //设置倒计时时间
        mTextView.setBackgroundResource(R.color.gray);//设置按钮为灰色，这时是不能点击的

    }

    @Override
    public void onFinish() {
		view.setVisibility(View.INVISIBLE);
		mTextView.setVisibility(View.VISIBLE);
		mTextView.setText("重新获取验证码");
		 mTextView.setClickable(true);//重新获得点击
        mTextView.setGravity(Gravity.CENTER);
		mTextView.setTextColor(Color.parseColor("#D9D9D9"));
		mTextView.setBackgroundResource(R.drawable.bg_login_get_code);
        //还原背景色
    }
}
