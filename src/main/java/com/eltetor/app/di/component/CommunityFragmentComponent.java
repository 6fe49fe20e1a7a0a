/*
 * Injects CommunityFragment under ActivityScope. For Dagger to accept CommunityFragmentModule's
 * bindings, they must carry that same scope or none.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.CommunityFragmentModule;
import com.eltetor.app.mvp.ui.fragment.CommunityFragment;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CommunityFragmentModule.class)
public interface CommunityFragmentComponent {
    void inject(CommunityFragment fragment);
}
