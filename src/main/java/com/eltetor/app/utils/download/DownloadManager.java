/*
 * Holds one lazily created instance with one OkHttpClient and turns each download into an
 * Observable. The blocking request and the file writing run on the io scheduler. Every chunk
 * written produces a DownloadInfo that the observer receives on the main thread, followed by
 * onComplete or onError.
 */
package com.eltetor.app.utils.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a file over OkHttp on the io scheduler and reports the progress to an
 * observer on the main thread.
 */
public class DownloadManager {

    private static volatile DownloadManager instance;
    private final OkHttpClient client = new OkHttpClient();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        // Double-checked locking: the volatile field lets callers skip the lock once the instance
        // exists. The second check inside the lock stops two threads from both creating one.
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Writes the body of url into file (replacing its content). Progress arrives in onNext after
     * each chunk, then onComplete; a failed request or a non-2xx answer arrives in onError.
     */
    public void download(final File file, final String url, DownLoadObserver observer) {
        Observable.create(new ObservableOnSubscribe<DownloadInfo>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadInfo> emitter) throws Exception {
                Request request = new Request.Builder().url(url).build();
                // try-with-resources closes the response, and with it the connection, on every
                // exit path, including the early return after disposal.
                try (Response response = client.newCall(request).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        // Observable.create delivers an exception thrown from subscribe to the
                        // observer's onError.
                        throw new IOException("Download failed: HTTP " + response.code() + " for " + url);
                    }
                    // contentLength is -1 when the server sends no length, and that value is
                    // passed through as the total.
                    long total = body.contentLength();
                    long progress = 0;
                    byte[] buffer = new byte[8 * 1024];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            // Once the observer disposes, the loop leaves without writing more
                            // bytes or calling onComplete, and the partly written file stays.
                            if (emitter.isDisposed()) {
                                return;
                            }
                            out.write(buffer, 0, read);
                            progress += read;
                            // Example: a 20,000-byte body read in full buffers reports 8192, 16384
                            // and 20000.
                            emitter.onNext(new DownloadInfo(file.getName(), total, progress));
                        }
                    }
                    // An empty body still emits one DownloadInfo, so the observer's downloadInfo
                    // is set before onComplete.
                    if (progress == 0) {
                        emitter.onNext(new DownloadInfo(file.getName(), total, 0));
                    }
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
