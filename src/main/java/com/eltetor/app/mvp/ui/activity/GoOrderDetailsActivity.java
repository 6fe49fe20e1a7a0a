/*
 * Shows the result screen after a payment attempt. Based on the "payIsSuccess" extra, it posts
 * event code 114 on EventBus a second later if the value is 1, otherwise 113. goOrderDetails then
 * opens the order management screen and closes this one.
 */
package com.eltetor.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.luck.picture.lib.entity.EventEntity;
import com.eltetor.app.R;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;

import org.simple.eventbus.EventBus;

public class GoOrderDetailsActivity extends BaseActivity {

    /**
     * Always overwritten in initData; a missing extra reads as 0, which leads to event 113.
     */
    private int payIsSuccess = -1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {


    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.go_order_details_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        payIsSuccess = getIntent().getIntExtra("payIsSuccess", 0);

        // The event goes out on the main looper one second after initData, not at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the exact value 1 gives 114; 0 and any other value give 113.
                if (payIsSuccess == 1) {
                    EventBus.getDefault().post(new EventEntity(114));
                } else {
                    EventBus.getDefault().post(new EventEntity(113));
                }
            }
        }, 1000);


    }





    /**
     * Takes a View so it can serve as a click handler; finishing keeps this screen out of the back
     * stack.
     */
    public void goOrderDetails(View v) {
        startActivity(new Intent(this, NewOrderManagementActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("onDestroy", "GoOrderDetailsActivity");
    }
}
