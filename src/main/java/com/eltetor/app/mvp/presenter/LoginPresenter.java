/*
 * Sends phone and third-party logins through the model and, on success, stores the returned user
 * in the UserData singleton, registers the user id with JPush and posts the result on the
 * EventBus. A third-party reply is branched on its code: "0" accepts the embedded user and calls
 * isBindPhone(false), "102" retries through login1, whose success calls isBindPhone(true), and any
 * other code only dismisses the alert dialog. All requests use rxSchedulerHelperOne with the view,
 * and failures go to the injected error handler.
 */
package com.eltetor.app.mvp.presenter;

import android.app.Application;

import com.eltetor.app.JPushManager;
import com.eltetor.app.MyApplication;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.User;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.LoginContract;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.SweetAlertUtil;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView
            , RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
    }

    /**
     * 手机登录 后台返回的数据
     *
     * @param authType       登录类型
     * @param userPhone      手机号
     * @param snCode         验证码
     * @param invitationCode 邀请码
     */
    public void phoneLoginRequest(String authType, String userPhone, String snCode, String invitationCode) {
        mModel.login(authType, userPhone, snCode, invitationCode)
                .compose(RxUtils.rxSchedulerHelperOne(mRootView))
                .subscribe(new ErrorHandleSubscriber<User>(mErrorHandler) {
                    @Override
                    public void onNext(User result) {
                //保存登录用户数据
                if (!EmptyUtil.isEmpty(result)) {
                    UserData.getInstance().setUser(result);
                }

                // The push alias is the user id with an empty tag, and the registration ID is then
                // requested through a second JPushManager call.
                String userId = result.getUserId();
                JPushManager.newInstence(MyApplication.getContext()).setAliasAndTags(userId, "");
                JPushManager.newInstence(MyApplication.getContext()).getRegistrationID();

                // The view is closed before the user is posted, so subscribers receive the event
                // after killMyself has been called.
                mRootView.killMyself();

                EventBus.getDefault().post(result);
            }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void thirdPartyLoginRequest(final String authType, final String uid,final String userHead,final String userCname, final String unionid){
        mModel.thirdPartyLogin(authType,uid,userHead,userCname,unionid)
                .compose(RxUtils.rxSchedulerHelperOne(mRootView))
                .subscribe(new ErrorHandleSubscriber<Entity<User>>(mErrorHandler) {
                    @Override
                    public void onNext(Entity<User> result) {
                        // The reply code is a string matched by switch; a null code would throw
                        // before any case is reached.
                        String code = result.getCode();
                        switch (code){
                            case "0":
                                User user = result.getResult();
                                // An empty user in a "0" reply leaves everything unchanged: no
                                // stored user, no view callback, no event.
                                if (!EmptyUtil.isEmpty(user)) {
                                    UserData.getInstance().setUser(user);
                                    String userId = user.getUserId();
                                    JPushManager.newInstence(MyApplication.getContext()).setAlias(userId);
                                    mRootView.isBindPhone(false);

                                    // Posts the Entity wrapper rather than the User itself, so
                                    // subscribers get a different event type here than after
                                    // phoneLoginRequest or login1.
                                    EventBus.getDefault().post(result);
                                }
                                break;
                            // Code "102" resubmits the same five arguments through login1, which
                            // makes a second request.
                            case "102":
                                login1(authType, uid, userHead, userCname, unionid);
                                break;
                            // Any other code only dismisses the alert dialog; the view gets no
                            // callback.
                            default:
                                SweetAlertUtil.dissmiss();
                                break;
                        }
                    }
                });
    }


    /**
     * 登陆
     */
    public void login1(String authType, String uid, String userHead, String userCname, String unionid){
        // Second step of a third-party login after code "102"; a non-empty user is stored, gets
        // its push alias, triggers isBindPhone(true) and is posted as a User.
        mModel.login1(authType,uid,userHead,userCname,unionid)
                        .compose(RxUtils.rxSchedulerHelperOne(mRootView))
                        .subscribe(new ErrorHandleSubscriber<User>(mErrorHandler) {
                            @Override
                            public void onNext(User user) {
                                if (!EmptyUtil.isEmpty(user)) {
                                    UserData.getInstance().setUser(user);
                                    String userId = user.getUserId();
                                    JPushManager.newInstence(MyApplication.getContext()).setAlias(userId);
                                    mRootView.isBindPhone(true);

                                    EventBus.getDefault().post(user);
                                }
                            }
                        });
    }


    /**
     * Clears the handler and application references after the base cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mApplication = null;
    }
}
