/*
 * Loads a paged list for the audio screen and fetches share data for an item. initList and
 * loadMoreList share pageNo: initList restarts at page 0, and loadMoreList advances the page
 * before requesting it, so the first load-more after an init asks for page 1. Results reach the
 * view only when the news list is non-empty.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.entity.AudioDialogRootBean;
import com.eltetor.app.entity.Share;
import com.eltetor.app.mvp.contract.AudioFrequencyContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AudioFrequencyPresenter extends BasePresenter<AudioFrequencyContract.Model, AudioFrequencyContract.View> {

    private RxErrorHandler mErrorHandler;
    private boolean isFirst;
    private int pageNo;

    @Inject
    public AudioFrequencyPresenter(AudioFrequencyContract.Model model,
                                   AudioFrequencyContract.View rootView,
                                   RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
        isFirst = true;
    }

    public void initList() {
        isFirst = false;
        pageNo = 0;
        getListData(pageNo, true);
    }

    public void loadMoreList() {
        // pageNo moves forward even if the request then fails, so the next load-more asks for the
        // page after the failed one.
        pageNo++;
        getListData(pageNo, false);
    }

    void getListData(final int pageNum, final boolean isInit) {
        mModel.getListData(pageNum).compose(RxUtils.rxSchedulerHelper(mRootView)).subscribe(new ErrorHandleSubscriber<AudioDialogRootBean>(mErrorHandler) {
            @Override
            public void onNext(AudioDialogRootBean list) {
                // Null roots, null news lists and empty lists are dropped without notice, so the
                // view gets no signal when a page comes back empty.
                if (list != null && list.getNews() != null && list.getNews().size() > 0) {
                    mRootView.setAdapterData(list.getNews());
                }
            }
        });
    }


    public void getShare(String id) {
        // The model is asked with the fixed type "audio"; the share result goes to the view
        // unchecked.
        mModel.getShare(id, "audio").compose(RxUtils.rxSchedulerHelper(mRootView)).subscribe(new ErrorHandleSubscriber<Share>(mErrorHandler) {
            @Override
            public void onNext(Share share) {
                mRootView.share(share);
            }
        });
    }
}
