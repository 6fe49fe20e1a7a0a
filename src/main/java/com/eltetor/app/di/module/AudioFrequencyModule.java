/*
 * Dagger module for the audio screen that returns the view passed to its constructor and binds the
 * contract's Model to AudioFrequencyModel; both bindings are activity-scoped.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.AudioFrequencyContract;
import com.eltetor.app.mvp.model.AudioFrequencyModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class AudioFrequencyModule {
    private AudioFrequencyContract.View view;

    /**
     * 构建AudioFrequencyModule时,将View的实现类传进来,这样当需要View的时候,就可以从此Module中直接获取
     *
     * @param view
     */
    public AudioFrequencyModule(AudioFrequencyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AudioFrequencyContract.View provideAudioFrequencyView() {
        return view;
    }


    /**
     * Dagger must provide AudioFrequencyModel on its own; this method only retypes it as the
     * interface.
     */
    @ActivityScope
    @Provides
    AudioFrequencyContract.Model provideAudioFrequencyModel(AudioFrequencyModel model) {
        return model;
    }
}
