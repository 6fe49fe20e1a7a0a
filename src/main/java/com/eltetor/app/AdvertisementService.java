/*
 * Fetches advertisement and app-update data and caches each as a bean file named by NAME_ADVERT or
 * NAME_VERSIONINFO. onStartCommand schedules only the advertisement request.
 * getAdvertisementContent checks its result against the cached aid, picks an image URL by screen
 * ratio and hands it to download, which saves the file and records its path in the bean.
 * getAppVersionInfo either reuses a stored APK or calls downloadApk, and only an APK signed like
 * the installed package leads to an EventBus event: code 113 directly, or code 112 through
 * handler. The static apkUrl and the avi field must be set before handler gets message 0.
 */
package com.eltetor.app;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.luck.picture.lib.entity.EventEntity;
import com.eltetor.app.api.Api;
import com.eltetor.app.api.service.AdvertisementInfoService;
import com.eltetor.app.api.service.AppService;
import com.eltetor.app.entity.AdvertisementInfo;
import com.eltetor.app.entity.AppVersionInfo;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.utils.FileUtils;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.simple.eventbus.EventBus;

public class AdvertisementService extends Service {
    /**
     * Name of the cached AdvertisementInfo bean file, and also the file name that download gives
     * the ad media inside the advertisement directory.
     */
    public static String NAME_ADVERT = "AdvertisementInfo";
    /**
     * Name of the cached AppVersionInfo bean file; getAppVersionInfo reads its check flag and
     * deletes it when a request fails.
     */
    public static String NAME_VERSIONINFO = "VersionInfo";
    //安装包存储路径
    public static String apkUrl;
    //更新版本信息
    public AppVersionInfo avi;
    /**
     * The handler is created with the service, so it posts to the looper of the thread that
     * constructs the service. Message 0 carries no data, so handleMessage relies on avi already
     * being set and non-null, because showUpdateDialog reads its update log.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showUpdateDialog(avi);
        }
    };
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int timelong=0;
        if(intent!=null) {
            timelong = intent.getIntExtra("timelong", 0);
        }
        // A missing extra or 0 gives 5000 ms; otherwise seconds become milliseconds plus 2000, so
        // timelong 3 waits 3*1000+2000 = 5000 ms and timelong 10 waits 12000 ms.
        if(timelong==0){
            timelong=5000;
        }else{
            timelong=timelong * 1000+2000;//秒转毫秒
        }
        // This Handler is tied to the thread running onStartCommand, so the fetch starts there
        // after the delay. Every start command schedules one more fetch, and an exception thrown
        // while starting it is printed instead of escaping the Runnable.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    getAdvertisementInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        },timelong);


        ActivityManager myManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(Integer.MAX_VALUE);
        for (int i = 0; i < runningService.size(); i++) {
            if (("com.eltetor.app.AdvertisementService").equals(runningService.get(i).service.getClassName())) {
                Log.d("vc","");
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 显示更新对话框
     */
    private void showUpdateDialog(AppVersionInfo avi) {
        // Event code 112 carries the static apkUrl rather than a path taken from avi, along with
        // the update log.
        EventBus.getDefault().post(new EventEntity(112,apkUrl,avi.getUpdatelog()));
    }


