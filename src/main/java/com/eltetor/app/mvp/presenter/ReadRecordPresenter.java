/*
 * Loads the user's reading history page by page into a ReadRecordAdapter, and can delete selected
 * records or clear them all. onRefresh must run first, because its first call creates and attaches
 * the adapter that every other path uses. getData either replaces the adapter's rows on refresh or
 * appends them on load-more. In both cases it gives each record a day label and shows the label
 * only where it changes, including across the page boundary. A page shorter than 10 records ends
 * loading, and a successful delete rebuilds the adapter and reloads.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.ReadRecord;
import com.eltetor.app.mvp.contract.ReadRecordContract;
import com.eltetor.app.mvp.ui.adapter.ReadRecordAdapter;
import com.eltetor.app.utils.DateUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * <p>
 * Memo:阅读记录
 */
@ActivityScope
public class ReadRecordPresenter extends BasePresenter<ReadRecordContract.Model, ReadRecordContract.View> {
    private RxErrorHandler mErrorHandler;
    private ReadRecordAdapter mAdapter;
    /**
     * Starts at 0; every onRefresh sets it back to page 1.
     */
    private int pagenum;
    /**
     * onRefresh sets this to true and loadMore sets it to false. getData uses its own parameter
     * instead of this field.
     */
    private boolean isRefresh;
    /**
     * True until the first onRefresh builds the adapter. removeReadRecord sets it back to true to
     * force a new adapter.
     */
    private boolean isFirst;

