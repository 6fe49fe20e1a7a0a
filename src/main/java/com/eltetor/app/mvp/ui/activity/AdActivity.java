/*
 * Shows the activity_ad layout with no injection, data loading or click handling, extending
 * BaseActivity without a presenter type.
 */
package com.eltetor.app.mvp.ui.activity;

import android.os.Bundle;

import com.eltetor.app.R;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;

public class AdActivity extends BaseActivity {


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ad;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
