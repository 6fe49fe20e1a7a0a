/*
 * Dagger component for RedPacketWithdrawalsActivity. It draws the view and model from
 * RedPacketWithdrawalsModule and app-wide objects from AppComponent, under ActivityScope.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.RedPacketWithdrawalsModule;
import com.eltetor.app.mvp.ui.activity.RedPacketWithdrawalsActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = RedPacketWithdrawalsModule.class)
public interface RedPacketWithdrawalsComponent {
    void inject(RedPacketWithdrawalsActivity activity);
}
