/*
 * Uploads one local video to Alibaba Cloud VOD and reports the result to a caller-supplied
 * callback. The constructor creates the VOD client, registers the callback field and sets 1 MiB
 * upload parts. uploadVideo shows a loading dialog whose dismissal clears the queue, and it queues
 * the file. It then asks the app server for an upload address and auth keyed by file name and
 * title. Only when that reply arrives is it stored in mVideoInfo and the client started.
 * onUploadStarted reads mVideoInfo to authorize the upload. Progress, success and failure then
 * update the dialog on the UI thread and notify the callback.
 */
package com.eltetor.app.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.eltetor.app.api.service.AppService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.VideoInfo;
import com.eltetor.app.view.SweetAlertDialog;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.utils.MvpUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 阿里云视频上传
 */
public class AliUploadVideo {

    private final VODUploadClientImpl vodUploadClient;
    private final AppComponent appComponent;
    private Activity mActivity;
    private VideoInfo mVideoInfo;
    /**
     * This callback is optional. The VOD callbacks check it for emptiness before calling it.
     */
    private final AliUploadVideoCallBack mAliUploadVideoCallBack;

    public AliUploadVideo(Activity context, AliUploadVideoCallBack aliUploadVideoCallBack) {
        this.mActivity = context;
        vodUploadClient = new VODUploadClientImpl(context.getApplicationContext());
        appComponent = MvpUtils.obtainAppComponentFromContext(context.getApplicationContext());
        // The callback field is assigned by its initializer, which Java runs before the
        // constructor body, so it is already set when init is called.
        vodUploadClient.init(VODUploadCallback);
        vodUploadClient.setPartSize(1024 * 1024L);
        mAliUploadVideoCallBack = aliUploadVideoCallBack;
    }

    /**
     * 1.上传视频
     */
    public void uploadVideo(String videoPath) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SweetAlertUtil.showLoading(mActivity);
            }
        });

        SweetAlertDialog dialog = SweetAlertUtil.getDialog();
        // Closing the loading dialog clears the client's file list, so dismissing it cancels the
        // pending upload.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stop();
            }
        });

        //添加文件
        vodUploadClient.addFile(videoPath, null);


        // The title is derived from the file name. For example, /sdcard/DCIM/clip.mp4 gives
        // uploadFileName clip.mp4 and mf[0] clip, and a random UUID is appended for uniqueness.
        // split takes a regex, so the dot matches any character.
        String[] split = videoPath.split("/");
        String uploadFileName = split[split.length - 1];

        String[] mf=uploadFileName.split(".mp4");

        String title = mf[0]+UUID.randomUUID();
        // There is no observeOn, so onNext runs on an io thread and starts the upload from there.
        appComponent.repositoryManager().obtainRetrofitService(AppService.class)
                .getAliYunAddress(uploadFileName,title)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Entity<VideoInfo>, ObservableSource<VideoInfo>>() {
                    @Override
                    public ObservableSource<VideoInfo> apply(Entity<VideoInfo> videoInfoEntity) throws Exception {
                        return Observable.just(videoInfoEntity.getResult());
                    }
                })
                .subscribe(new ErrorHandleSubscriber<VideoInfo>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(VideoInfo videoInfo) {
                        // The address must be stored before start, because onUploadStarted reads
                        // mVideoInfo to supply auth and address to the client.
                        mVideoInfo = videoInfo;
                        vodUploadClient.start();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        SweetAlertUtil.error();
                    }
                });
    }

    /**
     * 2.停止上传
     */
    public void stop() {
        try {
            vodUploadClient.clearFiles();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface AliUploadVideoCallBack {
        /**
         * success reports whether the VOD upload finished. videoInfo is the server reply stored
         * before the upload started.
         */
        void onUploadFinsh(boolean success, VideoInfo videoInfo);
    }


    private VODUploadCallback VODUploadCallback = new VODUploadCallback() {
        @Override
        public void onUploadSucceed(UploadFileInfo info) {
            if (!EmptyUtil.isEmpty(mAliUploadVideoCallBack))
                mAliUploadVideoCallBack.onUploadFinsh(true, mVideoInfo);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SweetAlertUtil.dissmiss();
                }
            });
        }

        @Override
        public void onUploadFailed(UploadFileInfo info, String code, String message) {
            Log.e("message", message);
            if (!EmptyUtil.isEmpty(mAliUploadVideoCallBack))
                mAliUploadVideoCallBack.onUploadFinsh(false, mVideoInfo);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SweetAlertUtil.error();
                }
            });
        }

        @Override
        public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
            // Percent uploaded as an integer. For example, 3 MiB of 4 MiB gives 0.75 × 100 = 75.
            // Float division avoids the result that long division would truncate to 0.
            int progress = (int) ((Float.valueOf(uploadedSize) / Float.valueOf(totalSize)) * 100);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SweetAlertUtil.setDialogProgress(progress);
                }
            });
        }

        @Override
        public void onUploadTokenExpired() {
        }

        @Override
        public void onUploadRetry(String s, String message) {
        }

        @Override
        public void onUploadRetryResume() {
        }

        @Override
        public void onUploadStarted(UploadFileInfo uploadFileInfo) {
            // Each queued file is given the auth and address that the app server returned for this
            // upload.
            vodUploadClient.setUploadAuthAndAddress(uploadFileInfo, mVideoInfo.getUploadAuth(), mVideoInfo.getUploadAddress());
        }
    };


}
