/*
 * Loads the user's message list into a MyMessageAdapter. sendRequest shows the loading indicator
 * on its first call, creates the adapter and hands it to the view once, resets the paging fields
 * and calls getMessage. getMessage fetches the messages from the model, fills the adapter when the
 * result is non-empty, and hides the loading indicator on success or error.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.entity.MessageList;
import com.eltetor.app.entity.MyMessage;
import com.eltetor.app.mvp.contract.MyMessageContract;
import com.eltetor.app.mvp.ui.adapter.MyMessageAdapter;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyMessagePresenter extends BasePresenter<MyMessageContract.Model, MyMessageContract.View> {

    private RxErrorHandler mErrorHandler;
    private MyMessageAdapter mAdapter;
    private boolean isFirst;

    private int pageNo;
    private boolean isRefresh;


    @Inject
    public MyMessagePresenter(MyMessageContract.Model model, MyMessageContract.View rootView
            , RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
        isFirst = true;
    }

    public void sendRequest() {
        if (isFirst) {
            mRootView.showLoading();
            isFirst = false;
        }
        if (mAdapter == null) {
            mAdapter = new MyMessageAdapter();
            mRootView.setAdapter(mAdapter);
        }
        pageNo = 0;
        isRefresh = true;
        getMessage(isRefresh,pageNo);
    }

    /**
     * The model call takes no page argument. The adapter must already exist, which sendRequest
     * ensures. This method shows no loading indicator itself, so only the first sendRequest
     * displays one.
     */
    public void getMessage(final boolean isRefresh, int pageNo) {

        mModel.getMessage()
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<MyMessage>(mErrorHandler) {
                    @Override
                    public void onNext(MyMessage entity) {
                        mRootView.hideLoading();
                        List<MessageList> data = entity.getData();
                        // A null or empty list leaves the adapter's current messages unchanged.
                        if (!EmptyUtil.isEmpty(data)) {
                            mAdapter.setData(data);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }
}
