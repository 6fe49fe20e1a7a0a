/*
 * FragmentScope component for TabNewsFragment. It combines TabNewsModule with AppComponent and
 * reuses scoped bindings per instance.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.TabNewsModule;
import com.eltetor.app.mvp.ui.fragment.TabNewsFragment;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TabNewsModule.class)
public interface TabNewsComponent {
    void inject(TabNewsFragment fragment);
}