    /**
     * Requests version info and acts on it in onNext. A compelled update downloads at once;
     * otherwise the cached NAME_VERSIONINFO bean decides whether a stored APK is offered, a new
     * one is fetched, or nothing happens.
     */
    public void getAppVersionInfo(String osname, int versionCode) {
        // In test mode the request goes out with osname "text", whatever the caller passed.
        if(Api.isTest) {
            osname="text";
        }
        App appComponent = (App) getApplicationContext();
        IRepositoryManager mRepositoryManager = appComponent.getAppComponent().repositoryManager();
        RxErrorHandler mErrorHandler = appComponent.getAppComponent().rxErrorHandler();
        // observeOn comes before flatMap, so unwrapping and all subscriber callbacks run on the
        // main thread, while subscribeOn puts the request itself on the io scheduler.
        mRepositoryManager.obtainRetrofitService(AppService.class)
                .getAppVersionInfo(osname, versionCode)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Entity<AppVersionInfo>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Entity<AppVersionInfo> advertisementInfoEntity) throws Exception {
                        // RxJava 2 rejects a null item in Observable.just, so a null result is
                        // thrown here and reaches onError rather than onNext.
                        return Observable.just(advertisementInfoEntity.getResult());
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        try {
                            if(o!=null){
                                AppVersionInfo newAvi = (AppVersionInfo) o;
                                if(newAvi!=null) {
                                    if(Api.isTest){
                                        // Test mode replaces the server download URL with a fixed
                                        // test address before any download starts.
                                        newAvi.setDownurl("http://static.example/apk/test/app.apk");
                                    }
                                    //新版本如果需要强制更新则下载完立即弹出对话窗
                                    if(newAvi.isCompel()) {
                                        // A compelled update ignores the cached bean and goes
                                        // straight to downloadApk, which posts code 113 once a
                                        // verified APK exists.
                                        downloadApk(newAvi,true);
                                    }else {
                                        //解析
                                        AppVersionInfo oldAvi = FileUtils.fileToBean(AdvertisementService.this, AppVersionInfo.class, NAME_VERSIONINFO);
                                        // With no cached bean, the new info is saved before the
                                        // download, so the next check takes the cached path even
                                        // if this download fails.
                                        if(oldAvi==null){
                                            FileUtils.beanToFile(AdvertisementService.this, NAME_VERSIONINFO, newAvi);
                                            downloadApk(newAvi,false);
                                        }else{
                                            // Only an unchecked cached bean leads anywhere; when
                                            // isCheck is true, the new info is neither saved nor
                                            // acted on.
                                            if(!oldAvi.isCheck()){
                                                File file = getApkUrl(AdvertisementService.this);
                                                //文件已存在则直接提示更新
                                                long size=file.length();
                                                apkUrl=file.getAbsolutePath();
                                                // Reuse needs more than 10*1024 = 10240 bytes plus a
                                                // matching signature. The empty placeholder that
                                                // getApkUrl may create fails the size test and
                                                // triggers a download.
                                                if(size > 10 * 1024 && isSignedLikeThisApp(file)) {
                                                    setAvi(newAvi);
                                                    handler.sendEmptyMessage(0);
                                                }else{
                                                    downloadApk(newAvi,false);
                                                }
                                            }
                                        }
                                    }

                                }
                            }else{
                                // An empty result removes both the stored APK and the cached
                                // version bean.
                                File file = getApkUrl(AdvertisementService.this);
                                file.delete();
                                FileUtils.deleteFile(AdvertisementService.this,NAME_VERSIONINFO);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        try {
                            // storagePath returns the stored APK file, so deleting it leaves no APK
                            // at that location.
                            File file = storagePath();
                            file.delete();
                            // Deleting the version bean too makes the next check start from the
                            // no-cache branch.
                            FileUtils.deleteFile(AdvertisementService.this,NAME_VERSIONINFO);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    //广告获取后rxjava处理回调数据
    public void getAdvertisementInfo() {
        App appComponent = (App) getApplicationContext();
        IRepositoryManager mRepositoryManager = appComponent.getAppComponent().repositoryManager();
        RxErrorHandler mErrorHandler = appComponent.getAppComponent().rxErrorHandler();
        // Threading matches getAppVersionInfo: the request runs on io, while unwrapping and
        // callbacks run on the main thread.
        mRepositoryManager.obtainRetrofitService(AdvertisementInfoService.class)
                .getAdvertisementInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Entity<AdvertisementInfo>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Entity<AdvertisementInfo> advertisementInfoEntity) throws Exception {
                        return Observable.just(advertisementInfoEntity.getResult());
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        getAdvertisementContent(o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        try {
                            // A failed request keeps the cached bean but blanks picUrl and burl
                            // and writes it back, so its aid is still treated as already handled
                            // on the next success.
                            AdvertisementInfo avi = FileUtils.fileToBean(AdvertisementService.this, AdvertisementInfo.class, NAME_ADVERT);
                            if(avi!=null){
                                avi.setPicUrl("");
                                avi.setBurl("");
                                FileUtils.beanToFile(AdvertisementService.this, NAME_ADVERT, avi);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Runs on the main thread from onNext; saving and URL choice happen here, while the transfer
     * runs on its own thread in download.
     */
    private void getAdvertisementContent(Object o) {
        //解析
        AdvertisementInfo newResult = (AdvertisementInfo) o;
        if (newResult != null) {
            try {
                // If reading the cached bean or comparing aids throws, the exception is printed
                // and the result is treated as new.
                AdvertisementInfo oldResult = FileUtils.fileToBean(AdvertisementService.this, AdvertisementInfo.class, NAME_ADVERT);
                // The same aid as the cached bean means nothing is saved or downloaded.
                if(oldResult!=null&&newResult!=null&&newResult.getAid().equals(oldResult.getAid())){
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The bean is saved before the image arrives; download rewrites it with the local path
            // once the file is written.
            FileUtils.beanToFile(this, NAME_ADVERT, newResult);
            // Height is passed first. A 1920x1080 window reduces by 120 to "16:9" and picks
            // getI720_980; 2160x1080 gives "2:1" and getI1080_1738; any ratio not listed falls to
            // the default.
            String type=getProportion(MyApplication.windowHeight,MyApplication.windowWidth);
            String url="";
            switch (type){
                case "4:3":url=newResult.getI2400_2526();break;
                case "5:3":url=newResult.getI720_980();break;
                case "16:9":url=newResult.getI720_980();break;
                case "15:9":url=newResult.getI720_980();break;
                case "5:4":url=newResult.getI2400_2526();break;
                case "25:16":url=newResult.getI720_980();break;
                case "19:12":url=newResult.getI2400_3060();break;
                case "8:5":url=newResult.getI2400_3060();break;
                case "2:1":url=newResult.getI1080_1738();break;
                default:url=newResult.getI720_980();break;
            }
            // An empty URL leaves the bean saved without a local image.
            if(!TextUtils.isEmpty(url)) {
                download(url, true, newResult);
            }

        }
    }

    /**
     * Returns true when width/height lies outside 0.45 to 0.55: 1080/1920 = 0.5625 gives true,
     * 1080/2160 = 0.5 gives false, and both bounds themselves give false.
     */
    public boolean isSquareScreen(float h, float w) {
        float a = w / h;
        if (a > 0.55 || a < 0.45) {
            return true;
        }
        return false;
    }

    /**
     * Finds the greatest common divisor by counting down from the smaller side, then divides both
     * sides by it, keeping height first. For 1280x800 the loop stops at 160 and returns "8:5".
     */
    private String getProportion(int h, int w) {
        int r = 0, a = h, b = w;
        if (a < b) {
            r = a;
        } else {
            r = b;
        }
        // For positive sides the loop ends by r = 1 at the latest, since 1 divides everything.
        while (r >= 1) {
            if ((a % r == 0) && (b % r == 0)) {
                break;
            }
            r--;
        }
        String s = a / r + ":" + b / r;
        return s;
    }

    public void setAvi(AppVersionInfo avi) {
        this.avi = avi;
    }

    /**
     * Stores avi at once, then does the file work on a new thread; isCompel chooses between
     * posting code 113 from that thread and sending message 0 to handler.
     */
    private void downloadApk(AppVersionInfo avi,boolean isCompel){
        this.avi=avi;
        //启子线程下载安装包并保存
        sonThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //创建文件
                    File file = getApkUrl(AdvertisementService.this);
                    //文件已存在则直接提示更新
                    long size=file.length();
                    // The reuse threshold here is 10*1000 = 10000 bytes, together with the
                    // signature check.
                    if(size > 10 * 1000 && isSignedLikeThisApp(file)) {
                        if(isCompel) {
                            EventBus.getDefault().post(new EventEntity(113, file.getAbsolutePath(), null));
                        }else{
                            handler.sendEmptyMessage(0);
                        }
                    }else {
                        // The request runs synchronously on this worker thread, and the body is
                        // streamed into the APK file, replacing its contents.
                        OkHttpClient client = new OkHttpClient();
                        Request request = new Request.Builder().url(avi.getDownurl()).build();
                        Response response = client.newCall(request).execute();
                        ResponseBody body = response.body();
                        InputStream in = body.byteStream();
                        File file2 = getApkUrl(AdvertisementService.this);
                        apkUrl = file2.getAbsolutePath();
                        avi.setApkUrl(apkUrl);
                        // inputstreamToFile swallows IOException, so a failed or partial copy is
                        // caught only by this signature check, which deletes the file and ends
                        // without any event.
                        inputstreamToFile(in, apkUrl);
                        if (!isSignedLikeThisApp(file2)) {
                            file2.delete();
                            return;
                        }
                        // The bean is written only after verification and carries the APK path set
                        // by setApkUrl.
                        FileUtils.beanToFile(AdvertisementService.this, NAME_VERSIONINFO, avi);
                        setAvi(avi);
                        if (isCompel) {
                            EventBus.getDefault().post(new EventEntity(113, apkUrl, null));
                        } else {
                            handler.sendEmptyMessage(0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * isPic picks whether the local path goes to picUrl or mp4Url. Both use the same file name,
     * NAME_ADVERT, in the advertisement directory, so each download replaces the last one.
     */
    private void download(String url,boolean isPic,AdvertisementInfo result) {
        //启子线程获取图片并保存
        sonThread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient client = new OkHttpClient();
                    Request request = new Request.Builder().url(url).build();
                    Response response = client.newCall(request).execute();
                    ResponseBody body = response.body();
                    InputStream in = body.byteStream();
                    if(isPic) {
                        String picUrl = getUrl(NAME_ADVERT,AdvertisementService.this);
                        inputstreamToFile(in, picUrl);
                        result.setPicUrl(picUrl);
                    }else{
                        String mp4Url = getUrl(NAME_ADVERT,AdvertisementService.this);
                        inputstreamToFile(in, mp4Url);
                        result.setMp4Url(mp4Url);
                    }
                    // Writes the whole result object, replacing any NAME_ADVERT bean saved in the
                    // meantime.
                    FileUtils.beanToFile(AdvertisementService.this, NAME_ADVERT, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //输入流转文件
    public void inputstreamToFile(InputStream ins, String url) {
        try {
            OutputStream os = new FileOutputStream(url);
            int bytesRead = 0;
            byte[] buffer = new byte[8192];
            while ((bytesRead = ins.read(buffer, 0, 8192)) != -1) {
                os.write(buffer, 0, bytesRead);
            }
            os.close();
            ins.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //安装包存储文件
    private File storagePath(){
        String path;
        if(Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)){
            path=Environment.getExternalStorageDirectory() + File.separator + "TTZX" + File.separator;
        }else {
            path=Environment.getRootDirectory()+File.separator;
        }
        File file=new File(path);
        if(!file.exists()){
            file.mkdirs();
        }
        String fileName =path+ "tiantianzaixian.apk";
        File myCaptureFile = new File(fileName);
        try {
            if(!myCaptureFile.exists()){
                myCaptureFile.createNewFile();
            }
            // chmod 644 gives the owner read-write access and everyone else read access; the
            // process is started but not waited for.
            ProcessBuilder builder = new ProcessBuilder("chmod", "644", myCaptureFile.getPath());
            builder.start();
        }catch (IOException e) {
            e.printStackTrace();
        }
        return myCaptureFile;
    }
    //图片保存为文件
    private String inputstreamToImage(Bitmap bitmap,Context context) {
        String imaUrl;
        try {
            imaUrl = getUrl("advertisement",context);
            FileOutputStream fileOutputStream = new FileOutputStream(imaUrl);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (Exception e) {
            imaUrl = null;
            e.printStackTrace();
        }
        return imaUrl;
    }

    /**
     * Each call starts a fresh unpooled thread that nothing tracks or stops.
     */
    private void sonThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Returns false when the archive can't be parsed, has no signatures, declares another package
     * name, or anything throws. Otherwise it returns true only if the signature arrays match the
     * installed package's element by element, in order.
     */
    private boolean isSignedLikeThisApp(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Falls back to tiantianzaixian.apk in the internal files directory only when the file from
     * storagePath does not exist, for example when it could not be created there.
     */
    private File getApkUrl(Context context){
        File file=storagePath();
        if(!file.exists()) {
            String fileName = context.getFilesDir().getAbsolutePath();
            file = new File(fileName + File.separator + "tiantianzaixian.apk");
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                ProcessBuilder builder = new ProcessBuilder("chmod", "644", file.getPath());
                builder.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }
    /**
     * Creates the advertisement directory under the files directory if needed and returns the path
     * for name inside it; the file itself is not created.
     */
    private String getUrl(String name,Context context) {
        String fi = context.getFilesDir().getAbsolutePath();
        fi += "/advertisement";
        File file = new File(fi);
        if (!file.exists()) {
            file.mkdirs();
        }
        fi = file.getAbsolutePath() + "/" + name;
        return fi;
    }
}
