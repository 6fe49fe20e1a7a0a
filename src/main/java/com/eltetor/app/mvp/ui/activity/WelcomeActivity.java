/*
 * Shows four full-screen welcome images in a swipeable pager; tapping the last image opens the
 * main screen and closes this one. The WELCOMETAG preference is set to false as soon as the pager
 * is filled, and the swipe-back gesture is turned off.
 */
package com.eltetor.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.eltetor.app.R;
import com.eltetor.app.mvp.ui.adapter.WelcomeAdapter;
import com.eltetor.app.utils.SpUtil;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {

	@BindView(R.id.viewPager)
	ViewPager viewPager;
	/**
	 * Holds the four page views in display order for WelcomeAdapter.
	 */
	private List<View> list = new ArrayList<>();

	@Override
	public void setupActivityComponent(AppComponent appComponent) {

	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.welcome_layout;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		View v1 = View.inflate(this, R.layout.welcome_image, null);
		ImageView iv1 = (ImageView) v1.findViewById(R.id.welcome_iv);
		iv1.setImageResource(R.mipmap.welcome1);

		View v2 = View.inflate(this, R.layout.welcome_image, null);
		ImageView iv2 = (ImageView) v2.findViewById(R.id.welcome_iv);
		iv2.setImageResource(R.mipmap.welcome2);

		View v3 = View.inflate(this, R.layout.welcome_image, null);
		ImageView iv3 = (ImageView) v3.findViewById(R.id.welcome_iv);
		iv3.setImageResource(R.mipmap.welcome3);

		View v4 = View.inflate(this, R.layout.welcome_image, null);
		ImageView iv4 = (ImageView) v4.findViewById(R.id.welcome_iv);
		iv4.setImageResource(R.mipmap.welcome4);

		list.add(v1);
		list.add(v2);
		list.add(v3);
		list.add(v4);
		WelcomeAdapter welcomeAdapter = new WelcomeAdapter(list, this);
		viewPager.setAdapter(welcomeAdapter);
		// Written when the pages appear rather than when the last one is tapped, so leaving early
		// still stores the flag.
		SpUtil.getInstance(this).putBoolean("WELCOMETAG", false);
		// Only the fourth image has a click listener, and finish() takes this screen off the back
		// stack.
		iv4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WelcomeActivity.this, NewMainActivity.class);
				startActivity(intent);
				finish();
			}
		});
		closeSwipeBack();
	}

	/**
	 * Turns off the swipe-back gesture so a swipe cannot dismiss this screen.
	 */
	private void closeSwipeBack() {
		getSwipeBackLayout().setEnableGesture(false);
	}

}
