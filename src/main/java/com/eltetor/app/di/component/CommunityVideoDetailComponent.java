/*
 * Dagger component for CommunityVideoDetailActivity. Its module's ActivityScope view and model
 * bindings match this component's scope, so one instance returns the same objects each time.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.CommunityVideoDetailModule;
import com.eltetor.app.mvp.ui.activity.CommunityVideoDetailActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CommunityVideoDetailModule.class)
public interface CommunityVideoDetailComponent {
    void inject(CommunityVideoDetailActivity activity);
}
