/*
 * Collects a phone number and an optional invitation code, then hands them to the
 * verification-code step in BindingPhoneNextActivity. The type extra separates the first-time flow
 * started by open(Activity) (type 1) from the flows started with a change flag (type 2). The
 * first-time flow offers a skip to ChangeCnameActivity and logs the user out on back. When the
 * invitation row is visible and filled in, the code is checked with the server before moving on;
 * otherwise the next screen opens at once with an empty code.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.transition.Fade;
import android.transition.Slide;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltetor.app.R;
import com.eltetor.app.api.service.AppService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.StringUtil;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class BindingPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_invitation_code)
    EditText tvInvitationCode;
    @BindView(R.id.ll_tv_invitation_code)
    LinearLayout llTvInvitationCode;
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * Flag and type are read from the intent in initData, with type defaulting to 1 when the extra
     * is missing; phone and invitationCode are re-read from the inputs on every click.
     */
    private boolean isChangePhone;
    private String phone;
    private String invitationCode;
    private int type;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_binding_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        isChangePhone = getIntent().getBooleanExtra("isChangePhone", false);
        type = getIntent().getIntExtra("type", 1);
        String invitationcode = getIntent().getStringExtra("invitationcode");
        if (!TextUtils.isEmpty(invitationcode)){
            tvInvitationCode.setText(invitationcode);
        }
        // Only the non-change flow gets a title here, and only type 1 gets the skip button; the
        // change flow hides the invitation row, which also makes onNextStup skip the server check.
        if (!isChangePhone) {
            setTitle("绑定手机号");
            if (type==1){
                toolbarRightText.setText("跳过");
                toolbarRightText.setVisibility(View.VISIBLE);
            }
        } else if (isChangePhone) {
            llTvInvitationCode.setVisibility(View.GONE);
        }
        setupWindowAnimations();
    }

    @OnClick({R.id.toolbar_right_text,R.id.tv_next})
    public void onClick(View view) {
        // Read before the switch so onNextStup works with the current text.
        phone = tvPhone.getText().toString().trim();
        invitationCode = tvInvitationCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_next:
                onNextStup();
                break;
            case R.id.toolbar_right_text:
                // Skipping goes straight to the name screen and closes this one without binding a
                // phone.
                ChangeCnameActivity.open(this);
                finish();
                break;

        }
    }


    private void onNextStup() {
        if (StringUtil.isPhoneNumber(phone)) {
            tvError.setVisibility(View.GONE);
            // The code is sent for checking only when its row is shown and the text is non-empty;
            // in the change flow the row is hidden, so no request is made.
            if (llTvInvitationCode.getVisibility() == View.VISIBLE && !EmptyUtil.isEmpty(invitationCode)) {
                AppComponent appComponent = ((App) getApplicationContext()).getAppComponent();
                appComponent.repositoryManager()
                        .obtainRetrofitService(AppService.class)
                        .checkoutBind(UserData.getInstance().getUserId(), phone, invitationCode)
                        .flatMap(new Function<Entity<String>, ObservableSource<Entity<String>>>() {
                            @Override
                            public ObservableSource<Entity<String>> apply(Entity<String> entity) throws Exception {
                                return Observable.just(entity);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ErrorHandleSubscriber<Entity<String>>(appComponent.rxErrorHandler()) {
                            @Override
                            public void onNext(Entity<String> entity) {
                                // A response that is not ok does nothing, so the user stays on
                                // this screen; request errors go to the shared error handler.
                                if (entity.isOk()) {
                                    BindingPhoneNextActivity.open(BindingPhoneActivity.this, isChangePhone, phone, invitationCode, type);
                                    finish();
                                }
                            }
                        });

            } else {
                // Passes an empty code rather than the typed text, so an unchecked or hidden code
                // is never forwarded.
                BindingPhoneNextActivity.open(this, isChangePhone, phone, "", type);
                finish();
            }
        } else {
            // A number that StringUtil rejects only reveals the error text; nothing else changes.
            tvError.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Fade exists from API 19 but window transitions need API 21, so on 19 and 20 the fade is
     * built and dropped; from 21 on, the screen fades in over one second and slides out over one
     * second on return.
     */
    private void setupWindowAnimations() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Fade fade = new Fade();
            fade.setDuration(1000);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setEnterTransition(fade);
                Slide slide = new Slide();
                slide.setDuration(1000);
                getWindow().setReturnTransition(slide);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only the first-time flow logs out, after the default back handling has closed the
        // screen.
        if (type == 1) {
            UserData.getInstance().loginOut();
        }
    }

    /**
     * Both change-flag variants mark the flow as type 2, so there is no skip button and no logout
     * on back.
     */
    public static void open(Activity activity, boolean isChangePhone) {
        Intent intent = new Intent(activity, BindingPhoneActivity.class);
        intent.putExtra("isChangePhone", isChangePhone);
        intent.putExtra("type", 2);
        activity.startActivity(intent);
    }

    public static void open(Activity activity, boolean isChangePhone, String invitationcode) {
        Intent intent = new Intent(activity, BindingPhoneActivity.class);
        intent.putExtra("isChangePhone", isChangePhone);
        intent.putExtra("type", 2);
        intent.putExtra("invitationcode", invitationcode);
        activity.startActivity(intent);
    }

    /**
     * Starts the first-time flow; isChangePhone is not set and so reads as false.
     */
    public static void open(Activity activity) {
        Intent intent = new Intent(activity, BindingPhoneActivity.class);
        intent.putExtra("type", 1);
        activity.startActivity(intent);
    }
}
