/*
 * Activity-scoped Dagger component that draws on AppComponent and VideoDetailModule and injects
 * the resulting objects into the VideoDetailActivity handed to inject.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.VideoDetailModule;
import com.eltetor.app.mvp.ui.activity.VideoDetailActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VideoDetailModule.class)
public interface VideoDetailComponent {
    void inject(VideoDetailActivity activity);
}
