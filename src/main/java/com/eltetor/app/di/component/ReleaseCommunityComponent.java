/*
 * Injects ReleaseCommunityActivity using ReleaseCommunityModule and AppComponent; ActivityScope
 * objects are shared only inside this component.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.ReleaseCommunityModule;
import com.eltetor.app.mvp.ui.activity.ReleaseCommunityActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ReleaseCommunityModule.class)
public interface ReleaseCommunityComponent {
    void inject(ReleaseCommunityActivity activity);
}
