/*
 * Dagger factory for the audio contract's Model. It holds the module and a provider of
 * AudioFrequencyModel, and each get takes a model from that provider and passes it through
 * provideAudioFrequencyModel, which returns it as the interface type.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.AudioFrequencyContract;
import com.eltetor.app.mvp.model.AudioFrequencyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioFrequencyModule_ProvideAudioFrequencyModelFactory
    implements Factory<AudioFrequencyContract.Model> {
  private final AudioFrequencyModule module;

  private final Provider<AudioFrequencyModel> modelProvider;

  public AudioFrequencyModule_ProvideAudioFrequencyModelFactory(
      AudioFrequencyModule module, Provider<AudioFrequencyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AudioFrequencyContract.Model get() {
    // Throws NullPointerException with the message below when the module gives back null, as the
    // binding is not Nullable.
    return Preconditions.checkNotNull(
        module.provideAudioFrequencyModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Component-side constructor helper that just stores the module and provider.
   */
  public static Factory<AudioFrequencyContract.Model> create(
      AudioFrequencyModule module, Provider<AudioFrequencyModel> modelProvider) {
    return new AudioFrequencyModule_ProvideAudioFrequencyModelFactory(module, modelProvider);
  }

  /** Proxies {@link AudioFrequencyModule#provideAudioFrequencyModel(AudioFrequencyModel)}. */
  public static AudioFrequencyContract.Model proxyProvideAudioFrequencyModel(
      AudioFrequencyModule instance, AudioFrequencyModel model) {
    // Skips the null check that get performs.
    return instance.provideAudioFrequencyModel(model);
  }
}
