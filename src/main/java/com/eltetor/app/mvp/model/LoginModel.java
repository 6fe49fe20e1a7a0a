/*
 * Turns login requests into LoginService calls and unwraps the replies. Phone login and the two
 * third-party flows each build a flat string map of form keys, fetch LoginService from the
 * repository manager and transform the response with flatMap. login and login1 emit only the User,
 * while thirdPartyLogin emits the full Entity so callers can also read its code.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.app.api.service.LoginService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.LoginUser;
import com.eltetor.app.entity.User;
import com.eltetor.app.mvp.contract.LoginContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
  private Gson mGson;
  private Application mApplication;

  @Inject
  public LoginModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
    super(repositoryManager);
    this.mGson = gson;
    this.mApplication = application;
  }

  /**
   * Calls the BaseModel teardown before clearing the Gson and Application references.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }

  /**
   * Always sends the keys phone, sncode, authtype and inviter. The reply's result holds a
   * LoginUser, and only its nested User is emitted.
   */
  @Override
  public Observable<User> login(
      String authType, String userPhone, String snCode, String invitationCode) {
    Map<String, String> map = new HashMap<>();
    map.put("phone", userPhone);
    map.put("sncode", snCode);
    map.put("authtype", authType);
    map.put("inviter", invitationCode);
    return mRepositoryManager
        .obtainRetrofitService(LoginService.class)
        .login(map)
        .flatMap(
            new Function<Entity<LoginUser>, ObservableSource<User>>() {
              @Override
              public ObservableSource<User> apply(Entity<LoginUser> userEntity) throws Exception {
                // A null result makes getResult().getUser() throw, and a null user makes just
                // throw. Either case ends the stream with onError.
                return Observable.just(userEntity.getResult().getUser());
              }
            });
  }

  @Override
  public Observable<User> login1(
      String authType, String uid, String userHead, String userCname, String unionid) {
    Map<String, String> map = new HashMap<>();
    map.put("authtype", authType);
    map.put("head", userHead);
    // The switch picks the provider-specific keys: type 1 adds the qq fields, 2 adds the weixin
    // fields and 3 adds the weibo fields. Any other value sends only authtype and head. For
    // example, authType 3 with uid u1 and name n sends authtype, head, weibo=u1 and weiboname=n. A
    // null authType throws NullPointerException at the switch.
    switch (authType) {
      case "1":
        map.put("qq", uid);
        map.put("qqname", userCname);
        break;
      case "2":
        // For type 2 the unionid is sent twice, under weixin and under unionid, while uid goes
        // under openid.
        map.put("weixin", unionid);
        map.put("openid", uid);
        map.put("unionid", unionid);
        map.put("weixinname", userCname);
        break;
      case "3":
        map.put("weibo", uid);
        map.put("weiboname", userCname);
        break;
      default:
        break;
    }
    return mRepositoryManager
        .obtainRetrofitService(LoginService.class)
        .login1(map)
        .flatMap(
            new Function<Entity<User>, ObservableSource<User>>() {
              @Override
              public ObservableSource<User> apply(Entity<User> userEntity) throws Exception {
                return Observable.just(userEntity.getResult());
              }
            });
  }

  /**
   * Builds the same map as login1 but calls thirdPartyLogin. Each Entity is passed through
   * unchanged, leaving the caller to inspect its code and result.
   */
  @Override
  public Observable<Entity<User>> thirdPartyLogin(
      String authType, String uid, String userHead, String userCname, String unionid) {
    Map<String, String> map = new HashMap<>();
    map.put("authtype", authType);
    map.put("head", userHead);
    switch (authType) {
      case "1":
        map.put("qq", uid);
        map.put("qqname", userCname);
        break;
      case "2":
        map.put("weixin", unionid);
        map.put("openid", uid);
        map.put("unionid", unionid);
        map.put("weixinname", userCname);
        break;
      case "3":
        map.put("weibo", uid);
        map.put("weiboname", userCname);
        break;
      default:
        break;
    }
    return mRepositoryManager
        .obtainRetrofitService(LoginService.class)
        .thirdPartyLogin(map)
        .flatMap(
            new Function<Entity<User>, ObservableSource<Entity<User>>>() {
              @Override
              public ObservableSource<Entity<User>> apply(Entity<User> userEntity) throws Exception {
                return Observable.just(userEntity);
              }
            });
  }
}
