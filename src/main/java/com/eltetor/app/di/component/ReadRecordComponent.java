/*
 * Dagger component for ReadRecordActivity. It joins ReadRecordModule with AppComponent's objects
 * under ActivityScope.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.ReadRecordModule;
import com.eltetor.app.mvp.ui.activity.ReadRecordActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ReadRecordModule.class)
public interface ReadRecordComponent {
    void inject(ReadRecordActivity activity);
}
