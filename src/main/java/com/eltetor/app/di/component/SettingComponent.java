/*
 * Injects SettingActivity from SettingModule and AppComponent, with ActivityScope objects kept per
 * component.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.SettingModule;
import com.eltetor.app.mvp.ui.activity.SettingActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SettingModule.class)
public interface SettingComponent {
    void inject(SettingActivity activity);
}
