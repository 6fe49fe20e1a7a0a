/*
 * Fragment-scoped Dagger component that combines AppComponent's exposed bindings with
 * VideoCollectModule and injects the results into the VideoCollectFragment given to inject.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.VideoCollectModule;
import com.eltetor.app.mvp.ui.fragment.VideoCollectFragment;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = VideoCollectModule.class)
public interface VideoCollectComponent {
    void inject(VideoCollectFragment fragment);
}
