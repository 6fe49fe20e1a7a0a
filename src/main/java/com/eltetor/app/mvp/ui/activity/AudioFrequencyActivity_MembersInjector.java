/*
 * Supplies an AudioFrequencyActivity with its presenter. The factory method wraps a presenter
 * provider, and injectMembers takes one presenter from it and hands it to the base-activity
 * injector, which sets the presenter field.
 */
package com.eltetor.app.mvp.ui.activity;

import com.eltetor.app.mvp.presenter.AudioFrequencyPresenter;
import com.eltetor.mvp.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioFrequencyActivity_MembersInjector implements MembersInjector<AudioFrequencyActivity> {
  private final Provider<AudioFrequencyPresenter> mPresenterProvider;

  public AudioFrequencyActivity_MembersInjector(Provider<AudioFrequencyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AudioFrequencyActivity> create(Provider<AudioFrequencyPresenter> mPresenterProvider) {
    return new AudioFrequencyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AudioFrequencyActivity instance) {
    // get() is called again on every injection, so whether activities share a presenter depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());

  }
}
