/*
 * FragmentScope component that injects TabMyFragment from TabMyFragmentModule and the objects
 * AppComponent exposes.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.TabMyFragmentModule;
import com.eltetor.app.mvp.ui.fragment.TabMyFragment;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TabMyFragmentModule.class)
public interface TabMyFragmentComponent {
    void inject(TabMyFragment fragment);
}
