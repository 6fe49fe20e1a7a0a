/*
 * Signs a user in either with a phone number and SMS code or through a WEIXIN, QQ or SINA account
 * via UMShareAPI. The presenter is injected in setupActivityComponent, and initData then wires the
 * input listeners and the share config. For phone login, the send-code view checks the phone,
 * sends an encoded request through GetSmsCodeUtil and starts a 60-second countdown. The login view
 * checks the phone, the code and the agreement checkbox before calling the presenter. For
 * third-party login, umAuthListener turns the platform result into presenter arguments, and
 * isBindPhone then either opens the phone-binding screen or closes this one.
 */
package com.eltetor.app.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerLoginComponent;
import com.eltetor.app.di.module.LoginModule;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.LoginContract;
import com.eltetor.app.mvp.presenter.LoginPresenter;
import com.eltetor.app.utils.Base64Util;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.CountDownTimerUtils;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.GetSmsCodeUtil;
import com.eltetor.app.utils.StringUtil;
import com.eltetor.app.utils.SweetAlertUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.simple.eventbus.Subscriber;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    /**
     * Each third-party button sets this to true once the agreement check passes; this class never
     * sets it back to false.
     */
    public static boolean isThirdPartyLogin;
    @BindView(R.id.et_phone)
    EditText etPhone;//电话号码栏
    @BindView(R.id.et_code_login)
    EditText etCodeLogin;//验证码编辑框
    @BindView(R.id.btn_login)
    TextView btnLogin;//登录
    @BindView(R.id.tv_get_code_login)
    TextView tvGetCodeLogin;//发送验证码
    @BindView(R.id.btn_weixin_login)
    ImageView btnWeixinLogin;//微信
    @BindView(R.id.btn_qq_login)
    ImageView btnQqLogin;//qq
    @BindView(R.id.btn_weibo_login)
    ImageView btnWeiboLogin;//微博
    @BindView(R.id.invitation_code_et)
    EditText invitationCodeEt;//邀请码
    @BindView(R.id.phone_num_notice)
    TextView phoneNumNotice;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    private String phone;
    private String code;
    private CountDownTimerUtils timer;
    /**
     * Each third-party button assigns this before calling getPlatformInfo. umAuthListener reads
     * this field, not its own share_media argument, to choose authType, so the assignment must
     * come first.
     */
    SHARE_MEDIA platform = null;
    /**
     * This field and the four below are filled in umAuthListener.onComplete. unionid is only
     * written for WEIXIN, so after a SINA or QQ login it keeps its earlier value, which is "" on a
     * fresh screen.
     */
    String authType = "";
    String uid = "";
    String unionid = "";
    String userHead = "";
    String userCname = "";

    private UMShareAPI mShareAPI;



    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Kept in a field so the third-party buttons in onClick reuse the same instance.
        mShareAPI = UMShareAPI.get(this);
        try {
            // The extra is present only when the screen is started through open(Context, String).
            // Without it the invitation field receives whatever getStringExtra returns for a
            // missing key.
            String invitationcode = getIntent().getStringExtra("invitationcode");
            invitationCodeEt.setText(invitationcode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed, so input of only spaces counts as empty and makes the
                // send-code view unclickable.
                String phoneNum = etPhone.getText().toString().trim();
                if (EmptyUtil.isEmpty(phoneNum)) {
                    setClick(false);
                } else {
                    setClick(true);
                }
                StringUtil.isPhoneNumber(phoneNum);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCodeLogin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        // The config is applied in initData, before any button can reach getPlatformInfo, so it
        // covers every third-party login started from this screen.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);

        // Only the substring "用户协议和隐私条款" inside the full sentence is coloured with color_1589ff.
        // Tapping tvUserAgreement opens the agreement page in LoadWebViewActivity.
        StringUtil.partTextViewColor(tvUserAgreement,"我已阅读并同意用户协议和隐私条款","用户协议和隐私条款",getResources().getColor(R.color.color_1589ff));

    }

    /**
     * Runs on every change to the phone field and toggles whether the send-code view accepts
     * clicks.
     */
    private void setClick(boolean isClick) {
        if (isClick) {
            tvGetCodeLogin.setClickable(true);
        } else {
            tvGetCodeLogin.setClickable(false);
        }

    }

    // 检查手机号的输入值
    private boolean checkPhoneData() {
        // The trimmed number is stored in the phone field, which the send-code and login branches
        // read after this returns true. StringUtil gets one prompt for an empty number and one for
        // a malformed number.
        phone = etPhone.getText().toString().trim();
        return StringUtil.checkPhoneNumber(phone
                , getResources().getString(R.string.phone_number_null_prompt)
                , getResources().getString(R.string.phone_number_error_prompt));
    }

    // 验证码匹配
    private boolean checkCodeData() {
        // The code is checked for emptiness before the checkbox, so an empty code shows only its
        // own toast. The trimmed code is stored in the code field for phoneLoginRequest.
        boolean result = true;
        code = etCodeLogin.getText().toString().trim();
        if (EmptyUtil.isEmpty(code)) {
            ToastUtil.showShort("请输入验证码");
            return false;
        }
        if (!checkBox.isChecked()) {
            ToastUtil.showShort("请同意用户协议");
            return false;
        }
        return result;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context such as the application context start
     * this screen.
     */
    public static void open(Context activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * The invitation code travels under the "invitationcode" key that initData reads back into
     * invitationCodeEt.
     */
    public static void open(Context activity, String invitationcode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("invitationcode", invitationcode);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @OnClick({R.id.btn_login, R.id.btn_weixin_login, R.id.btn_qq_login, R.id.btn_weibo_login, R.id.tv_get_code_login,R.id.tv_back_layout,R.id.tv_user_agreement})
    public void onClick(View v) {
        // Every click passes through avoidRepeatClick first. A click it rejects is ignored
        // completely, including the back and agreement views.
        if (ClickViewUtil.avoidRepeatClick(v)) {
            switch (v.getId()) {
                case R.id.tv_user_agreement:
                    LoadWebViewActivity.open(this,"http://agreement.example/agreement.html","用户协议");
                    break;
                case R.id.tv_back_layout:
                    killMyself();
                    break;
                case R.id.btn_weixin_login:
                    if (!checkBox.isChecked()) {
                        ToastUtil.showShort("请同意用户协议");
                        break;
                    }
                    platform = SHARE_MEDIA.WEIXIN;
                    mShareAPI.getPlatformInfo(this, platform, umAuthListener);
                    isThirdPartyLogin = true;
                    break;
                case R.id.btn_qq_login:
                    if (!checkBox.isChecked()) {
                        ToastUtil.showShort("请同意用户协议");
                        break;
                    }
                    // On API 23 and above, permissions are requested with request code 123.
                    // getPlatformInfo then runs straight away, without waiting for
                    // onRequestPermissionsResult.
                    if (Build.VERSION.SDK_INT >= 23) {
                        String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW,
                                Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
                        ActivityCompat.requestPermissions(this, mPermissionList, 123);
                    }
                    platform = SHARE_MEDIA.QQ;
                    mShareAPI.getPlatformInfo(this, platform, umAuthListener);
                    isThirdPartyLogin = true;
                    break;
                case R.id.btn_weibo_login:
                    if (!checkBox.isChecked()) {
                        ToastUtil.showShort("请同意用户协议");
                        break;
                    }
                    platform = SHARE_MEDIA.SINA;
                    mShareAPI.getPlatformInfo(this, platform, umAuthListener);
                    isThirdPartyLogin = true;
                    break;
                case R.id.tv_get_code_login://发送验证码
                    if (checkPhoneData()) {
                        // With phone 13812345678 and getT() returning 5, this builds {"phone":
                        // "13812345678","t": 5}, which is then Base64-encoded before being sent.
                        String s = "{\"phone\": \"" + phone + "\",\"t\": " + UserData.getInstance().getT() + "}";
                        String encoded = Base64Util.encoded(s);
                        // 获取验证码的接口
                        GetSmsCodeUtil.getCode(this, encoded);
                        // The timer is built on the first send and reused after that. It counts 60
                        // * 1000 = 60000 ms in ticks of 1000 ms, with tvGetCodeLogin passed for
                        // both view arguments.
                        if (EmptyUtil.isEmpty(timer)) {
                            timer = new CountDownTimerUtils(
                                    tvGetCodeLogin, tvGetCodeLogin,
                                    60 * 1000, 1000
                            );
                        }
                        timer.start();
                    }
                    break;

                case R.id.btn_login:
                    // Because of &&, checkCodeData runs only after the phone passes. A bad phone
                    // therefore shows only the phone prompt, and code is not re-read.
                    if (checkPhoneData() && checkCodeData()) {
                        String invitationCode = invitationCodeEt.getText().toString().trim();
                        // The invitation code is optional and is passed as an empty string when
                        // the field is blank.
                        mPresenter.phoneLoginRequest("0", phone, code, invitationCode);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * 关闭
     */
    @Override
    public void killMyself() {
        // Called by the back view; it only finishes the activity.
        finish();
    }

    /**
     * 第三方登录回调
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {
            // On success the platform field is shown in the toast and selects the authType mapping
            // in the switch below.
            Toast.makeText(getApplicationContext(), platform + "授权成功", Toast.LENGTH_SHORT).show();
            // authType 1:QQ登录 2:微信登录 3:微博登录
            switch (platform) {
                // WEIXIN is the only case that reads both openid and unionid; SINA and QQ take uid
                // from the "uid" key.
                case WEIXIN:
                    authType = "2";
                    uid = data.get("openid");
                    unionid = data.get("unionid");
                    break;
                case SINA:
                    authType = "3";
                    uid = data.get("uid");
                    break;
                case QQ:
                    authType = "1";
                    uid = data.get("uid");
                    break;
            }
            // These two keys are read for every platform after the switch, whichever branch ran.
            userHead = data.get("profile_image_url");
            userCname = data.get("screen_name");

            // The loading dialog is shown after the request is made, and onResume and onDestroy
            // dismiss it.
            mPresenter.thirdPartyLoginRequest(authType, uid, userHead, userCname, unionid);
            if (!EmptyUtil.isEmpty(LoginActivity.this)) {
                SweetAlertUtil.showLoading(LoginActivity.this);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Failure and cancel only show a toast with the platform; nothing is sent to the
            // presenter.
            Toast.makeText(getApplicationContext(), platform + "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(getApplicationContext(), platform + "授权取消", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * unauthorization callback listener
     */
    private UMAuthListener umdelAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to UMShareAPI so that the third-party authorization
        // can finish and reach umAuthListener.
        UMShareAPI.get(LoginActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog still open from umAuthListener.onComplete so it does not
        // outlive the activity.
        SweetAlertUtil.dissmiss();
    }

    @Subscriber
    public void close(String message) {
        // Only the exact string "finish", delivered through the simple EventBus, closes this
        // screen; any other String message is ignored.
        if (message.equals("finish")) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses the loading dialog when the user returns here, for example after leaving for a
        // platform's authorization screen.
        SweetAlertUtil.dissmiss();
    }

    /**
     * 当前手机号是否绑定第三方登录
     */
    @Override
    public void isBindPhone(boolean isSuccess) {
        // true opens BindingPhoneActivity and leaves this screen open; false finishes this screen
        // directly.
        if (isSuccess) {
            BindingPhoneActivity.open(LoginActivity.this);
        } else {
            finish();
        }
    }

}
