/*
 * FragmentScope component for MallFragment. Its module's FragmentScope bindings match it, so
 * within one component the view and model are single instances.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.MallFragmentModule;
import com.eltetor.app.mvp.ui.fragment.MallFragment;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MallFragmentModule.class)
public interface MallFragmentComponent {
    void inject(MallFragment fragment);
}
