/*
 * Sends the edited withdrawal personal details through the model and reports the outcome to the
 * view, with a loading indicator shown while the request runs.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.EditWithdrawalsPersonalInfoContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class EditWithdrawalsPersonalInfoPresenter extends BasePresenter<EditWithdrawalsPersonalInfoContract.Model, EditWithdrawalsPersonalInfoContract.View> {
    /**
     * Passed to each ErrorHandleSubscriber, whose super.onError hands errors to this handler.
     */
    private RxErrorHandler mErrorHandler;

    private boolean isFirst;

    @Inject
    public EditWithdrawalsPersonalInfoPresenter(EditWithdrawalsPersonalInfoContract.Model model, EditWithdrawalsPersonalInfoContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.isFirst = true;
    }


    /**
     * The six strings go to the model unchanged and in the same order. The view's request receives
     * the server string on success and null on any error, so it has to treat null as failure.
     * Loading is hidden after request on both paths.
     */
    public void modifyInformation(String uid, String idnum, String bankcard, String openbank, String truename, String id) {
        mRootView.showLoading();
        mModel.modifyInformation(uid, idnum, bankcard, openbank, truename, id)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String entity) {
                        mRootView.request(entity);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.request(null);
                        mRootView.hideLoading();
                    }
                })
        ;
    }
}