    @Inject
    public ReadRecordPresenter(ReadRecordContract.Model model, ReadRecordContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.isFirst = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public void onRefresh() {
        if (isFirst) {
            mRootView.showLoading();
            mAdapter = new ReadRecordAdapter(null);
            mRootView.setAdapter(mAdapter);
            isFirst = false;
        }
        isRefresh = true;
        // A refresh always reloads from page 1; load-more advances from there.
        pagenum = 1;
        getData(isRefresh, pagenum);
    }


    /**
     * 阅读记录
     *
     * @param isRefresh 是否刷新
     * @param pageNum   页码
     */
    private void getData(boolean isRefresh, int pageNum) {
        mModel
                .getReadRecordList(pageNum)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ReadRecord>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ReadRecord> readRecord) {
                        // On refresh, rows are replaced only when the page is non-empty. The
                        // comment area is shown only if the adapter ends up holding rows.
                        if (isRefresh) {
                            if (!EmptyUtil.isEmpty(readRecord)) {
                                setReadRecordsTimeExplain(null, readRecord);
                                mAdapter.setNewData(readRecord);
                            }
                            // 10 acts as the page size. A shorter page, such as 7 records, means
                            // there is no next page, so load-more is closed.
                            if (readRecord != null && readRecord.size() < 10)
                                mAdapter.loadMoreEnd();
                            List<ReadRecord> data = mAdapter.getData();
                            mRootView.setCommentVisible(data.size() > 0);
                            mRootView.hideLoading();
                        } else if (EmptyUtil.isEmpty(readRecord)) {
                            mAdapter.loadMoreEnd();
                        } else {
                            if (readRecord.size() < 10) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreComplete();
                            }
                            // The last row already shown is passed in, so the first new record
                            // hides its label when it shares that row's day bucket. For example,
                            // if the list ends on a record labeled B and the new page starts with
                            // another B, no new header appears.
                            ReadRecord oldRecord = mAdapter.getData().get(mAdapter.getData().size() - 1);
                            setReadRecordsTimeExplain(oldRecord, readRecord);
                            mAdapter.addData(readRecord);
                        }
                        mRootView.initData();
                    }
                });
    }

    //删除阅读记录
    public void removeReadRecord(String ids) {
        mRootView.showLoading();
        mModel.removeReadRecord(ids)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<Entity>(mErrorHandler) {
                    @Override
                    public void onNext(Entity entity) {
                        // getCode is parsed as an integer and only 0 counts as success. In both
                        // branches the loading indicator is hidden and the server message is
                        // toasted.
                        if (Integer.valueOf(entity.getCode()) == 0) {
                            mRootView.hideLoading();
                            mRootView.goneRemove();
                            ToastUtil.showShort(entity.getMsg());
                            // Resetting isFirst makes onRefresh create a fresh adapter; onRefresh
                            // itself reloads from page 1.
                            isFirst = true;
                            onRefresh();
                        } else {
                            mRootView.hideLoading();
                            ToastUtil.showShort(entity.getMsg());
                        }
                    }
                });
    }

    //清空阅读记录
    public void emptyReadRecord(String uid) {
        mRootView.showLoading();
        mModel
                .emptyReadRecord(uid)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<Entity>(mErrorHandler) {
                    @Override
                    public void onNext(Entity entity) {
                        // Unlike removeReadRecord, success here does not reload the list. It only
                        // calls goneRemoveAll on the view.
                        if (Integer.valueOf(entity.getCode()) == 0) {
                            mRootView.hideLoading();
                            mRootView.goneRemoveAll();
                            ToastUtil.showShort(entity.getMsg());
                        } else {
                            mRootView.hideLoading();
                            ToastUtil.showShort(entity.getMsg());
                        }
                    }
                });
    }

    public void loadMore() {
        // Advances from the last requested page. After onRefresh sets it to 1, the first load-more
        // asks for page 2.
        pagenum++;
        isRefresh = false;
        getData(isFirst, pagenum);
    }

    private void setReadRecordsTimeExplain1(List<ReadRecord> readRecord) {
        for (int x = 0; x < readRecord.size(); x++) {
            if (x == 0) {
                ReadRecord tempRecord = readRecord.get(x);
                tempRecord.setShowTime(true);
                tempRecord.setTimeExplain(getTimeExplain(tempRecord.getCreatetime()));
            } else {
                ReadRecord tempRecord = readRecord.get(x);
                tempRecord.setTimeExplain(getTimeExplain(tempRecord.getCreatetime()));
                ReadRecord tempRecord1 = readRecord.get(x - 1);
                boolean b = !tempRecord.getTimeExplain().equals(tempRecord1.getTimeExplain());
                tempRecord.setShowTime(b);
            }
        }
    }

    /**
     * Labels each record from its createtime and sets showTime when the label differs from the
     * previous record's label. For index 0 the previous record is oldReadRecord, and when that is
     * null showTime is set to true. For example, labels A, A, B on a refresh give showTime true,
     * false, true.
     */
    private void setReadRecordsTimeExplain(ReadRecord oldReadRecord, List<ReadRecord> newReadRecordList) {
        for (int x = 0; x < newReadRecordList.size(); x++) {
            if (x == 0) {
                ReadRecord tempRecord = newReadRecordList.get(x);
                tempRecord.setTimeExplain(getTimeExplain(tempRecord.getCreatetime()));
                if (oldReadRecord == null) {
                    tempRecord.setShowTime(true);
                } else {
                    boolean b = !tempRecord.getTimeExplain().equals(oldReadRecord.getTimeExplain());
                    tempRecord.setShowTime(b);
                }
            } else {
                ReadRecord tempRecord = newReadRecordList.get(x);
                tempRecord.setTimeExplain(getTimeExplain(tempRecord.getCreatetime()));
                ReadRecord tempRecord1 = newReadRecordList.get(x - 1);
                boolean b = !tempRecord.getTimeExplain().equals(tempRecord1.getTimeExplain());
                tempRecord.setShowTime(b);
            }
        }
    }

    /**
     * Maps the DateUtil.getJudgetoDay result to a label. Results 0 and 1 each get their own label,
     * and every other value shares the third, so all older records fall under one header.
     */
    private String getTimeExplain(String createtime) {
        String timeExplain = "";
        switch (DateUtil.getJudgetoDay(createtime)) {
            case 0:
                timeExplain = "今天";
                break;
            case 1:
                timeExplain = "昨天";
                break;
            default:
                timeExplain = "以前";
                break;
        }
        return timeExplain;
    }
}
