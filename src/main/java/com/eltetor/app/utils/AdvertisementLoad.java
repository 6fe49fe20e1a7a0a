/*
 * Fetches the current advert from the server and caches its picture or video file on local
 * storage. The constructor starts the request at once. A new advert goes to
 * getAdvertisementContent, which skips the download when the stored advert has the same aid.
 * Otherwise it builds a fresh file path with getUrl, which first empties the advert directory, and
 * downloads into it. When the download completes, the local path and the advert record are written
 * under NAME_ADVERT through FileUtils. A failed request keeps the stored record but blanks its
 * three URL fields, so no earlier local file path stays in it.
 */
package com.eltetor.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.eltetor.app.MyApplication;
import com.eltetor.app.api.service.AdvertisementInfoService;
import com.eltetor.app.entity.AdvertisementInfo;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.utils.download.DownLoadObserver;
import com.eltetor.app.utils.download.DownloadInfo;
import com.eltetor.app.utils.download.DownloadManager;
import com.eltetor.app.view.NetImageUrlUtil;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

public class AdvertisementLoad {


    /**
     * This must be a Context that implements App, because getAdvertisementInfo casts it to reach
     * the app component.
     */
    private Context context;

    public static final String NAME_ADVERT = "AdvertisementInfo";

    public AdvertisementLoad(Context context) {
        this.context = context;
        // Building the object starts the network request, so no separate call is needed to begin
        // loading.
        getAdvertisementInfo();
    }


    /**
     * Runs the task on a new unpooled thread each time; the helper download method uses this for
     * its blocking OkHttp call.
     */
    private void sonThread(Runnable runnable) {
        new Thread(runnable).start();
    }

