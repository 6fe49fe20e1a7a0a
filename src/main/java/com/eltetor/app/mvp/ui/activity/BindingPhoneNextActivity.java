/*
 * Second step of phone binding. It requests an SMS code for the number passed in, then submits the
 * number and the typed code either as a first binding or as a phone change. Both requests go
 * through the repository manager fetched in initData, report errors to the shared RxErrorHandler,
 * and end in setResult. On success, setResult stores the new phone in UserData, shows a toast and
 * closes the screen; a first-time (type 1) bind then continues to ChangeCnameActivity, and backing
 * out of a type 1 flow logs the user out.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.eltetor.app.utils.Base64Util;
import com.eltetor.app.utils.BindingPhoneTimerUtils;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.GetSmsCodeUtil;
import com.eltetor.app.utils.StringUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class BindingPhoneNextActivity extends BaseActivity {
    @BindView(R.id.tv_next)
    TextView tvNext;
    private String phoneNum;//手机号
    @BindView(R.id.tv_code)
    EditText tvCode;
    @BindView(R.id.tv_send)
    TextView tvSend;
    private boolean isChangePhone;
    /**
     * Taken from the application component in initData, so they stay null until then and the click
     * handlers rely on that order.
     */
    private IRepositoryManager iRepositoryManager;
    private RxErrorHandler rxErrorHandler;
    /**
     * Created on the first valid send tap and reused after that.
     */
    private BindingPhoneTimerUtils timer;
    private String invitationcode;
    private int type;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_binding_phone_next;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        phoneNum = getIntent().getStringExtra("phoneNum");
        isChangePhone = getIntent().getBooleanExtra("isChangePhone", false);
        invitationcode = getIntent().getStringExtra("invitationcode");
        type = getIntent().getIntExtra("type", 1);
        App appComponent = (App) getApplicationContext();
        iRepositoryManager = appComponent.getAppComponent().repositoryManager();
        rxErrorHandler = appComponent.getAppComponent().rxErrorHandler();

        if (isChangePhone) {
            setTitle("修改手机号");
        }
    }

    @OnClick({R.id.tv_next, R.id.tv_send})
    public void onClick(View view) {
        String code = tvCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_next:
                // The change request is used only when the change flag is set and the flow is not
                // type 1; every other case, including a change flag with type 1, goes through
                // bindPhone.
                if (isChangePhone&&type!=1){
                    changePhone(code);
                }else {
                    bindPhone(code);
                }
                break;
            case R.id.tv_send:
                // A number that fails StringUtil's check makes the send button do nothing, with no
                // message shown.
                if (StringUtil.isPhoneNumber(phoneNum)) {
                    // Builds a small JSON object by string concatenation, shaped like {"phone":
                    // "<number>","t": <t>}, and Base64-encodes it before asking GetSmsCodeUtil for
                    // the code.
                    String str = "{\"phone\": \"" + phoneNum + "\"," + "\"t\": " + UserData.getInstance().getT() + "}";
                    String str1 = Base64Util.encoded(str);
                    GetSmsCodeUtil.getCode( BindingPhoneNextActivity.this, str1);
                    if (EmptyUtil.isEmpty(this.timer)) {
                        // Sixty-second countdown with one-second ticks, given tvSend.
                        this.timer = new BindingPhoneTimerUtils(this.tvSend, 60000L, 1000L);
                    }
                    // Called on every valid tap, whether or not a countdown is already running.
                    this.timer.start();
                }
                break;
        }
    }

    private void bindPhone(String code) {
        // Fixed request fields go with the user id, phone, typed code and invitation code; the
        // inviter is empty when the previous screen made no check.
        Map<String, String> map = new HashMap<>();
        map.put("authtype", "0");
        map.put("id", UserData.getInstance().getUserId());
        map.put("bind", "1");
        map.put("phone", phoneNum);
        map.put("sncode", code);
        map.put("inviter", invitationcode);
        iRepositoryManager.obtainRetrofitService(UpdateUserInfoService.class)
                .userBinding(map)
                .compose(RxUtils.rxSchedulerHelper())
                .flatMap(new Function<Entity, ObservableSource<Entity>>() {
                    @Override
                    public ObservableSource<Entity> apply(Entity entity) throws Exception {
                        return Observable.just(entity);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Entity>(rxErrorHandler) {
                    @Override
                    public void onNext(Entity entity) {
                        setResult(entity);
                    }
                });
    }

    private void setResult(Entity entity) {
        // Failed responses are ignored here, which leaves the screen open for another try.
        if (entity.isOk()) {
            if (isChangePhone) {
                ToastUtil.showLong("修改手机号成功");
            } else {
                ToastUtil.showLong("绑定手机号成功");
            }
            User user = UserData.getInstance().getUser();
            // The cached user is changed and saved back, so UserData holds the new number.
            user.setPhone(phoneNum);
            UserData.getInstance().setUser(user);
            finish();
            // Starting an activity after finish still works; only the first-time bind moves on to
            // the name screen.
            if (!isChangePhone && type == 1) {
                ChangeCnameActivity.open(this);
            }
        }
    }

    public void changePhone(String code) {
        iRepositoryManager.obtainRetrofitService(UpdateUserInfoService.class)
                .modifyPhoneNum(phoneNum, code, UserData.getInstance().getUserId(), invitationcode)
                .compose(RxUtils.rxSchedulerHelper())
                .flatMap(new Function<Entity, ObservableSource<Entity>>() {
                    @Override
                    public ObservableSource<Entity> apply(Entity entity) throws Exception {
                        return Observable.just(entity);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Entity>(rxErrorHandler) {
                    @Override
                    public void onNext(Entity entity) {
                        setResult(entity);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same rule as the first step: leaving a type 1 flow logs the user out.
        if (type == 1) {
            UserData.getInstance().loginOut();
        }
    }

    /**
     * The first step forwards its own flag and type, so both screens agree on which flow they are
     * in.
     */
    public static void open(Activity activity, boolean isChangePhone, String phoneNum, String invitationcode, int type) {
        Intent intent = new Intent(activity, BindingPhoneNextActivity.class);
        intent.putExtra("isChangePhone", isChangePhone);
        intent.putExtra("invitationcode", invitationcode);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
}
