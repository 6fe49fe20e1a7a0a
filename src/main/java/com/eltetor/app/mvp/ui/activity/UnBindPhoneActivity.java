/*
 * Screen that replaces the current user's phone number or, when opened with a third-party auth
 * type, binds a phone number to that login. The two open helpers set the intent extras that
 * initData reads into fields, and whether authType is present decides both the title and which
 * request onClick sends. A tap on the code button checks the new number, requests an SMS code and
 * starts a once-per-second countdown that keeps that button disabled. A tap on submit checks for a
 * six-digit numeric code and calls modifyPhoneNum or sendPhoneLoginRequest, each of which closes
 * the screen on success.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltetor.app.R;
import com.eltetor.app.api.service.LoginService;
import com.eltetor.app.api.service.UpdateUserInfoService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.LoginUser;
import com.eltetor.app.entity.User;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.GetSmsCodeUtil;
import com.eltetor.app.utils.StringUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.utils.DeviceUtils;
import com.eltetor.mvp.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class UnBindPhoneActivity extends BaseActivity {

  @BindView(R.id.tv_phone_unbind) EditText newPhoneNum;
  @BindView(R.id.et_code_unbind) EditText etCodenbind;
  @BindView(R.id.tv_unbind) TextView submitVerificationode;
  @BindView(R.id.tv_get_code_unbind) TextView getCodeUnbind;
  @BindView(R.id.toolbar_title_goback) ImageView titleGoback;
  @BindView(R.id.mask_Layer) LoadingLayout maskLayer;

  /**
   * Filled from intent extras in initData; phoneNum is set only by the first open helper and the
   * other four only by the second, so the ones that helper does not set stay null.
   */
  private String phoneNum;
  private String authType;
  private String uid;
  private String userHead;
  private String userCname;

  /**
   * Both are taken from the application's component in initData, so they are null until it has run
   * and both requests depend on that.
   */
  private RxErrorHandler rxErrorHandler;
  private IRepositoryManager iRepositoryManager;

  @Override public void setupActivityComponent(AppComponent appComponent) {

  }

  @Override public int initView(Bundle savedInstanceState) {
    return R.layout.activity_unbind;
  }

  @Override public void initData(Bundle savedInstanceState) {

    titleGoback.setImageResource(R.mipmap.fanhui);
    phoneNum = getIntent().getStringExtra("phoneNum");
    authType = getIntent().getStringExtra("authType");
    uid = getIntent().getStringExtra("uid");
    userHead = getIntent().getStringExtra("userHead");
    userCname = getIntent().getStringExtra("userCname");
    App appComponent = (App) getApplicationContext();
    iRepositoryManager = appComponent.getAppComponent().repositoryManager();
    rxErrorHandler = appComponent.getAppComponent().rxErrorHandler();

    // A non-empty authType means the screen was opened for a third-party login, so it gets the
    // binding title.
    if (!EmptyUtil.isEmpty(authType)) {
      setTitle("绑定手机号");
    }
  }

  @OnClick({ R.id.tv_get_code_unbind, R.id.tv_unbind }) public void onClick(View view) {

    // Both buttons share this handler, and nothing happens unless ClickViewUtil.avoidRepeatClick
    // returns true.
    if (ClickViewUtil.avoidRepeatClick(view)) {
      String phone = newPhoneNum.getText().toString().trim();

      switch (view.getId()) {

        case R.id.tv_get_code_unbind:
          try {
            // Compares the numbers as longs; if either fails to parse (phoneNum is null when
            // opened for binding) the exception is only printed and the request goes ahead, while
            // a match hits the break, which leaves the whole switch so no code is requested.
            long oldPhoneNum = Long.valueOf(phoneNum);
            long newPhone = Long.valueOf(newPhoneNum.getText().toString().trim());
            if (oldPhoneNum == newPhone) {
              ToastUtil.showLong("不能与之前号码一致");
              break;
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          // Moves input focus to the code field before the code is requested.
          etCodenbind.setFocusable(true);
          etCodenbind.setFocusableInTouchMode(true);
          etCodenbind.requestFocus();
          etCodenbind.findFocus();
          etCodenbind.requestFocusFromTouch();

          if (StringUtil.checkPhoneNumber(phone,
              getResources().getString(R.string.phone_number_null_prompt),
              getResources().getString(R.string.phone_number_error_prompt))) {

            // Created lazily here and nulled in onDestroy.
            if (handler == null) {
              handler = new Handler();
            }

            // The button stays unclickable and selected until the runnable reaches zero; its first
            // tick runs one TIME later.
            getCodeUnbind.setClickable(false);
            getCodeUnbind.setSelected(true);
            GetSmsCodeUtil.getCode(this, phone);
            handler.postDelayed(runnable, TIME);
          }

          break;

        case R.id.tv_unbind:
          if (StringUtil.checkPhoneNumber(phone,
              getResources().getString(R.string.phone_number_null_prompt),
              getResources().getString(R.string.phone_number_error_prompt))) {
            String verificationode = etCodenbind.getText().toString().trim();

            if (!TextUtils.isEmpty(verificationode)) {
              try {
                // only checks that the code is numeric
                Integer.valueOf(verificationode);
                // Integer.valueOf above already rejected non-numeric text, so here only the length
                // is checked, e.g. 123456 passes and 12345 is refused.
                if (verificationode.length() == 6) {
                  // No authType means the current account's number is being changed; otherwise the
                  // code and new number complete a third-party login.
                  if (EmptyUtil.isEmpty(authType)) {
                    modifyPhoneNum(phone, verificationode);
                  } else {
                    sendPhoneLoginRequest(authType, phone, verificationode, uid, userHead, userCname);
                  }
                } else {
                  ToastUtil.showLong("验证码必须是6位纯数字");
                }
              } catch (NumberFormatException e) {
                ToastUtil.showLong("验证码为纯数字样式");
                e.printStackTrace();
              }
            } else {
              ToastUtil.showLong("请输入验证码");
            }
          }
          break;
      }
    }
  }

  private void sendPhoneLoginRequest(String authType, String userPhone, String snCode, String uid,
      String userHead, String userCname) {
    Map<String, String> map = new HashMap<>();
    map.put("authtype", authType);
    map.put("head", userHead);
    map.put("cname", userCname);
    map.put("phone", userPhone);
    map.put("sncode", snCode);
    // authType picks the key that carries the third-party uid: 1 for qq, 2 for weixin, 3 for
    // weibo; any other value sends no uid key at all.
    switch (authType) {
      case "1":
        map.put("qq", uid);
        break;
      case "2":
        map.put("weixin", uid);
        break;
      case "3":
        map.put("weibo", uid);
        break;
    }

    // The response envelope is unwrapped to its LoginUser, which is stored in UserData and posted
    // on the EventBus before the screen closes; errors go to the shared RxErrorHandler.
    iRepositoryManager.obtainRetrofitService(LoginService.class).login(map)
        .compose(RxUtils.rxSchedulerHelper())
        .flatMap(
            new Function<Entity<LoginUser>, ObservableSource<LoginUser>>() {
              @Override
              public ObservableSource<LoginUser> apply(Entity<LoginUser> loginUserEntity)
                  throws Exception {
                return Observable.just(loginUserEntity.getResult());
              }
            })
        .subscribe(new ErrorHandleSubscriber<LoginUser>(rxErrorHandler) {
          @Override public void onNext(LoginUser loginUser) {

            UserData.getInstance().setUser(loginUser.getUser());
            EventBus.getDefault().post(loginUser.getUser());
            finish();
          }
        });
  }

  /**
   * 修改手机号
   */
  public void modifyPhoneNum(String phoneNum, String verificationode) {
    // The loading mask goes up before the request and is set back to loading_success only on
    // failure or error; on success the screen finishes instead.
    maskLayer.setLoadingStatus(LoadingLayout.Status.loading);
    DeviceUtils.hideSoftKeyboard(this, etCodenbind);
    iRepositoryManager.obtainRetrofitService(UpdateUserInfoService.class)
        .modifyPhoneNum(phoneNum, verificationode, UserData.getInstance().getUserId(), "")
        .compose(RxUtils.rxSchedulerHelper()).flatMap(new Function<Entity, ObservableSource<Entity>>() {
      @Override public ObservableSource<Entity> apply(Entity hotArticleEntityEntity)
          throws Exception {
        return Observable.just(hotArticleEntityEntity);
      }
    }).subscribe(new ErrorHandleSubscriber<Entity>(rxErrorHandler) {
      @Override public void onNext(Entity hotArticleEntityEntity) {

        // The envelope code arrives as a string and 0 means success; the cached user then gets the
        // new phone in UserData and both inputs are cleared before closing.
        if (Integer.valueOf(hotArticleEntityEntity.getCode()) == 0) {

          ToastUtil.showLong("修改手机号成功");

          User user = UserData.getInstance().getUser();
          user.setPhone(phoneNum);
          UserData.getInstance().setUser(user);
          etCodenbind.setText("");
          newPhoneNum.setText("");
          finish();
        } else {
          maskLayer.setLoadingStatus(LoadingLayout.Status.loading_success);
          ToastUtil.showLong("修改手机号失败");
        }
      }

      @Override public void onError(Throwable t) {
        super.onError(t);
        maskLayer.setLoadingStatus(LoadingLayout.Status.loading_success);
        ToastUtil.showLong("修改手机号失败");
      }
    });
  }

  /**
   * Countdown tick interval in milliseconds.
   */
  private int TIME = 1 * 1000;  //定时1S
  private Handler handler;
  /**
   * Seconds left in the countdown, shared with the runnable and set back to 60 only once it has
   * dropped below zero.
   */
  int time = 60;
  /**
   * Reposts itself every TIME while time is above -1. Traced from 60: ticks show (60s) down to
   * (1s), the tick at 0 drops time to -1 and re-enables the button with the bare label, and the
   * next tick sees -1, resets time to 60 and stops reposting.
   */
  Runnable runnable = new Runnable() {
    @Override public void run() {

      try {
        if (time > -1) {
          handler.postDelayed(this, TIME);
          StringBuilder sb = new StringBuilder();
          sb.append("获取验证码");
          if (time != 0) {
            sb.append("(").append(String.valueOf(time--)).append("s").append(")");
          } else {
            time--;
            getCodeUnbind.setClickable(true);
            getCodeUnbind.setSelected(false);
          }
          getCodeUnbind.setText(sb.toString());
        } else
          time = 60;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };

  /**
   * Removing every pending callback stops the self-reposting countdown from touching views after
   * the activity is destroyed.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }
  }

  /**
   * Opens the screen to change an existing number; no authType is set, so submit takes the
   * modifyPhoneNum path.
   */
  public static void open(Activity activity, String phoneNum) {
    Intent intent = new Intent(activity, UnBindPhoneActivity.class);
    intent.putExtra("phoneNum", phoneNum);
    activity.startActivity(intent);
  }

  /**
   * Opens the screen to bind a phone to a third-party login; the uid is sent only when authType is
   * 1, 2 or 3.
   */
  public static void open(Context activity, String authType, String uid, String userHead,
      String userCname) {
    Intent intent = new Intent(activity, UnBindPhoneActivity.class);
    intent.putExtra("authType", authType);
    intent.putExtra("uid", uid);
    intent.putExtra("userHead", userHead);
    intent.putExtra("userCname", userCname);
    activity.startActivity(intent);
  }
}
