/*
 * Loads the banner list for the "my" tab and passes it to the view. getBanner runs the model's
 * request through the scheduler helper tied to the view, and reports failures through the injected
 * RxErrorHandler.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.entity.TabMyBanner;
import com.eltetor.app.mvp.contract.TabMyFragmentContract;
import com.eltetor.app.mvp.ui.adapter.NewsAdapter;
import com.eltetor.mvp.di.scope.FragmentScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class TabMyFragmentPresenter extends BasePresenter<TabMyFragmentContract.Model, TabMyFragmentContract.View> {
    /**
     * Passed to each ErrorHandleSubscriber, whose onError hands the failure to this handler.
     */
    private RxErrorHandler mErrorHandler;
    private boolean isFirst;
    private int pageNo = 0;
    private String channelId;
    private Long t;
    NewsAdapter mAdapter;
    private boolean isRefresh;
    private Object banner;

    @Inject
    public TabMyFragmentPresenter(TabMyFragmentContract.Model model, TabMyFragmentContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
        mErrorHandler = handler;
        isFirst = true;
    }

    /**
     * 获取我的banner
     */
    public void getBanner() {
        mModel.getBanner().compose(RxUtils.<List<TabMyBanner>>rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<TabMyBanner>>(mErrorHandler) {
                    @Override
                    public void onNext(List<TabMyBanner> list) {
                        // setBanner is never called with an empty list, so a null or empty reply
                        // leaves the view as it was.
                        if (list != null && list.size() > 0) {
                            mRootView.setBanner(list);
                        }
                    }
                });
    }

}
