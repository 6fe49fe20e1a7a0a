/*
 * The Application returns its AppComponent here, marked non-null, so code holding any Context can
 * use the result without a null check.
 */
package com.eltetor.mvp.base;

import android.support.annotation.NonNull;

import com.eltetor.mvp.di.component.AppComponent;

/**
 * Implemented by the Application, so any Context can reach the app-wide objects through
 * {@code ((App) context.getApplicationContext()).getAppComponent()}.
 */
public interface App {
    @NonNull
    AppComponent getAppComponent();
}
