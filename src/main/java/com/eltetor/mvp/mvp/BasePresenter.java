/*
 * Presenter base that holds one model and one view; onDestroy tears the model down and then clears
 * both references, after which subclass code sees null for each.
 */
package com.eltetor.mvp.mvp;

/**
 * Presenter base holding the model and the screen. The screen calls onDestroy when it is
 * destroyed; the model is destroyed too and both references are dropped.
 */
public class BasePresenter<M extends IModel, V extends IView> {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    public void onDestroy() {
        // The null check lets onDestroy run when no model was given, or a second time.
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}
