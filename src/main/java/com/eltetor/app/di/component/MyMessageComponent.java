/*
 * Dagger component for MyMessageActivity. It combines MyMessageModule with AppComponent, and
 * ActivityScope bindings are reused inside one instance.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.MyMessageModule;
import com.eltetor.app.mvp.ui.activity.MyMessageActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyMessageModule.class)
public interface MyMessageComponent {
    void inject(MyMessageActivity activity);
}
