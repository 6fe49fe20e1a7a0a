/*
 * Pages two record lists for a fragment, present records and red packet records, each with its own
 * adapter and its own zero-based page counter. The get methods create the list's adapter once,
 * hand it to the view, reset that list's counter to 0 and fetch with isFirst true. The loadMore
 * methods advance the counter and fetch with isFirst false. Each fetch runs on the schedulers set
 * by RxUtils for the view, and its subscriber either replaces or appends adapter data. The
 * callbacks use the adapter fields, so getPresentRecord or getRedPacketRecord must run before the
 * matching loadMore call.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.entity.PresentRecord;
import com.eltetor.app.entity.RedPacketRecord;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.RedPacketRecordFragmentContract;
import com.eltetor.app.mvp.ui.adapter.PresentRecordAdapter;
import com.eltetor.app.mvp.ui.adapter.RedPacketRecordAdapter;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.mvp.di.scope.FragmentScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class RedPacketRecordFragmentPresenter extends BasePresenter<RedPacketRecordFragmentContract.Model, RedPacketRecordFragmentContract.View> {
    private RxErrorHandler mErrorHandler;
    private PresentRecordAdapter presentRecordAdapter;
    private RedPacketRecordAdapter redPacketRecordAdapter;
    /**
     * Last page requested for present records; 0 after a refresh, raised by loadMorePresentRecord
     * and stepped back when that load fails.
     */
    private int PresentRecordPage;
    /**
     * Same role as PresentRecordPage, but for the red packet list.
     */
    private int RedPacketPage;

    @Inject
    public RedPacketRecordFragmentPresenter(RedPacketRecordFragmentContract.Model model, RedPacketRecordFragmentContract.View rootView
            , RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;

    }



    /**
     * The adapter is built and given to the view only on the first call, so later refreshes reuse
     * the same list. Each call restarts paging at page 0.
     */
    public void getPresentRecord() {
        if (presentRecordAdapter == null) {
            presentRecordAdapter = new PresentRecordAdapter();
            mRootView.setPresentRecordAdapter(presentRecordAdapter);
        }
        PresentRecordPage = 0;
        getPresentRecordData(PresentRecordPage, true);
    }

    public void loadMorePresentRecord() {
        // The counter moves before the request is sent, and onError steps it back, so a failed
        // page is asked for again on the next load.
        PresentRecordPage++;
        getPresentRecordData(PresentRecordPage, false);
    }

    /**
     * isFirst chooses between replacing the adapter data and appending to it, and it decides which
     * load-more state the adapter ends in.
     */
    public void getPresentRecordData(int redPacketPage, boolean isFirst) {
        String userId = UserData.getInstance().getUserId();
        mModel.getPresentRecord(userId, redPacketPage)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<PresentRecord>(mErrorHandler) {
                    @Override
                    public void onNext(PresentRecord event) {
                        List<PresentRecord.List> list = event.getList();
                        if (isFirst) {
                            presentRecordAdapter.setNewData(list);
                            // A first page with fewer than 10 items is treated as the last one.
                            // For example, 7 items are shown and load-more ends. 0 items also make
                            // the view show its no-data state, and the return skips both hide
                            // calls below. A null list is set as the data and goes straight to
                            // numOneHideLoading.
                            if (null != list && list.size() < 10) {
                                presentRecordAdapter.loadMoreEnd();
                                //没有数据
                                if (list.size() == 0) {
                                    mRootView.notInfoLoading();
                                    return;
                                }
                            }
                            mRootView.numOneHideLoading();
                        } else {
                            // On later pages a null or empty list means nothing is left to load.
                            // Otherwise the items are appended and the adapter is allowed to load
                            // again.
                            if (EmptyUtil.isEmpty(list)) {
                                presentRecordAdapter.loadMoreEnd();
                            } else {
                                presentRecordAdapter.addData(list);
                                presentRecordAdapter.loadMoreComplete();
                            }
                        }
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (!isFirst) {
                            // The counter is stepped back only if it still equals the failed page.
                            // This way, a refresh that reset it to 0 in the meantime is not
                            // undone. For example, if page 2 fails, the counter returns to 1 and
                            // the next load retries page 2.
                            if (PresentRecordPage == redPacketPage) {
                                PresentRecordPage--;
                            }
                            presentRecordAdapter.loadMoreFail();
                        }
                        mRootView.hideLoading();
                        mRootView.numOneHideLoading();
                    }
                });
    }


    /**
     * Same as getPresentRecord, for the red packet list and its adapter.
     */
    public void getRedPacketRecord() {
        if (redPacketRecordAdapter == null) {
            redPacketRecordAdapter = new RedPacketRecordAdapter();
            mRootView.setRedPacketRecordAdapter(redPacketRecordAdapter);
        }
        RedPacketPage = 0;
        getRedPacketRecordData(RedPacketPage, true);
    }

    public void loadMoreRedPacketRecord() {
        RedPacketPage++;
        getRedPacketRecordData(RedPacketPage, false);
    }

    /**
     * Works the same way as getPresentRecordData, except that the response is the list itself
     * rather than a wrapper holding it.
     */
    public void getRedPacketRecordData(int redPacketPage, boolean isFirst) {
        String userId = UserData.getInstance().getUserId();
        mModel.getRedPacketRecord(userId, redPacketPage)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<RedPacketRecord>>(mErrorHandler) {
                    @Override
                    public void onNext(List<RedPacketRecord> event) {
                        if (isFirst) {
                            redPacketRecordAdapter.setNewData(event);
                            // The same 10-item rule applies. An empty first page shows the no-data
                            // state and returns before either hide call runs.
                            if (null != event && event.size() < 10) {
                                redPacketRecordAdapter.loadMoreEnd();
                                //没有数据
                                if (event.size() == 0) {
                                    mRootView.notInfoLoading();
                                    return;
                                }
                            }
                            mRootView.numOneHideLoading();
                        } else {
                            if (EmptyUtil.isEmpty(event)) {
                                redPacketRecordAdapter.loadMoreEnd();
                            } else {
                                redPacketRecordAdapter.addData(event);
                                redPacketRecordAdapter.loadMoreComplete();
                            }
                        }
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (!isFirst) {
                            // Steps back only the red packet counter, and only while it still
                            // points at the page that failed.
                            if (RedPacketPage == redPacketPage) {
                                RedPacketPage--;
                            }
                            redPacketRecordAdapter.loadMoreFail();
                        }
                        mRootView.hideLoading();
                        mRootView.numOneHideLoading();
                    }
                });
    }
}
