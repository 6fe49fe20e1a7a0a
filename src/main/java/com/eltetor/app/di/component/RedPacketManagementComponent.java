/*
 * Injects RedPacketManagementActivity. The builder takes an AppComponent and a
 * RedPacketManagementModule, and scoped bindings are created once per built component.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.RedPacketManagementModule;
import com.eltetor.app.mvp.ui.activity.RedPacketManagementActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = RedPacketManagementModule.class)
public interface RedPacketManagementComponent {
    void inject(RedPacketManagementActivity activity);
}
