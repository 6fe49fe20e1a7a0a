/*
 * Splash screen that shows a stored advertisement, a video or a picture, or no advertisement at
 * all. It also starts AdvertisementService unless that service is already running, then opens
 * NewMainActivity. Two flags gate leaving: isEffectCompletion is set through the SplashLayout
 * listener, and isServiceCompletion is set by handler after the service check.
 * noAdvertisementCallback moves on only when both are true. The running-service scan happens on a
 * worker thread and reports back through handler.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eltetor.app.AdvertisementService;
import com.eltetor.app.MyApplication;
import com.eltetor.app.di.component.DaggerNewSplashComponent;
import com.eltetor.app.di.module.NewSplashModule;
import com.eltetor.app.entity.AdvertisementInfo;
import com.eltetor.app.mvp.contract.NewSplashContract;
import com.eltetor.app.mvp.presenter.NewSplashPresenter;
import com.eltetor.app.utils.FileUtils;
import com.eltetor.app.view.SplashLayout;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.utils.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

@Deprecated
public class NewSplashActivity extends BaseActivity<NewSplashPresenter> implements NewSplashContract.View, SplashLayout.SplashLayoutListener {

    private SplashLayout splashLayout;
    //是否过场动画完成
    private boolean isEffectCompletion;
    //是否服务已运行
    private boolean isServiceCompletion;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNewSplashComponent.builder()
                .appComponent(appComponent)
                .newSplashModule(new NewSplashModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Screen size goes into static MyApplication fields for later sizing, such as
        // NewOrderManagementActivity's pay dialog; initData sets a code-built SplashLayout as the
        // content instead of a layout id.
        Display dd = getWindowManager().getDefaultDisplay();
        MyApplication.windowHeight = dd.getHeight();
        MyApplication.windowWidth = dd.getWidth();

        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        splashLayout = new SplashLayout(this);
        splashLayout.setSplashLayoutListener(this);
        setContentView(splashLayout);

    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // A video URL takes priority over a picture; either one plays and starts the service with
        // the ad's duration, then returns. Otherwise the duration is the ad's, or 5 with no saved
        // ad, and a token is requested. Any exception, such as an end time not in the yyyy-MM-dd
        // HH:mm:ss format, falls back to 5.
        try {
            AdvertisementInfo aif = FileUtils.fileToBean(this, AdvertisementInfo.class, "AdvertisementInfo");
            if (aif != null) {

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = formatter.parse(aif.getEndtime());
                long endTime = date.getTime();
                long currentTimeMillis = System.currentTimeMillis();
                String mp4Url = aif.getMp4Url();
                if (!TextUtils.isEmpty(mp4Url)) {
                    splashLayout.playAdvertisement(mp4Url, true, aif.getTimelong());
                    startService(aif.getTimelong());
                    return;
                }

                String picUrl = aif.getPicUrl();
                if (!TextUtils.isEmpty(picUrl)) {
                    splashLayout.playAdvertisement(picUrl, false, aif.getTimelong());
                    startService(aif.getTimelong());
                    return;
                }
            }
            int timelong;
            if (aif == null) {
                timelong = 5;
            } else {
                timelong = aif.getTimelong();
            }
            startService(timelong);
            mPresenter.getToken();
            splashLayout.setNoAdvertisement();


        } catch (Exception e) {
            e.printStackTrace();
            startService(5);
            mPresenter.getToken();
            splashLayout.setNoAdvertisement();
        }
    }

    private void startService(int timelong) {
        final ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        // Scans running services off the main thread. Message 0 carries timelong to the handler
        // when the service is not already running, message 1 otherwise.
        new Thread(new Runnable() {
            public void run() {
                boolean running = isServiceRunning(manager);
                // The field is copied to a local because onDestroy sets it to null; the check
                // stops posting after the activity is destroyed.
                Handler h = handler;
                if (h != null) {
                    Message msg = h.obtainMessage();
                    msg.what = running ? 1 : 0;
                    msg.obj = timelong;
                    h.sendMessage(msg);
                }
            }
        }).start();
    }

    private boolean isServiceRunning(ActivityManager manager) {
        // Integer.MAX_VALUE asks for every running service, and a match is by exact class name.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("com.eltetor.app.AdvertisementService".equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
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
    }

    @Override
    public void killMyself() {
    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The service starts only when it is not already running (what 0) and the network is
            // connected. Either way the service step counts as done, and leaving is attempted.
            if (msg.what == 0 && DeviceUtils.netIsConnected(getApplicationContext())) {
                Intent intent = new Intent(NewSplashActivity.this, AdvertisementService.class);
                intent.putExtra("timelong", (int) msg.obj);
                startService(intent);
            }
            isServiceCompletion = true;
            noAdvertisementCallback();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            // Dropping queued messages and nulling the field keeps a late worker-thread result
            // from reaching a destroyed activity.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (splashLayout != null) {
            splashLayout.onDestroy();
            splashLayout = null;
        }
    }

    @Override
    public void setEffectCompletion(boolean effectCompletion) {
        isEffectCompletion = effectCompletion;
    }

    @Override
    public void noAdvertisementCallback() {
        // Both flags must be set. If the effect ends first nothing happens, and the handler's
        // later call opens the main screen; finish() removes the splash from the back stack.
        if (isEffectCompletion && isServiceCompletion) {
            Intent intent = new Intent(this, NewMainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
