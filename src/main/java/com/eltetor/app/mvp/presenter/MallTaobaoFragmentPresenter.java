/*
 * Presenter for a fragment screen that only receives its model, view and RxErrorHandler through
 * Dagger injection and keeps the handler; it issues no requests of its own.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.MallTaobaoFragmentContract;
import com.eltetor.mvp.di.scope.FragmentScope;
import com.eltetor.mvp.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class MallTaobaoFragmentPresenter extends BasePresenter<MallTaobaoFragmentContract.Model, MallTaobaoFragmentContract.View> {
    private RxErrorHandler mErrorHandler;
    private boolean isFirst;


    @Inject
    public MallTaobaoFragmentPresenter(MallTaobaoFragmentContract.Model model, MallTaobaoFragmentContract.View rootView
            , RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
        isFirst = true;
    }
}
