/*
 * FragmentScope component that injects NewsFragment from NewsModule plus AppComponent's exposed
 * objects.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.NewsModule;
import com.eltetor.app.mvp.ui.fragment.NewsFragment;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = NewsModule.class)
public interface NewsComponent {
    void inject(NewsFragment fragment);
}
