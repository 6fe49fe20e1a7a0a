/*
 * Dagger component for SettingSignatureActivity. Its builder needs a SettingSignatureModule and an
 * AppComponent before inject can fill the activity's fields.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.SettingSignatureModule;
import com.eltetor.app.mvp.ui.activity.SettingSignatureActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SettingSignatureModule.class)
public interface SettingSignatureComponent {
    void inject(SettingSignatureActivity activity);
}
