/*
 * Injects CommentDetailsActivity from CommentDetailsModule and AppComponent. ActivityScope objects
 * live exactly as long as the component instance that created them.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.CommentDetailsModule;
import com.eltetor.app.mvp.ui.activity.CommentDetailsActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CommentDetailsModule.class)
public interface CommentDetailsComponent {
    void inject(CommentDetailsActivity activity);
}
