/*
 * FragmentScope component that injects SearchVideoFragment from SearchVideoModule plus the objects
 * AppComponent exposes.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.SearchVideoModule;
import com.eltetor.app.mvp.ui.fragment.SearchVideoFragment;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SearchVideoModule.class)
public interface SearchVideoComponent {
    void inject(SearchVideoFragment fragment);
}
