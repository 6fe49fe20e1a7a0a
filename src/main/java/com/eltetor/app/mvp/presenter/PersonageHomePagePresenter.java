/*
 * Drives a user's profile page. getHomePage stores the profile id and creates one CommunityAdapter
 * for the view on its first call. It then loads the profile and, when the id is not the current
 * user's, the follow state. isAttention and attention both send the stored id, so getHomePage must
 * run before either. Each request is bound to the view through RxUtils.rxSchedulerHelper and
 * reports errors through the injected RxErrorHandler.
 */
package com.eltetor.app.mvp.presenter;

import android.app.Application;

import com.eltetor.app.entity.UserData;
import com.eltetor.app.entity.UserInfo;
import com.eltetor.app.mvp.contract.PersonageHomePageContract;
import com.eltetor.app.mvp.ui.adapter.CommunityAdapter;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.http.imageloader.ImageLoader;
import com.eltetor.mvp.integration.AppManager;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PersonageHomePagePresenter extends BasePresenter<PersonageHomePageContract.Model, PersonageHomePageContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    private CommunityAdapter adapter;
    /**
     * Profile id from the latest getHomePage call. It stays null until that call runs.
     */
    private String id;

    @Inject
    public PersonageHomePagePresenter(PersonageHomePageContract.Model model, PersonageHomePageContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    public void getHomePage(String id) {
        this.id = id;
        // The adapter is created and attached only once. Later getHomePage calls reuse it and only
        // replace its rows.
        if (adapter == null) {
            adapter = new CommunityAdapter(true);
            mRootView.setAdapter(adapter);
        }

        mModel.getPersonageHomepage(id)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserInfo>(mErrorHandler) {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        // On an empty result the view is left unchanged. Otherwise the chat list
                        // inside the profile replaces the adapter's rows.
                        if (!EmptyUtil.isEmpty(userInfo)) {
                            mRootView.setUserInfo(userInfo);
                            // 新数据
                            adapter.setNewData(userInfo.getChat().getList());
                        }
                    }
                });
        // When isSelf(id) is true the follow-state query is skipped, so the view gets no
        // isAttention call from this path.
        if (!UserData.getInstance().isSelf(id)){
            isAttention();
        }
    }


    //是否关注
    public void isAttention() {
        mModel.isAttention(id).compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String s) {
                        // Only the exact reply "1" counts as followed. Any other reply shows not
                        // followed.
                        mRootView.isAttention(s.equals("1"));
                    }
                });
    }

    public void attention() {
        // When isLogin(true) returns false, no follow request is sent.
        if (UserData.getInstance().isLogin(true)) {
            mModel.attention(id).compose(RxUtils.rxSchedulerHelper(mRootView))
                    .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                        @Override
                        public void onNext(String s) {
                            ToastUtil.showShort(s);
                            // Both view updates depend on the reply equaling one fixed success
                            // message. Any other text is still toasted but reports false to both.
                            mRootView.isAttention(s.equals("关注成功"));
                            mRootView.refreshFansSize(s.equals("关注成功"));
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
