/*
 * FragmentScope component for SearchNewsFragment. It is built from an AppComponent and a
 * SearchNewsModule, then injects the fragment.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.SearchNewsModule;
import com.eltetor.app.mvp.ui.fragment.SearchNewsFragment;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SearchNewsModule.class)
public interface SearchNewsComponent {
    void inject(SearchNewsFragment fragment);
}
