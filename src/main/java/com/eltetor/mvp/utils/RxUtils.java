/*
 * Transformers that put a request's work on the io scheduler and choose where its results arrive.
 * The forms taking a view also bind the stream to that view's lifecycle through RxLifecycleUtils.
 * This binding happens only when the view object is a LifecycleOwner; any other view gets no
 * binding.
 */
package com.eltetor.mvp.utils;

import android.arch.lifecycle.LifecycleOwner;

import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switching for requests. None of these show or hide loading; callers do that themselves.
 * The forms that take the view stop the request when that view (an activity or fragment) is
 * destroyed.
 */
public final class RxUtils {

    private RxUtils() {
    }

    /**
     * Works on an io thread, delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        // subscribeOn moves the subscription and the network call to io; observeOn moves every
        // emission to the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Works on an io thread, delivers on the main thread, ends with the view.
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper(IView view) {
        // The binding wraps the stream after observeOn, so ending it on destroy also disposes the
        // io work upstream.
        return upstream -> bindTo(view, upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * Same as rxSchedulerHelper(view).
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelperOne(IView view) {
        return rxSchedulerHelper(view);
    }

    /**
     * Works and delivers on an io thread (the subscriber must post UI work to the main thread),
     * ends with the view.
     */
    public static <T> ObservableTransformer<T, T> rxNoMainThreadSchedulerHelper(IView view) {
        // With no observeOn, onNext runs on the io thread that did the work.
        return upstream -> bindTo(view, upstream.subscribeOn(Schedulers.io()));
    }

    private static <T> Observable<T> bindTo(IView view, Observable<T> observable) {
        // A view that is not a LifecycleOwner gets the stream back unchanged, and the stream is
        // not ended on destroy.
        if (view instanceof LifecycleOwner) {
            return observable.compose(RxLifecycleUtils.bindToLifecycle((LifecycleOwner) view));
        }
        return observable;
    }
}
