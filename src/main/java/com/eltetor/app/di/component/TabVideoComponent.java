/*
 * Fragment-scoped Dagger component that takes the bindings AppComponent exposes plus those of
 * TabVideoModule, and fills the injectable members of a TabVideoFragment passed to inject.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.TabVideoModule;
import com.eltetor.app.mvp.ui.fragment.TabVideoFragment;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TabVideoModule.class)
public interface TabVideoComponent {
    void inject(TabVideoFragment fragment);
}
