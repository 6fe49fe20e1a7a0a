/*
 * Each accessor hands out one shared object. A dependent Dagger component can inject only these
 * six types from the app level, because only the methods declared here are exposed to it.
 */
package com.eltetor.mvp.di.component;

import android.app.Application;

import com.eltetor.mvp.http.imageloader.ImageLoader;
import com.eltetor.mvp.integration.AppManager;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The app-wide objects. Screen components list it in {@code @Component(dependencies = ...)}, so
 * each method here is a binding they can inject.
 */
public interface AppComponent {
    Application application();

    AppManager appManager();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    Gson gson();
}
