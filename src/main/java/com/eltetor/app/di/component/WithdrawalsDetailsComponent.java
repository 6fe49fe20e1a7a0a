/*
 * Activity-scoped Dagger component that merges AppComponent's exposed bindings with
 * WithdrawalsDetailsModule and supplies them to the WithdrawalsDetailsActivity passed to inject.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.WithdrawalsDetailsModule;
import com.eltetor.app.mvp.ui.activity.WithdrawalsDetailsActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WithdrawalsDetailsModule.class)
public interface WithdrawalsDetailsComponent {
    void inject(WithdrawalsDetailsActivity activity);
}
