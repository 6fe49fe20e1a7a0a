/*
 * Dagger component behind AudioFrequencyActivity. It combines AudioFrequencyModule with
 * AppComponent's exposed objects, and each ActivityScope binding is created once per component
 * instance.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.AudioFrequencyModule;
import com.eltetor.app.mvp.ui.activity.AudioFrequencyActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AudioFrequencyModule.class)
public interface AudioFrequencyComPonent {
    void inject(AudioFrequencyActivity activity);
}
