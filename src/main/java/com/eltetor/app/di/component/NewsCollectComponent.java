/*
 * FragmentScope component for NewsCollectFragment. inject draws on NewsCollectModule and
 * AppComponent, creating each scoped binding once per instance.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.NewsCollectModule;
import com.eltetor.app.mvp.ui.fragment.NewsCollectFragment;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = NewsCollectModule.class)
public interface NewsCollectComponent {
    void inject(NewsCollectFragment fragment);
}
