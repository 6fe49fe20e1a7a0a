/*
 * Fragment-scoped Dagger component joining AppComponent's bindings with VideoModule to fill the
 * injectable members of a VideoFragment through inject.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.VideoModule;
import com.eltetor.app.mvp.ui.fragment.VideoFragment;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = VideoModule.class)
public interface VideoComponent {
    void inject(VideoFragment fragment);
}
