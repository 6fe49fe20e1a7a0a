/*
 * FragmentScope component for CommunityCollectionFragment. inject fills the fragment's fields
 * using CommunityCollectionModule and the objects AppComponent exposes, and reuses scoped bindings
 * within one component.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.CommunityCollectionModule;
import com.eltetor.app.mvp.ui.fragment.CommunityCollectionFragment;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CommunityCollectionModule.class)
public interface CommunityCollectionComponent {
    void inject(CommunityCollectionFragment fragment);
}
