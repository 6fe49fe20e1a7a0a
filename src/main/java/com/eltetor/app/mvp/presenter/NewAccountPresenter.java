/*
 * Saves edits to the user's profile (sex, birthday, region, head portrait and background image)
 * through the model, one request per field. A response string of "0" counts as success, and the
 * matching field is then written into the User held by UserData and the view is told to refresh.
 * The first three updates show and hide the loading indicator around the request and call
 * updateUserInfo. The two image updates show no indicator and instead report the outcome as
 * updateBackground(0) on success or updateBackground(-1) otherwise.
 */
package com.eltetor.app.mvp.presenter;

import android.text.TextUtils;

import com.eltetor.app.entity.User;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.NewAccountContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class NewAccountPresenter extends BasePresenter<NewAccountContract.Model, NewAccountContract.View> {
    /**
     * Error handler passed to each request's ErrorHandleSubscriber, which receives failures before
     * this class hides the loading indicator or reports -1.
     */
    private RxErrorHandler mErrorHandler;
    private boolean isFirst;

    @Inject
    public NewAccountPresenter(NewAccountContract.Model model, NewAccountContract.View rootView
            , RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
        isFirst = true;
    }

    /**
     * On "0" the cached user's sex is set to the sent value. An empty or any other result changes
     * nothing locally, and the loading indicator is hidden either way.
     */
    public void updateSex(String id,String uid,final int sex) {

        mRootView.showLoading();
        mModel.updateSex(id, uid, sex)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {

                    @Override
                    public void onNext(String user) {
                        // TextUtils.isEmpty also covers null, so an empty reply is treated like a
                        // non-"0" one.
                        if (!TextUtils.isEmpty(user)) {
                            if (user.equals("0")) {
                                // Changes go to the User object returned by the singleton, not to
                                // a copy made here.
                                User user1 = UserData.getInstance().getUser();
                                user1.setSex(sex);
                                mRootView.updateUserInfo();
                            }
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
     * birthdayDateLong is stored on the cached user exactly as sent, and only after a "0" result.
     */
    public void updateBirthday(final String id, final String uid, final String birthdayDateLong) {

        mRootView.showLoading();
        mModel.updateBirthday(id, uid, birthdayDateLong)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {

                    @Override
                    public void onNext(String user) {
                        if (!TextUtils.isEmpty(user)) {
                            if (user.equals("0")) {
                                User user1 = UserData.getInstance().getUser();
                                user1.setBirthday(birthdayDateLong);
                                mRootView.updateUserInfo();
                            }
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
     * Success stores the three parts both separately and joined by single spaces: province "P",
     * city "C" and county "D" give the region "P C D".
     */
    public void updateRegion(final String id, final String uid, final String addressprovince, final String addresscity, final String addresscounty) {

        mRootView.showLoading();
        mModel.updateRegion(id, uid,addressprovince,addresscity,addresscounty)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {

                    @Override
                    public void onNext(String user) {
                        if (!TextUtils.isEmpty(user)) {
                            if (user.equals("0")) {
                                User user1 = UserData.getInstance().getUser();
                                user1.setRegion(addressprovince + " " + addresscity + " " + addresscounty);
                                user1.setProvince(addressprovince);
                                user1.setCity(addresscity);
                                user1.setDistrict(addresscounty);
                                mRootView.updateUserInfo();
                            }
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
     * The model receives url first, then id and uid. Any outcome other than "0", including an
     * empty string or an error, is reported as updateBackground(-1).
     */
    public void updateHeadPortrait(String id, final String uid, final String url) {

        mModel.updateHeadPortrait(url, id, uid)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {

                    @Override
                    public void onNext(String user) {
                        if (!TextUtils.isEmpty(user)) {
                            if (user.equals("0")) {
                                // On success the view is notified before the cached user's head is
                                // changed, and setImage then redraws.
                                mRootView.updateBackground(0);
                                User user1 = UserData.getInstance().getUser();
                                user1.setUserHead(url);
                                mRootView.setImage();
                            }else{
                                mRootView.updateBackground(-1);
                            }
                        }else{
                            mRootView.updateBackground(-1);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error goes to mErrorHandler through the base subscriber and is also
                        // reported to the view as -1.
                        super.onError(t);
                        mRootView.updateBackground(-1);
                    }
                });
    }

    /**
     * Same result handling as updateHeadPortrait, but success stores path as the cached user's
     * background.
     */
    public void updateBackground(final String path, String id, String uid) {
        mModel.updateBackground(path, id, uid)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {

                    @Override
                    public void onNext(String user) {
                        if (!TextUtils.isEmpty(user)) {
                            if (user.equals("0")) {
                                mRootView.updateBackground(0);
                                User user1 = UserData.getInstance().getUser();
                                user1.setBackground(path);
                                mRootView.setImage();
                            }else{
                                mRootView.updateBackground(-1);
                            }
                        }else{
                            mRootView.updateBackground(-1);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.updateBackground(-1);
                    }
                });
    }
}
