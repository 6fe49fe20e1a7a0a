/*
 * Dagger component for the activity scope that builds NewsDetailActivity's dependencies from
 * NewDetailModule plus those exposed by AppComponent, and injects them through inject().
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.NewDetailModule;
import com.eltetor.app.mvp.ui.activity.NewsDetailActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = NewDetailModule.class)
public interface NewDetailComponent {

    void inject(NewsDetailActivity activity);
}
