/*
 * Builds a transformer that ends an RxJava stream when a LifecycleOwner reaches ON_DESTROY. A
 * helper Observable emits once on destroy, registering a lifecycle observer for each subscription
 * and removing it when that subscription ends. takeUntil completes the main stream on that
 * emission.
 */
package com.eltetor.mvp.utils;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Ends streams when an activity or fragment is destroyed.
 */
public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /**
     * The stream completes, and its upstream (such as an HTTP call) is disposed, when the owner
     * reaches ON_DESTROY, so nothing is delivered to a destroyed screen.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(LifecycleOwner owner) {
        // takeUntil subscribes to the signal next to the upstream, so each subscription adds its
        // own observer.
        return upstream -> upstream.takeUntil(destroyed(owner.getLifecycle()));
    }

    private static Observable<Object> destroyed(Lifecycle lifecycle) {
        return Observable.create(emitter -> {
            // An owner already destroyed would never send ON_DESTROY again, so the signal fires at
            // once and the stream ends right away.
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(Lifecycle.Event.ON_DESTROY);
                return;
            }
            GenericLifecycleObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            lifecycle.addObserver(observer);
            // Runs when takeUntil disposes the signal, whether on completion, error or disposal,
            // so the observer does not stay on the lifecycle.
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
        });
    }
}
