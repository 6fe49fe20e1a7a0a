/*
 * Dagger component for SecondCommentActivity. It combines SecondCommentModule with AppComponent,
 * and ActivityScope bindings are cached per instance.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.SecondCommentModule;
import com.eltetor.app.mvp.ui.activity.SecondCommentActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SecondCommentModule.class)
public interface SecondCommentComponent {
    void inject(SecondCommentActivity activity);
}
