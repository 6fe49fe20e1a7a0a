/*
 * Sends profile edits to the model and keeps the cached User in UserData in step. Each update
 * method shows loading, runs the model request on the schedulers from RxUtils, and treats a reply
 * of exactly "0" as success. Only then is the matching field set on the cached User and the view
 * told updataSuccess, while loading is hidden after any reply or error. updateBackground follows
 * the same success rule but reports a boolean to the view instead of using the loading indicator.
 */
package com.eltetor.app.mvp.presenter;

import android.text.TextUtils;

import com.eltetor.app.entity.User;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.SettingSignatureContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;


import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SettingSignaturePresenter extends BasePresenter<SettingSignatureContract.Model, SettingSignatureContract.View> {
    private RxErrorHandler mErrorHandler;
    private boolean isFirst;


    @Inject
    public SettingSignaturePresenter(SettingSignatureContract.Model model, SettingSignatureContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
        isFirst = true;
    }

    /**
     * Requests the current user's record by the id held in UserData. The reply is not applied to
     * the cache here, and only failures reach the shared error handler.
     */
    public void getUserInfo() {
        String userId = UserData.getInstance().getUserId();
        UserData.getInstance().getUser();
        mModel.getUserInfo(userId).compose(RxUtils.rxSchedulerHelper(mRootView)).subscribe(new ErrorHandleSubscriber<User>(mErrorHandler) {
            @Override
            public void onNext(User user) {
            }
        });

    }

    public void updateUserInfo(final String id, final String uid, final String personalized) {
        mRootView.showLoading();
        mModel.updateUserInfo(id, uid, personalized).compose(RxUtils.rxSchedulerHelper(mRootView)).subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
            @Override
            public void onNext(String user) {
                // Emptiness is checked before comparing, so an empty reply counts as failure; the
                // cache changes only after the reply confirms with "0".
                if (!TextUtils.isEmpty(user) && user.equals("0")) {
                    UserData.getInstance().getUser().setPersonalized(personalized);
                    mRootView.updataSuccess();
                }
                // Runs for both outcomes, so a reply other than "0" still clears the loading
                // indicator, but updataSuccess is not called.
                mRootView.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Errors also hide loading after the shared handler has dealt with them, so the
                // view is never left showing it.
                mRootView.hideLoading();
            }
        });
    }

    public void updateBirthday(final String id, final String uid, final String birthday) {
        mRootView.showLoading();
        mModel.updateBirthday(id, uid, birthday).compose(RxUtils.rxSchedulerHelper(mRootView)).subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
            @Override
            public void onNext(String user) {
                if (!TextUtils.isEmpty(user) && user.equals("0")) {
                    // The birthday string is cached exactly as it was sent, without parsing or
                    // reformatting.
                    User user1 = UserData.getInstance().getUser();
                    user1.setBirthday(birthday);
                    mRootView.updataSuccess();
                }
                mRootView.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
            }
        });
    }

    public void updateRegion(final String id, final String uid, final String addressprovince, final String addresscity, final String addresscounty) {
        mRootView.showLoading();
        mModel.updateRegion(id, uid, addressprovince, addresscity, addresscounty).compose(RxUtils.rxSchedulerHelper(mRootView)).subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
            @Override
            public void onNext(String user) {
                if (!TextUtils.isEmpty(user) && user.equals("0")) {
                    User user1 = UserData.getInstance().getUser();
                    // The three parts are joined with single spaces, so province "A", city "B" and
                    // county "C" are cached as "A B C".
                    user1.setRegion(addressprovince + " " + addresscity + " " + addresscounty);
                    mRootView.updataSuccess();
                }
                mRootView.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
            }
        });

    }


    public void updateSex(final String id, final String uid, final int sex) {
        mRootView.showLoading();
        mModel.updateSex(id, uid, sex).compose(RxUtils.rxSchedulerHelper(mRootView)).subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
            @Override
            public void onNext(String user) {
                if (!TextUtils.isEmpty(user) && user.equals("0")) {
                    User user1 = UserData.getInstance().getUser();
                    // sex is an int passed through as given, both to the request and to the cache.
                    user1.setSex(sex);
                    mRootView.updataSuccess();
                }
                mRootView.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
            }
        });

    }

    /**
     * Unlike the other updates, this one shows no loading indicator; the view learns the outcome
     * only through updateBackground.
     */
    public void updateBackground(String id, String uid, String path) {
        mModel.updateBackground(id, uid, path).compose(RxUtils.rxSchedulerHelper(mRootView)).subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
            @Override
            public void onNext(String user) {
                if (!TextUtils.isEmpty(user) && user.equals("0")) {
                    User user1 = UserData.getInstance().getUser();
                    user1.setBackground(path);
                }
                // Reports true only for a "0" reply, and the onError path below reports false, so
                // the view hears back on both paths.
                mRootView.updateBackground(user.equals("0"));
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.updateBackground(false);
            }
        });
    }
}
