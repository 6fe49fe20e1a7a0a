/*
 * Lets the user edit their display name: initData fills the field from the cached User in
 * UserData, the toolbar's right text works as the submit button, and updateUserName sends id, uid
 * and the new name through a Retrofit service from the repository manager. A response code of 0
 * updates the cached name and closes the screen; the loading layer is shown during the request and
 * cleared on any response or error.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltetor.app.R;
import com.eltetor.app.api.service.UpdateUserInfoService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.User;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.utils.DeviceUtils;
import com.eltetor.mvp.utils.RxLifecycleUtils;
import com.eltetor.mvp.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class UserNameActivity extends BaseActivity {

    @BindView(R.id.et_user_name)
    EditText etUserName;
    /**
     * Used only to prefill the field; the click handler reads a local of the same name.
     */
    String cName;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    private User user;

    @BindView(R.id.mask_Layer)
    LoadingLayout maskLayer;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_name;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        user = UserData.getInstance().getUser();
        if (!EmptyUtil.isEmpty(user)) {
            cName = user.getUserCname();
        }
        // With no cached user, cName is still null when it is set here.
        etUserName.setText(cName);
        toolbarRightText.setVisibility(View.VISIBLE);
        toolbarRightText.setText("完成");
    }

    @OnClick({R.id.toolbar_right_text})
    public void onClick(View v) {
        if (ClickViewUtil.avoidRepeatClick(v)) {
            switch (v.getId()) {

                case R.id.toolbar_right_text:
                    String cName = etUserName.getText().toString();
                    // Only a zero-length name is rejected; whitespace passes.
                    if (TextUtils.isEmpty(cName)) {
                        ToastUtil.showShort("不能是空");
                        return;
                    }
                    updateUserName(cName);
                    break;

            }
        }
    }


    public void updateUserName(final String cName) {
        // Returns without feedback when there is no cached user.
        if (EmptyUtil.isEmpty(user)) {
            return;
        }
        maskLayer.setLoadingStatus(LoadingLayout.Status.loading);
        String id = user.getId();
        // uid is held as a string; a non-numeric value throws here, before the loading state is
        // cleared or the request is sent.
        Integer uid = Integer.valueOf(user.getUid());

        App mAppcation = (App) this.getApplicationContext();
        IRepositoryManager repositoryManager = mAppcation.getAppComponent().repositoryManager();
        RxErrorHandler rxErrorHandler = mAppcation.getAppComponent().rxErrorHandler();

        DeviceUtils.hideSoftKeyboard(this, etUserName);
        repositoryManager.obtainRetrofitService(UpdateUserInfoService.class)
                .updateUserInfo(id, uid, cName)
                .flatMap(new Function<Entity, ObservableSource<Entity>>() {
                    @Override
                    public ObservableSource<Entity> apply(Entity entity) throws Exception {
                        Log.d("", "");
                        return Observable.just(entity);
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<Entity>(rxErrorHandler) {
                    @Override
                    public void onNext(Entity entity) {
                        // The code is parsed as an integer; any value other than 0 leaves the
                        // screen open with the loading layer cleared.
                        if (Integer.valueOf(entity.getCode()) == 0) {
                            ToastUtil.showLong("昵称修改成功");
                            User user = UserData.getInstance().getUser();
                            // Sets the name on the User held by UserData, so the local cache shows
                            // the new name without a refetch.
                            user.setUserCname(cName);
                            UserNameActivity.this.finish();
                        }
                        maskLayer.setLoadingStatus(LoadingLayout.Status.loading_success);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        maskLayer.setLoadingStatus(LoadingLayout.Status.loading_success);
                    }

                });
    }

    /**
     * No extras are needed; the name is read from UserData.
     */
    public static void open(Activity activity) {
        Intent intent = new Intent(activity, UserNameActivity.class);
        activity.startActivity(intent);
    }


}
