/*
 * Dagger members injector for VideoCollectFragment: create wraps a VideoCollectPresenter provider,
 * and injectMembers asks that provider for a presenter on each call and sets it through the base
 * fragment's presenter-field injector.
 */
package com.eltetor.app.mvp.ui.fragment;

import com.eltetor.app.mvp.presenter.VideoCollectPresenter;
import com.eltetor.mvp.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCollectFragment_MembersInjector implements MembersInjector<VideoCollectFragment> {
    private final Provider<VideoCollectPresenter> mPresenterProvider;

    public VideoCollectFragment_MembersInjector(Provider<VideoCollectPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<VideoCollectFragment> create(Provider<VideoCollectPresenter> mPresenterProvider) {
        return new VideoCollectFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(VideoCollectFragment instance) {
        // One provider call per injected fragment; the provider's scope decides whether instances
        // are shared.
        BaseFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
}
