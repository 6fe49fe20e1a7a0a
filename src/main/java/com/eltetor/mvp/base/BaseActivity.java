/*
 * Ties each screen's setup to the activity lifecycle through three abstract hooks that onCreate
 * calls in a fixed order. Injection comes first so mPresenter exists, then initView for the
 * layout, then initData once views are bound. Each screen is a subscriber of the default EventBus
 * from creation to destruction. Every touch event is also shown to a SwipeBackLayout, made on
 * first use, before normal dispatch.
 */
package com.eltetor.mvp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.MvpUtils;
import com.eltetor.mvp.widget.SwipeBackLayout;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.simple.eventbus.EventBus;

/**
 * Screen base. onCreate injects through setupActivityComponent, registers the screen on the
 * default EventBus (so its @Subscriber methods receive events), sets the layout initView returns
 * and binds its views, then calls initData. onDestroy undoes all of it and destroys the presenter.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    /**
     * Filled by the injector during setupActivityComponent; stays null when a screen injects no
     * presenter, which onDestroy allows for.
     */
    @Inject
    protected P mPresenter;
    private Unbinder mUnbinder;
    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the presenter is ready when initView and initData use it.
        setupActivityComponent(MvpUtils.obtainAppComponentFromContext(this));
        // Registered before initData so events posted during setup are received; onDestroy
        // unregisters it again.
        EventBus.getDefault().register(this);
        int layoutResID = initView(savedInstanceState);
        // 0 means the screen sets its own content view.
        if (layoutResID != 0) {
            setContentView(layoutResID);
            // Bound only when this class set the layout; screens returning 0 bind their own views,
            // and mUnbinder stays null.
            mUnbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        if (mPresenter != null) {
            // The presenter is destroyed after the views are unbound, and the field is cleared so
            // the screen no longer refers to it.
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The swipe layout sees every event, even ones a child consumes later; its result is
        // ignored, so it never stops normal dispatch.
        getSwipeBackLayout().onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        // Made on first use, at the first touch event at the latest, and reused after that.
        if (mSwipeBackLayout == null) {
            mSwipeBackLayout = new SwipeBackLayout(this);
        }
        return mSwipeBackLayout;
    }

    /**
     * Builds the screen's Dagger component from the app's and injects this activity.
     */
    public abstract void setupActivityComponent(AppComponent appComponent);

    /**
     * Returns the layout resource to set, or 0.
     */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);
}
