// Stand-in for the not-served service SDK Aliyun VOD upload (com.alibaba.sdk.android.vod.upload): sends nothing to a cloud. start() goes through the queued files on a worker thread: onUploadStarted (where the app attaches its upload auth and address), then reads the file part by part with onUploadProgress, then onUploadSucceed; a missing auth/address or an unreadable file gives onUploadFailed; clearFiles stops it.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class VODUploadClientImpl {

    private final List<UploadFileInfo> files = new CopyOnWriteArrayList<>();
    /** Files that received an upload auth and address. */
    private final Map<UploadFileInfo, Boolean> authorized = new ConcurrentHashMap<>();
    private VODUploadCallback callback;
    private long partSize = 1024 * 1024;

    public VODUploadClientImpl(Context context) {
    }

    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    public void setPartSize(long partSize) {
        this.partSize = partSize;
    }

    public void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
    }

    public void clearFiles() {
        files.clear();
    }

    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        if (!TextUtils.isEmpty(uploadAuth) && !TextUtils.isEmpty(uploadAddress)) authorized.put(info, Boolean.TRUE);
    }

    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!files.isEmpty()) {
                    UploadFileInfo info;
                    try {
                        info = files.get(0);
                    } catch (IndexOutOfBoundsException cleared) {
                        return;
                    }
                    upload(info);
                    files.remove(info);
                    authorized.remove(info);
                }
            }
        }, "vod-upload").start();
    }

    private void upload(UploadFileInfo info) {
        callback.onUploadStarted(info);
        if (!authorized.containsKey(info)) {
            callback.onUploadFailed(info, "NoUploadAuth", "no upload auth and address for " + info.getFilePath());
            return;
        }
        File file = new File(info.getFilePath());
        long total = file.length();
        long done = 0;
        byte[] part = new byte[(int) Math.max(1, Math.min(partSize, Integer.MAX_VALUE))];
        try (InputStream in = new FileInputStream(file)) {
            int n;
            while ((n = in.read(part)) > 0) {
                if (!files.contains(info)) return;
                done += n;
                callback.onUploadProgress(info, done, total);
            }
        } catch (IOException e) {
            callback.onUploadFailed(info, "FileReadError", String.valueOf(e.getMessage()));
            return;
        }
        if (files.contains(info)) callback.onUploadSucceed(info);
    }
}
