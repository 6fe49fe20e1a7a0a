/*
 * Base observer for download progress that keeps the subscription and the latest progress for
 * subclasses, which supply onComplete.
 */
package com.eltetor.app.utils.download;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the progress of a download; downloadInfo holds the latest progress, so it is non-null
 * in onComplete once any data has arrived.
 */
public abstract class DownLoadObserver implements Observer<DownloadInfo> {

    protected Disposable disposable;
    protected DownloadInfo downloadInfo;

    @Override
    public void onSubscribe(Disposable d) {
        // Kept so a subclass can dispose it, which makes the download loop stop at its next chunk.
        disposable = d;
    }

    @Override
    public void onNext(DownloadInfo value) {
        downloadInfo = value;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
