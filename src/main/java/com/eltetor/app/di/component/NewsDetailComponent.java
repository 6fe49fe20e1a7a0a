/*
 * Dagger component for NewsDetailActivity. It is built from an AppComponent and a
 * NewsDetailModule, and then fills the activity's injected fields.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.NewsDetailModule;
import com.eltetor.app.mvp.ui.activity.NewsDetailActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = NewsDetailModule.class)
public interface NewsDetailComponent {
    void inject(NewsDetailActivity activity);
}
