/*
 * Loads the red envelope campaign info for an invitation code and id and passes it to the view.
 * Success and failure both reach the view through initNetUserInfo, with isLogin set to 1 or 0, so
 * the view can tell them apart.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.entity.RedEnvelopesCampaignNetInfo;
import com.eltetor.app.mvp.contract.RedEnvelopesCampaignContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RedEnvelopesCampaignPresenter extends BasePresenter<RedEnvelopesCampaignContract.Model, RedEnvelopesCampaignContract.View> {
    private RxErrorHandler mErrorHandler;
    private boolean isFirst;

    @Inject
    public RedEnvelopesCampaignPresenter(RedEnvelopesCampaignContract.Model model, RedEnvelopesCampaignContract.View rootView
            , RxErrorHandler handler) {
        super(model, rootView);
        mErrorHandler = handler;
        isFirst = true;
    }

    public void getInfo(String invitationcode, String id) {
        mModel.getInfo(invitationcode,id).compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<RedEnvelopesCampaignNetInfo>(mErrorHandler) {
                    @Override
                    public void onNext(RedEnvelopesCampaignNetInfo entity) {
                        // The response is marked as logged in, and the invitation code used for
                        // the request is stored on it before the view gets it.
                        entity.setIsLogin(1);
                        entity.setInvitationcode(invitationcode);
                        mRootView.initNetUserInfo(entity);
                    }

                    // After the default error handling, the view still gets an empty info object
                    // with isLogin 0, so its setup runs even when the request fails.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        RedEnvelopesCampaignNetInfo entity = new RedEnvelopesCampaignNetInfo();
                        entity.setIsLogin(0);
                        mRootView.initNetUserInfo(entity);
                    }
                });
    }

}
