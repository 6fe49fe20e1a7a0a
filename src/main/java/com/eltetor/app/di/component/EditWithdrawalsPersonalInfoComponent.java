/*
 * Injects EditWithdrawalsPersonalInfoActivity. The module must be handed to the builder together
 * with an AppComponent, because the module's constructor takes the view and Dagger cannot create
 * it alone.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.EditWithdrawalsPersonalInfoModule;
import com.eltetor.app.mvp.ui.activity.EditWithdrawalsPersonalInfoActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = EditWithdrawalsPersonalInfoModule.class)
public interface EditWithdrawalsPersonalInfoComponent {
    void inject(EditWithdrawalsPersonalInfoActivity activity);
}