    /**
     * 获取广告信息
     */
    public void getAdvertisementInfo() {
        // This throws ClassCastException unless the context passed in is the App-implementing
        // application object.
        App appComponent = (App) context;

        IRepositoryManager iRepositoryManager = appComponent
                .getAppComponent()
                .repositoryManager();

        RxErrorHandler rxErrorHandler = appComponent.getAppComponent().rxErrorHandler();

        // The request is subscribed on the io scheduler and delivered on the main thread, so
        // onNext and onError below run on the UI thread.
        iRepositoryManager
                .obtainRetrofitService(AdvertisementInfoService.class)
                .getAdvertisementInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Entity<AdvertisementInfo>, ObservableSource<AdvertisementInfo>>() {
                    @Override
                    public ObservableSource<AdvertisementInfo> apply(Entity<AdvertisementInfo> advertisementInfoEntity) throws Exception {
                        // Unwraps the server envelope so that the subscriber receives the
                        // AdvertisementInfo itself.
                        return Observable.just(advertisementInfoEntity.getResult());
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<Object>(rxErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The subscriber is typed as Object, so getAdvertisementContent casts the
                        // value back to AdvertisementInfo.
                        getAdvertisementContent(o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On a failed request, the cached record keeps its other fields but loses
                        // picUrl, mp4Url and burl, and is written back. A read or write failure
                        // here is only printed.
                        try {
                            AdvertisementInfo avi = FileUtils
                                    .fileToBean(context, AdvertisementInfo.class, NAME_ADVERT);
                            if (avi != null) {
                                avi.setPicUrl("");
                                avi.setMp4Url("");
                                avi.setBurl("");
                                FileUtils
                                        .beanToFile(context, NAME_ADVERT, avi);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void getAdvertisementContent(Object o) {
        AdvertisementInfo newResult = (AdvertisementInfo) o;
        if (newResult != null) {
            try {
                AdvertisementInfo oldResult = FileUtils
                        .fileToBean(context, AdvertisementInfo.class, NAME_ADVERT);
                // Same aid as the stored advert means the cached file is current, so no download
                // is made. If reading the stored record throws, the exception is printed and the
                // download goes ahead.
                if (oldResult != null && (newResult != null) && (newResult.getAid().equals(oldResult.getAid()))) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String url = null;
            // Btype 0 is a picture sized for the screen. Any other btype downloads the advert's own
            // video URL.
            if (newResult.getBtype() == 0) {
                url = NetImageUrlUtil.getNetUrl(newResult.getI2400_2526(), newResult.getI2400_3060(), newResult.getI720_980(), newResult.getI1080_1738());
            } else {
                url = newResult.getVurl();
            }

            if (!TextUtils.isEmpty(url)) {
                // getUrl deletes every file in the advert directory before returning the new path,
                // so the previous cached file is gone before the new one arrives.
                String url1 = getUrl(NAME_ADVERT, context);
                DownloadManager.getInstance().download(new File(url1), url, new DownLoadObserver() {
                    @Override
                    public void onNext(DownloadInfo value) {
                        super.onNext(value);
                    }

                    @Override
                    public void onComplete() {
                        // downloadInfo is the observer's own field and is not declared in this
                        // file. The record is saved only when it is non-null.
                        if (downloadInfo != null) {
                            if (newResult.getBtype() == 0) {
                                // The local file path replaces the remote URL in the field that
                                // matches the btype. The whole record is then persisted, so the
                                // next run's aid check sees this advert.
                                newResult.setPicUrl(url1);
                            } else {
                                newResult.setMp4Url(url1);
                            }
                            FileUtils.beanToFile(context, NAME_ADVERT, newResult);
                            ToastUtil.showLongText("广告下载完成  ：" + downloadInfo.getFileName());
                        }
                    }
                });
            }
        }
    }

    /**
     * 下载广告容器
     */
    private void download(final String url, final boolean isPic, final AdvertisementInfo result) {
        // Blocks on an OkHttp GET inside a new thread. For btype 0 it first writes the raw bytes
        // to a file and decodes and crops them with getBitmap. It then takes a fresh path, which
        // deletes that raw file, and writes the cropped image there as PNG. Any other btype
        // streams the body straight to the file. Every exception is printed and not passed on.
        sonThread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient client = new OkHttpClient();//创建OKHttpClient对象
                    Request request = new Request.Builder()
                            .url(url)//请求接口。如果需要传参拼接到接口后面。
                            .build();//创建Request 对象
                    ResponseBody body = client.newCall(request).execute().body();

                    InputStream is = body.byteStream();


                    String url1 = getUrl(NAME_ADVERT, context);
                    if (result.getBtype() == 0) {

                        inputstreamToFile(is, url1, result, body);

                        Bitmap bitmap = getBitmap(url1);
                        // The bitmap is already decoded into memory, so the directory can be
                        // cleared here and the raw file deleted.
                        url1 = getUrl(NAME_ADVERT, context);

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        InputStream sbs = new ByteArrayInputStream(baos.toByteArray());

                        result.setPicUrl(url1);
                        inputstreamToFile(sbs, url1, result, body);
                    } else {
                        result.setMp4Url(url1);
                        inputstreamToFile(is, url1, result, body);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * 根据手机屏幕压缩
     *
     * @param path 压缩地址
     * @return bitmap
     */
    private Bitmap getBitmap(String path) {
        String proportion = NetImageUrlUtil.getProportion();
        float topViewHeight = NetImageUrlUtil.getAHeights(proportion);
        float topViewWidth = MyApplication.windowWidth;

        BitmapFactory.Options fBmpOpt = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight, without allocating pixels. The full
        // bitmap is decoded on the next statement.
        fBmpOpt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, fBmpOpt);

        //原图
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        Bitmap newBitmap = null;

        //定义缩放比例
        float multipleWidth = fBmpOpt.outWidth / topViewWidth;
        float multipleHeight = fBmpOpt.outHeight / topViewHeight;

        //修改竖图
        if (fBmpOpt.outHeight / multipleWidth > topViewHeight) {
            //缩放后高度高于控件高度，以超出部分的一半作为裁剪起点
            float w = fBmpOpt.outHeight / multipleWidth - topViewHeight;
            float h = w / 2;

            newBitmap = Bitmap.createBitmap(bitmap, 0, (int) h,
                    fBmpOpt.outWidth, (int) (fBmpOpt.outHeight - fBmpOpt.outHeight / multipleWidth),
                    null, false);

        }
        //修改横图
        else if (fBmpOpt.outWidth / multipleHeight > topViewWidth) {
            //缩放后宽度大于控件宽度，以超出部分的一半作为裁剪起点
            float w = fBmpOpt.outWidth / multipleHeight - topViewWidth;
            float h = w / 2;

            newBitmap = Bitmap.createBitmap(bitmap, (int) h, 0,
                    (int) (fBmpOpt.outWidth - fBmpOpt.outWidth / multipleHeight), fBmpOpt.outHeight
                    , null, false);

        } else {
            // The image already fits both dimensions, so the original bitmap is returned
            // uncropped.
            newBitmap = bitmap;
        }

        return newBitmap;
    }

    /**
     * Copies the stream into the file at url in 8 KiB chunks. It persists result under NAME_ADVERT
     * only after the whole copy succeeds. An IOException is printed and swallowed, while other
     * exceptions reach the caller. Both streams are closed in the finally block whatever the
     * outcome.
     */
    public void inputstreamToFile(InputStream ins, String url, AdvertisementInfo result, ResponseBody body) throws Exception {
        OutputStream os = null;
        try {
            os = new FileOutputStream(url);
            int bytesRead = 0;
            //已读取的字节
            long currentByte = 0;
            //文件的总长度
            long contentLength = body.contentLength();
            byte[] buffer = new byte[8 * 1024];
            while ((bytesRead = ins.read(buffer, 0, 8 * 1024)) != -1) {
                os.write(buffer, 0, bytesRead);
                currentByte += bytesRead;

                //当前下载进度
                int progress = (int) ((currentByte * 1.0f / contentLength) * 100);
            }
            FileUtils
                    .beanToFile(context, NAME_ADVERT, result);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            os.close();
            ins.close();
        }
    }

    /**
     * 清空广告目录后生成带时间戳的广告文件路径
     */
    private String getUrl(String name, Context context) {
        // Paths take the form <filesDir>/advertisement/AdvertisementInfo<currentTimeMillis>. The
        // timestamp gives each download a name unlike the one just deleted.
        String path = context.getFilesDir().getAbsolutePath();
        File file = new File(path + "/advertisement");
        if (!file.exists()) {
            file.mkdirs();
        }
        deleteFile(file);
        return file.getAbsolutePath() + "/" + name + System.currentTimeMillis();
    }

    /**
     * Deletes only the direct children of the directory. A subdirectory that is not empty is left
     * in place, because File.delete fails on it.
     */
    private void deleteFile(File file) {
        if (file.isDirectory()) {
            String[] children = file.list();
            if (children != null && children.length > 0) {
                for (String aChildren : children) {
                    File advertisement = new File(file, aChildren);
                    advertisement.delete();
                    Log.e("", "");
                }
            }
        }
    }

}
