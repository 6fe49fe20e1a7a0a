/*
 * Dagger component for CommunityDetailActivity. Its builder needs an AppComponent and a
 * CommunityDetailModule instance, and inject then supplies the activity's injected fields.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.CommunityDetailModule;
import com.eltetor.app.mvp.ui.activity.CommunityDetailActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CommunityDetailModule.class)
public interface CommunityDetailComponent {
    void inject(CommunityDetailActivity activity);
}
