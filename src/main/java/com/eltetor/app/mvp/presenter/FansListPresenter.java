/*
 * Shows either the users the current account follows or the fans of a given user in a FansAdapter,
 * and toggles the follow state of a row. SendRequest must run first: it records the user id and
 * which list is shown, shows loading on the first call only, creates the adapter and hands it to
 * the view once, then fetches the chosen list. Both list requests replace the adapter's data
 * wholesale, and atention reads the adapter and the isAttention mode set by SendRequest to decide
 * whether a toggled row is dropped or redrawn.
 */
package com.eltetor.app.mvp.presenter;

import android.app.Application;

import com.eltetor.app.entity.FansData;
import com.eltetor.app.entity.User;
import com.eltetor.app.mvp.contract.FansListContract;
import com.eltetor.app.mvp.ui.adapter.FansAdapter;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.http.imageloader.ImageLoader;
import com.eltetor.mvp.integration.AppManager;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class FansListPresenter extends BasePresenter<FansListContract.Model, FansListContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * True until the first SendRequest, so the loading indicator is shown for the initial load
     * only, not for later reloads.
     */
    private boolean isFirst=true;
    /**
     * User whose fans are fetched; set by SendRequest and read by getFansList.
     */
    private String id;
    private int pageNo=0;
    private boolean isRefresh;
    /**
     * Created by the first SendRequest and reused afterwards; atention and both list callbacks use
     * it, so SendRequest must have run before them.
     */
    FansAdapter mAdapter ;
    /**
     * True when the followed-users list is shown; decides in atention whether a toggled row is
     * removed or only redrawn.
     */
    private boolean isAttention;

    @Inject
    public FansListPresenter(FansListContract.Model model, FansListContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Each call reloads from scratch: the mode flag picks one of the two endpoints, and the
     * adapter is created and attached only once, so repeat calls keep the same adapter and just
     * replace its data.
     */
    public void SendRequest(String id,boolean isAttention) {
        this.id=id;
        this.isAttention=isAttention;
        if (isFirst){
            mRootView.showLoading();
            isFirst=false;
        }
        if (mAdapter==null){
            mAdapter = new FansAdapter();
            mRootView.setAdapter(mAdapter);
        }
        pageNo=0;
        isRefresh=true;
        if (isAttention){
            getAttention();
        }else {
            getFansList();
        }
    }

    /**
     * Requests the followed users without an id; on success the reply's attention list replaces
     * the adapter data and hideLoading is called, while failures go to the error handler only.
     */
    public void getAttention() {
        //获取关注信息
        mModel.getAttentionList()
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<FansData>(mErrorHandler) {
                    @Override
                    public void onNext(FansData listEntry) {
                        mRootView.hideLoading();
                        mAdapter.setNewData(listEntry.getAttention());
                    }
                });
    }

    /**
     * position must index the adapter's current data when the request starts; the row is found
     * again by its user when the reply arrives.
     */
    public void atention(String id, final int position) {
        //关注用户信息
        final User user = mAdapter.getData().get(position);
        mModel.attention(id)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String s) {
                        ToastUtil.showShort(s);
                        // The list may have been replaced while the request ran, so the row is
                        // found again by equality; if the user is gone (index -1) the reply only
                        // shows its toast.
                        int index = mAdapter.getData().indexOf(user);
                        if (index < 0) {
                            return;
                        }
                        // The flag becomes true only when the reply text equals the success
                        // message "关注成功"; any other text sets it false.
                        user.setAttention(s.equals("关注成功"));
                        // In the followed list the row is removed whatever the reply text was and
                        // the same list is passed back to setNewData; in the fans list only that
                        // row is redrawn.
                        if(isAttention){
                            List<User> data = mAdapter.getData();
                            data.remove(index);
                            mAdapter.setNewData(data);
                        }else {
                            mAdapter.notifyItemChanged(index);
                        }

                    }
                });

    }


    /**
     * Uses the id stored by the latest SendRequest; the reply's follow list replaces the adapter's
     * data.
     */
    public void getFansList() {
        //获取粉丝列表
        mModel.getFansList(id)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<FansData>(mErrorHandler) {
                    @Override
                    public void onNext(FansData fansListEntry) {
                            mRootView.hideLoading();
                            mAdapter.setNewData(fansListEntry.getFollow());

                    }
                });
    }

    /**
     * After the base cleanup, drops the injected references this class holds; the adapter and the
     * stored id are kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
