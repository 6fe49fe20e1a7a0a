/*
 * Builds PersonageHomePagePresenter instances for Dagger from six providers. Each get call reads
 * every provider afresh and passes the values to the presenter's injected constructor. Nothing is
 * cached here, so every get returns a new presenter.
 */
package com.eltetor.app.mvp.presenter;

import android.app.Application;

import com.eltetor.app.mvp.contract.PersonageHomePageContract;
import com.eltetor.mvp.http.imageloader.ImageLoader;
import com.eltetor.mvp.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class PersonageHomePagePresenter_Factory implements Factory<PersonageHomePagePresenter> {
    /**
     * One provider per constructor parameter, each kept unchanged for the factory's lifetime.
     */
    private final Provider<PersonageHomePageContract.Model> modelProvider;
    private final Provider<PersonageHomePageContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public PersonageHomePagePresenter_Factory(Provider<PersonageHomePageContract.Model> modelProvider, Provider<PersonageHomePageContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public PersonageHomePagePresenter get() {
        // The argument order must match the presenter constructor: model, view, error handler,
        // application, image loader, app manager.
        return new PersonageHomePagePresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Static entry point that does the same as the constructor. It returns the Factory interface
     * type, so callers depend only on Factory.
     */
    public static Factory<PersonageHomePagePresenter> create(Provider<PersonageHomePageContract.Model> modelProvider, Provider<PersonageHomePageContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new PersonageHomePagePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
