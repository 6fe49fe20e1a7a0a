/*
 * Start-up screen that records the screen size, asks the presenter for a token, and after a
 * one-second delay moves on either to an advertisement screen or to NewMainActivity. The choice
 * comes from an AdvertisementInfo saved to a file: a non-empty picture URL opens
 * FirstDisplayActivity with the stored duration, and anything else goes to the main screen. Each
 * branch first calls startService, which starts AdvertisementService only when the network is up.
 * A countdown Runnable on the shared handler and several layout, animation and bitmap-sampling
 * helpers sit alongside this flow, and onDestroy removes pending handler work.
 */
package com.eltetor.app.mvp.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eltetor.app.AdvertisementService;
import com.eltetor.app.MyApplication;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerSplashComponent;
import com.eltetor.app.di.module.SplashModule;
import com.eltetor.app.entity.AdvertisementInfo;
import com.eltetor.app.mvp.contract.SplashContract;
import com.eltetor.app.mvp.presenter.SplashPresenter;
import com.eltetor.app.utils.FileUtils;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.utils.DeviceUtils;
import com.eltetor.mvp.utils.MvpUtils;

/**
 * @deprecated 已过时
 */
@Deprecated
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    @BindView(R.id.old_splash_iv)
    ImageView advertisementIv;

    private boolean loadAdvertisement;
    /**
     * Guards goMainActivity so that repeated calls open NewMainActivity only once.
     */
    boolean mainStarted;
    /**
     * Count left in the countdown that run performs; -1 ends it.
     */
    private int advertisementShowTime;
    private RelativeLayout advertisementLayout;
    private TextView timeTV;
    private boolean isLoadAnim;


    Handler handler = new Handler();
    /**
     * Each tick schedules the next one first, with the delay taken from the count before it is
     * decremented, then shows the count and decrements it. Example: starting at 2 it shows 2, 1
     * and 0 one second apart, then 50 ms after showing 0 it sees -1, opens the main screen and
     * finishes.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            try {
                if (advertisementShowTime == -1) {
                    goMainActiviti();
                    finish();
                } else {
                    // handler is set to null in onDestroy, so a tick that runs after that stops
                    // rescheduling.
                    if (null != handler) {
                        int time = advertisementShowTime < 1 ? 50 : 1000;
                        handler.postDelayed(run, time);

                        if (null != timeTV) {
                            timeTV.setText(String.valueOf(advertisementShowTime));
                        }

                        advertisementShowTime--;
                    }

                }
            } catch (Exception e) {
                // Any failure during a tick still leaves the splash screen and opens the main
                // screen.
                e.printStackTrace();
                goMainActiviti();
                finish();
            }

        }
    };


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        DaggerSplashComponent
                .builder()
                .appComponent(appComponent)
                .splashModule(new SplashModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.old_splash_layout;
    }

    public void setBitmap(final String path, final ImageView iv) {

    }

    public void setNoAdvertisement() {

        advertisementIv.setVisibility(View.VISIBLE);
        // The delay runs on a new Handler rather than the handler field, so onDestroy's
        // removeCallbacksAndMessages does not cancel it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reads the AdvertisementInfo stored under NAME_ADVERT; a null result goes to
                    // the main screen.
                    AdvertisementInfo advertisementInfo = FileUtils.fileToBean(SplashActivity.this, AdvertisementInfo.class, AdvertisementService.NAME_ADVERT);
                    if (null != advertisementInfo) {
                        String pic = advertisementInfo.getPicUrl();

                        // The service is requested with timelong 5 before navigation on every
                        // branch, including the failure branch.
                        startService(5);
                        if (!TextUtils.isEmpty(pic)) {
                            // The advertisement screen gets the stored duration and this activity
                            // finishes; mainStarted stays false on this path.
                            FirstDisplayActivity.open(SplashActivity.this, advertisementInfo, advertisementInfo.getTimelong());
                            finish();
                        } else {
                            goMainActivity();
                        }
                    } else {
                        startService(5);
                        goMainActivity();
                    }
                } catch (Exception e) {
                    // Any failure while reading or using the stored info falls back to the main
                    // screen.
                    Log.d("Exceptionasdf", "asdfasdfasdf");
                    startService(5);
                    goMainActivity();
                    e.printStackTrace();
                }
            }
        }, 1000);
    }

    public void goMainActivity() {
        if (!mainStarted) {
            mainStarted = true;
            Log.d("Exceptionasdf", "goMainActivity");
            Intent intent = new Intent(this, NewMainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Does nothing when offline; timelong is passed to AdvertisementService as an extra.
     */
    private void startService(int timelong) {
        Log.d("Exceptionasdf", "startService");
        if (DeviceUtils.netIsConnected(getApplicationContext())) {
            Intent intent = new Intent(this, AdvertisementService.class);
            intent.putExtra("timelong", timelong);
            startService(intent);
        }

    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d("Exceptionasdf", "onWindowFocusChanged");
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        Log.d("Exceptionasdf", "initData");
        Display display = getWindowManager().getDefaultDisplay();

        // Stores the default display size in MyApplication's static fields before navigation is
        // scheduled.
        int height = display.getHeight();
        int width = display.getWidth();
        MyApplication.windowHeight = height;
        MyApplication.windowWidth = width;
        setNoAdvertisement();


        // The token request is sent while the one-second navigation delay is still pending.
        mPresenter.getToken();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            // Drops pending run ticks; setting handler to null also stops a tick that is already
            // running, because run checks for null.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (run != null) {
            run = null;
        }
    }

    private void goMainActiviti() {
        startActivity(new Intent(this, NewMainActivity.class));
    }

    /**
     * Rotates one full turn and scales from 0 to 1 around the view's centre over one second, while
     * alpha fades in over two seconds; all three keep their end state, and the true flag makes
     * them share one interpolator.
     */
    private AnimationSet startAnim(RelativeLayout splashIv) {

        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setFillAfter(true);

        ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(1000);
        scale.setFillAfter(true);

        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(2000);
        alpha.setFillAfter(true);

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(rotate);
        set.addAnimation(scale);
        set.addAnimation(alpha);

        splashIv.startAnimation(set);
        return set;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {
        MvpUtils.startActivity(intent);
    }


    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Records whether an advertisement was loaded, and finishes at once if isLoadAnim is set.
     */
    public void setLoadAdvertisement(boolean loadAdvertisement) {
        this.loadAdvertisement = loadAdvertisement;
        if (isLoadAnim) {
            finish();
        }
    }

    /**
     * Replaces the content view with an empty full-screen RelativeLayout; setAdvertisementLayout
     * needs this first because it adds its view to advertisementLayout.
     */
    private void setLayout() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        advertisementLayout = new RelativeLayout(this);
        advertisementLayout.setLayoutParams(params);
        setContentView(advertisementLayout);
    }

    private ImageView setAdvertisementLayout() {

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView advertisementIV = new ImageView(this);
        advertisementIV.setLayoutParams(params);
        advertisementIV.setScaleType(ImageView.ScaleType.FIT_XY);
        advertisementLayout.addView(advertisementIV);

        return advertisementIV;
    }


    /**
     * Rounds the initial size up to a power of two when it is 8 or less, and up to a multiple of 8
     * above that. Example: 3 becomes 4, 8 stays 8, 9 becomes 16 and 17 becomes 24.
     */
    private int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels);

        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }

        return roundedSize;
    }

    /**
     * lowerBound is the smallest factor that keeps the pixel count within maxNumOfPixels, and
     * upperBound is the largest that keeps both sides at least minSideLength; -1 turns either
     * limit off. Example: a 4000x3000 image with a limit of 1000000 pixels gives ceil(sqrt(12)) =
     * 4, and a minimum side of 500 gives min(8, 6) = 6, so 6 is returned.
     */
    private int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;

        int lowerBound = (maxNumOfPixels == -1) ? 1 :
                (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 :
                (int) Math.min(Math.floor(w / minSideLength),
                        Math.floor(h / minSideLength));

        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound;
        }

        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

}
