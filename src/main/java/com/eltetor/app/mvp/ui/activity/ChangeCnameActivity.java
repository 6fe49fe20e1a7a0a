/*
 * Lets the signed-in user set a nickname before continuing. initData pre-fills the field from the
 * cached user. The next button checks the field and the agreement checkbox, and only then sends
 * the name to the update-user-info service. On an ok response the cached user's nickname is
 * updated in memory, the string "finish" is posted on EventBus, and the screen closes. Leaving
 * with the back button instead logs the cached user out.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltetor.app.R;
import com.eltetor.app.api.service.UpdateUserInfoService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.User;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.StringUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.utils.DeviceUtils;
import com.eltetor.mvp.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class ChangeCnameActivity extends BaseActivity {

    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.checkBox)
    CheckBox checkBox;


    /**
     * Holds the last nickname read from the field. checkCodeData overwrites it with the trimmed
     * text, and both the request and the success callback use that same value.
     */
    String cName;
    @BindView(R.id.et_cname)
    EditText etCname;
    /**
     * Cached user captured in initData; updateUserName reads its id and uid from here. It stays
     * null when no user is cached at that time.
     */
    private User user;

    /**
     * Nothing is injected here; updateUserName reaches the repository manager and error handler
     * through the application's AppComponent instead.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_change_cname;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Colors only the agreement phrase inside the sentence with the blue color resource. A tap
        // anywhere on the text view opens the agreement page through onViewClicked.
        StringUtil.partTextViewColor(tvUserAgreement, "我已阅读并同意用户协议和隐私条款", "用户协议和隐私条款", getResources().getColor(R.color.color_1589ff));
        user = UserData.getInstance().getUser();
        // Pre-fills the field only when a user is cached, so an existing nickname starts out
        // editable rather than blank.
        if (!EmptyUtil.isEmpty(user)) {
            cName = user.getUserCname();
            etCname.setText(cName);
        }
    }

    @OnClick({R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                if (checkCodeData()) {
                  updateUserName();
                }
                break;
        }
    }

    public static void open(Activity activity) {
        Intent intent = new Intent(activity, ChangeCnameActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the normal back handling, so leaving without confirming a nickname clears the
        // logged-in user data.
        UserData.getInstance().loginOut();
    }

    /**
     * Returns true only when the trimmed field is non-empty and the checkbox is ticked. The
     * empty-name check runs first, so with both problems only the empty-name toast shows. As a
     * side effect it stores the trimmed text in cName, which updateUserName sends. Example: "  Ann
     * " with the box ticked gives cName "Ann" and true.
     */
    private boolean checkCodeData() {
        boolean isSuccess = false;
        cName = etCname.getText().toString().trim();
        if (EmptyUtil.isEmpty(cName)) {
            ToastUtil.showShort("昵称不能为空");
        } else if (!checkBox.isChecked()) {
            ToastUtil.showShort("请同意用户协议");
        } else {
            isSuccess = true;
        }
        return isSuccess;
    }

    public void updateUserName() {
        String openId = user.getId();
        // The uid string must parse as a decimal int; otherwise Integer.valueOf throws
        // NumberFormatException before any request is made.
        Integer uid = Integer.valueOf(user.getUid());
        App app = (App) getApplicationContext();
        IRepositoryManager repositoryManager = app.getAppComponent().repositoryManager();
        RxErrorHandler rxErrorHandler = app.getAppComponent().rxErrorHandler();

        // Hides the keyboard before the request starts.
        DeviceUtils.hideSoftKeyboard(ChangeCnameActivity.this, etCname);
        repositoryManager.obtainRetrofitService(UpdateUserInfoService.class)
                .updateUserInfo(openId, uid, cName)
                .flatMap(new Function<Entity, ObservableSource<Entity>>() {
                    @Override
                    public ObservableSource<Entity> apply(Entity loginEntity) throws Exception {
                        return Observable.just(loginEntity);
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new ErrorHandleSubscriber<Entity>(rxErrorHandler) {
                    @Override
                    public void onNext(Entity entity) {
                        // Only an ok entity changes anything; a not-ok response leaves the screen
                        // open with no message.
                        if (entity.isOk()) {
                           // Writes the new name into the cached user object itself, then posts
                           // "finish" on the default EventBus before this screen closes.
                           User user= UserData.getInstance().getUser();
                           user.setUserCname(cName);
                            EventBus.getDefault().post("finish");
                            finish();
                        }
                    }
                });
    }

    @OnClick(R.id.tv_user_agreement)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_agreement:
                // Opens the agreement page in the in-app web view screen, titled with the user
                // agreement label.
                LoadWebViewActivity.open(this, "http://app.example/agreement.html", "用户协议");
                break;
        }
    }
}
