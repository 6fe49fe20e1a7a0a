/*
 * Dagger factory that returns the view kept by an AudioFrequencyModule, reading it from the module
 * on every get instead of keeping its own reference to the view.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.AudioFrequencyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioFrequencyModule_ProvideAudioFrequencyViewFactory
    implements Factory<AudioFrequencyContract.View> {
  private final AudioFrequencyModule module;

  public AudioFrequencyModule_ProvideAudioFrequencyViewFactory(AudioFrequencyModule module) {
    this.module = module;
  }

  @Override
  public AudioFrequencyContract.View get() {
    // A null view stored in the module leads to NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideAudioFrequencyView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AudioFrequencyContract.View> create(AudioFrequencyModule module) {
    return new AudioFrequencyModule_ProvideAudioFrequencyViewFactory(module);
  }

  /** Proxies {@link AudioFrequencyModule#provideAudioFrequencyView()}. */
  public static AudioFrequencyContract.View proxyProvideAudioFrequencyView(
      AudioFrequencyModule instance) {
    // Same module call as get, with no null check.
    return instance.provideAudioFrequencyView();
  }
}
