/*
 * Splits fragment setup across lifecycle callbacks. onCreate injects, so mPresenter exists before
 * any view. onCreateView inflates and binds, and may run many times for one fragment. initData
 * runs in onActivityCreated. Only onDestroy, not a view teardown, releases the binding and the
 * presenter, so both outlive a view that is destroyed and made again.
 */
package com.eltetor.mvp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.MvpUtils;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base. onCreate injects through setupFragmentComponent, onCreateView inflates
 * getLayoutId() and binds its views, onActivityCreated calls initData. onDestroy unbinds the
 * views and destroys the presenter.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    @Inject
    protected P mPresenter;
    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is the host here because onCreate runs after the fragment is attached.
        setupFragmentComponent(MvpUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot false: the fragment manager adds the returned view to the container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // A view made again (for example after a pager dropped it) replaces the older binding,
        // which is left alone so unbinding it later cannot clear the new views.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views are ready for initData.
        initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the most recent binding is released here.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        if (mPresenter != null) {
            // mPresenter may be null when setupFragmentComponent injects nothing.
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    /**
     * Builds the fragment's Dagger component from the app's and injects this fragment.
     */
    public abstract void setupFragmentComponent(AppComponent appComponent);

    /**
     * Inflated on every onCreateView; unlike BaseActivity.initView there is no 0 case, so it must
     * name a real layout.
     */
    public abstract int getLayoutId();

    public abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * Data handed in by the host.
     */
    public abstract void setData(@Nullable Object data);
}
