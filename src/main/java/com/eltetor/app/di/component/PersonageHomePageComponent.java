/*
 * Injects PersonageHomePageActivity. Bindings come from PersonageHomePageModule and AppComponent,
 * and ActivityScope ones are cached per component instance.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.PersonageHomePageModule;
import com.eltetor.app.mvp.ui.activity.PersonageHomePageActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PersonageHomePageModule.class)
public interface PersonageHomePageComponent {
    void inject(PersonageHomePageActivity activity);
}
