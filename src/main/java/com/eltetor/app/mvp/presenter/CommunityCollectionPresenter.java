/*
 * Loads the current user's community collection page by page into a CommunityAdapter, keeping only
 * entries whose modular is 0 and turning them into Chat items. sendRequest resets to page 0 and
 * replaces the list. loadMore increments pageNo and appends, and a failed load-more rolls pageNo
 * back so the same page is asked for again. The user id is read from UserData on every request.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.entity.Chat;
import com.eltetor.app.entity.CommunityCollection;
import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.CommunityCollectionContract;
import com.eltetor.app.mvp.ui.adapter.CommunityAdapter;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.mvp.di.scope.FragmentScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class CommunityCollectionPresenter extends BasePresenter<CommunityCollectionContract.Model, CommunityCollectionContract.View> {

    /**
     * Created by the first sendRequest; loadMore must come after sendRequest, because the response
     * handlers use this adapter.
     */
    public CommunityAdapter mAdapter;
    private RxErrorHandler mErrorHandler;
    /**
     * Makes sendRequest show loading only on its first call, although getData shows loading on
     * every request anyway.
     */
    public boolean isFirst;

    private int pageNo;

    @Inject
    public CommunityCollectionPresenter(CommunityCollectionContract.Model model, CommunityCollectionContract.View rootView, RxErrorHandler handler) {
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
            mAdapter = new CommunityAdapter();
            mRootView.setAdapter(mAdapter);
        }
        pageNo = 0;
        getData(pageNo, true);
    }

    private void getData(int pageNo, boolean isRefresh) {
        mRootView.showLoading();
        String userId = UserData.getInstance().getUserId();
        mModel.getCommunityCollectionList(userId, pageNo, 0)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListEntry<CommunityCollection>>(mErrorHandler) {
                    @Override
                    public void onNext(ListEntry<CommunityCollection> chatList) {
                        mRootView.hideLoading();
                        List<Chat> chats = getCaat(chatList.getList());
                        if (isRefresh) {
                            mAdapter.setNewData(chats);
                            // The empty check uses the raw list size before filtering, so a page
                            // holding only entries with non-zero modular shows an empty list
                            // without calling noEmpty.
                            if (chatList.getList().size() == 0) {
                                mRootView.noEmpty();
                            }
                        } else {
                            if (EmptyUtil.isEmpty(chatList.getList())) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.addData(chats);
                                mAdapter.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (!isRefresh) {
                            // Rolls back only if no newer loadMore has moved the counter. For
                            // example, if page 2 fails while pageNo is still 2, pageNo returns to
                            // 1 and the next loadMore asks for page 2 again.
                            if (CommunityCollectionPresenter.this.pageNo == pageNo) {
                                CommunityCollectionPresenter.this.pageNo--;
                            }
                            mAdapter.loadMoreFail();
                        }
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Filters and maps in one pass: entries with modular other than 0 are dropped, so a page of 20
     * with 3 such entries yields 17 Chats.
     */
    private List<Chat> getCaat(List<CommunityCollection> list) {
        List<Chat> chats = new ArrayList<>();
        for (CommunityCollection ll : list) {
            if (ll.getModular() == 0) {
                chats.add(ll.getObject());
            }
        }
        return chats;
    }

    public void loadMore() {
        pageNo++;
        getData(pageNo, false);
    }
}
