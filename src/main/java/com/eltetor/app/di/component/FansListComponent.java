/*
 * Dagger component for FansListActivity. It draws the view and model from FansListModule and
 * shared objects from AppComponent.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.FansListModule;
import com.eltetor.app.mvp.ui.activity.FansListActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FansListModule.class)
public interface FansListComponent {
    void inject(FansListActivity activity);
}
