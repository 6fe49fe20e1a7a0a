/*
 * FragmentScope component that injects MallTaobaoFragment. Its bindings come from
 * MallTaobaoFragmentModule and from the objects AppComponent exposes, with scoped ones kept per
 * component.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.MallTaobaoFragmentModule;
import com.eltetor.app.mvp.ui.fragment.MallTaobaoFragment;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MallTaobaoFragmentModule.class)
public interface MallTaobaoFragementComponent {
    void inject(MallTaobaoFragment fragment);
}
