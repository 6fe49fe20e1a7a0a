/*
 * Full-screen startup ad that loads the picture from the AdvertisementInfo extra and shows a
 * countdown with a once-per-second Runnable on a Handler. When the count passes zero or the text
 * is tapped, it opens NewMainActivity and finishes. The Handler is cleared and nulled on skip and
 * in onDestroy, which is how the repeating Runnable stops.
 */
package com.eltetor.app.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltetor.app.R;
import com.eltetor.app.entity.AdvertisementInfo;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;

/**
 * 启动广告(已经废弃)
 */
@Deprecated
public class FirstDisplayActivity extends BaseActivity {
    @BindView(R.id.first_display_iv)
    ImageView firstDisplayIv;
    @BindView(R.id.first_display_tv)
    TextView firstDisplayTv;
    /**
     * Countdown start in seconds; the default is 3 and it is replaced by result.getTimelong() when
     * an AdvertisementInfo is supplied.
     */
    private int timelong = 3;
    Handler handler = new Handler();
    Runnable run = new Runnable() {
        @Override
        public void run() {
            // With timelong 3, ticks at 0, 1000, 2000 and 3000 ms show 3, 2, 1 and 0, and the tick
            // at 4000 ms sees -1 and leaves the screen.
            if (timelong == -1) {
                goMainActivity();
            } else if (handler != null) {
                handler.postDelayed(run, 1000);
                firstDisplayTv.setText("跳过 " + String.valueOf(timelong) + " s");
                timelong--;
            }
        }

    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.first_display_layout;
    }

    @Override
    public void initData( @Nullable Bundle savedInstanceState) {
        AdvertisementInfo result = (AdvertisementInfo) getIntent().getSerializableExtra("result");
        if (result != null) {
            String burl = result.getPicUrl();
            timelong = result.getTimelong();
            ((App) getApplicationContext()).getAppComponent().imageLoader().loadImage(this, burl, firstDisplayIv);
        }

        // The first tick is posted with no delay so the counter shows before the first second
        // passes.
        handler.postDelayed(run, 0);
        firstDisplayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (handler != null) {
                    // Pending ticks are removed before navigating so a queued Runnable cannot call
                    // goMainActivity a second time.
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                }
                goMainActivity();
            }
        });
    }

    public void goMainActivity() {
        Intent intent = new Intent(FirstDisplayActivity.this, NewMainActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from the main screen does not
        // return to the ad.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Puts the ad info and a timelong extra into the intent; initData reads the countdown from the
     * AdvertisementInfo object.
     */
    public synchronized static void open(Context activity, AdvertisementInfo result, int timelong) {
        Intent intent = new Intent(activity, FirstDisplayActivity.class);
        intent.putExtra("result", result);
        intent.putExtra("timelong", timelong);
        activity.startActivity(intent);
    }
}
