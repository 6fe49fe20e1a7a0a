/*
 * Presenter that publishes a community post for the logged-in user. It first picks a type code
 * from which media is supplied. It then sends the post through the model on the schedulers set by
 * RxUtils and reports the outcome with alerts. On success it also shows a toast and closes the
 * view. onDestroy drops the injected helpers.
 */
package com.eltetor.app.mvp.presenter;

import android.app.Application;

import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.ReleaseCommunityContract;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.SweetAlertUtil;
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
public class ReleaseCommunityPresenter extends BasePresenter<ReleaseCommunityContract.Model, ReleaseCommunityContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public ReleaseCommunityPresenter(ReleaseCommunityContract.Model model, ReleaseCommunityContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    public void releaseCommunity(String channelId,String img,String videoUrl,String title,String text){
        // Nothing is sent unless UserData reports a login. In that case no alert or toast is shown
        // from here.
        if(UserData.getInstance().isLogin(true)){
            // The type code depends on the media: "1" when an image is given, "0" when only a
            // video URL is given, "2" when neither is given. An image wins when both are present.
            String types = "2";
            if(!EmptyUtil.isEmpty(img)){
                types = "1";
            }else if(!EmptyUtil.isEmpty(videoUrl)){
                types = "0";
            }
            mModel.sendCommunity(types,channelId,img,videoUrl,title,text)
                    .compose(RxUtils.rxSchedulerHelper(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            // A false result counts as failure and leaves the view open, just like
                            // an error.
                            if(aBoolean){
                                SweetAlertUtil.success();
                                ToastUtil.showShort("发布成功");
                                mRootView.killMyself();
                            }else {
                                SweetAlertUtil.error();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            SweetAlertUtil.error();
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
