/*
 * Fetches advertisement settings for the splash screen and caches the advertisement image on the
 * device before letting the splash activity move on. getAdvertisementInfo requests the info
 * through the app's repository manager, and both its success and error paths hand over to goMain
 * on a new thread. goMain downloads the image through getPic, which decodes it and has
 * storageImage write it as a PNG, then records the saved path and display time in SpUtil; an empty
 * image URL clears that record with an empty path and 0. Every path ends in goMainActiviti, which
 * sets the activity's load flag. The activity passed in must be a SplashActivity whose application
 * object is an App, since both are cast.
 */
package com.eltetor.app.mvp.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.eltetor.app.api.service.AdvertisementInfoService;
import com.eltetor.app.entity.AdvertisementInfo;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.mvp.ui.activity.SplashActivity;
import com.eltetor.app.utils.SpUtil;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SplashActivityModel{
    public void getAdvertisementInfo(final Activity context) {
        // Throws ClassCastException if the application object is not an App; the repository
        // manager and the error handler both come from its component.
        App myApplication = (App)context.getApplicationContext();
        IRepositoryManager manager = myApplication.getAppComponent().repositoryManager();//用于管理网络请求层,以及数据缓存层
        final RxErrorHandler errorHandler = myApplication.getAppComponent().rxErrorHandler();
        manager.obtainRetrofitService(AdvertisementInfoService.class)
                .getAdvertisementInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Entity<AdvertisementInfo>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(@NonNull Entity<AdvertisementInfo> advertisementInfoEntity) throws Exception {
                        // Unwraps the response to its result; RxJava 2 rejects a null item in
                        // just, so a null result becomes an error and ends in onError.
                        return Observable.just(advertisementInfoEntity.getResult());
                    }
                })
                .compose(RxUtils.<Object>rxSchedulerHelper())//compose简单地说就是对Obserible做一系列的变换，或者说别名模式
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object advertisementInfo) {
                        goMain(advertisementInfo,context);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Passing null makes goMain's getBurl call throw inside its try, and the
                        // catch there still sets the activity flag.
                        goMain(null,context);
                    }

                });
    }

    /**
     * 重新获取网络资源
     * @param o
     * @param context
     */
    private void goMain(final Object o, final Context context){
        // getPic uses OkHttp's blocking execute, so the download and the file write run on a fresh
        // thread instead of the subscriber's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisementInfo imgUrl = (AdvertisementInfo)o;
                    String burl = imgUrl.getBurl();
                    int timelong = imgUrl.getTimelong();
                    // Example: a burl of "" or null skips the download and stores an empty path
                    // with time 0, so no earlier image stays recorded.
                    if(!TextUtils.isEmpty(burl)){
                        getPic(burl,timelong,context);
                    }else{
                        SpUtil.getInstance(context).setAdvertisement("",0);
                    }
                    // Runs only after getPic returns, so the activity is flagged after the image
                    // and its path have been saved.
                    goMainActiviti((SplashActivity)context);
                } catch (Exception e) {
                    goMainActiviti((SplashActivity)context);
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 获取广告图片并保存在本地
     * @param imgUrl  图片地址
     * @param time 广告显示时间
     * @param context
     */
    private void getPic(String imgUrl, int time,Context context){
        try {
            OkHttpClient client = new OkHttpClient();           //声明客户端
            Request request = new Request.Builder().url(imgUrl).build();//实例请求
            // A failed connection throws here and is caught below, leaving the stored
            // advertisement record unchanged.
            Response response = client.newCall(request).execute();      //创建请求
            ResponseBody body = response.body();
            InputStream inputStream = body.byteStream();
            // decodeStream returns null for data it cannot decode; storageImage then fails on
            // compress and returns null, so no path is saved.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            String imagePath = storageImage(bitmap, context);
            if(null!=imagePath){
                SpUtil spUtil = SpUtil.getInstance(context);
                // The path and time are written only after the PNG has been fully written and the
                // stream closed.
                spUtil.setAdvertisement(imagePath,time);        //保存广告图地址
            }
        } catch (Exception e) {
            e.printStackTrace();
            goMainActiviti((SplashActivity)context);
        }
    }

    /**
     * 存储图片到本地
     *
     * @param bitmap
     * @param context
     * @return 返回存储地址
     */
    private String storageImage(Bitmap bitmap, Context context) {
        String imaUrl = null;
        try {
            String absolutePath = context.getFilesDir().getAbsolutePath();  //获取内部目录
            File dir = new File(absolutePath + "/advertisement");   //在内部目录创建该目录
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String absolutePath1 = dir.getAbsolutePath(); //获取内部目录绝对路径
            // The fixed file name means each download overwrites the previous image in place.
            imaUrl = absolutePath1 + "/advertisement.png";
            FileOutputStream fileOutputStream = new FileOutputStream(imaUrl);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);  //图片输出到内部存储上
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            goMainActiviti((SplashActivity)context);
            // Resets the path, which was set before the write began, so getPic does not record a
            // file that may be partial or missing.
            imaUrl = null;
        }
        return imaUrl;
    }

    /**
     * 主页进入
     */
    private void goMainActiviti(SplashActivity context){
        // Setting this flag is the only signal this model gives the activity; a null activity is
        // ignored.
        if(context!=null){
            context.setLoadAdvertisement(true);
        }

    }
}
