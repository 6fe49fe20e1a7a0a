/*
 * Injects RecommendNewsFragment under ActivityScope. RecommendNewModule's bindings must therefore
 * use that scope or none for Dagger to accept them.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.RecommendNewModule;
import com.eltetor.app.mvp.ui.fragment.RecommendNewsFragment;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = RecommendNewModule.class)
public interface RecommendNewComponent {
    void inject(RecommendNewsFragment fragment);
}
