/*
 * Declares the Retrofit login calls. Each one takes a map whose entries become query parameters,
 * so the caller decides which keys are sent. login and login1 reach the same LOGIN_URL and differ
 * only in whether the reply is parsed as LoginUser or User.
 */
package com.eltetor.app.api.service;

import com.eltetor.app.api.Api;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.LoginUser;
import com.eltetor.app.entity.User;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface LoginService {

    /**
     * 用户登录
     */
    @GET(Api.LOGIN_URL)
    Observable<Entity<LoginUser>> login(@QueryMap Map<String, String> map);

    /**
     * 用户登录
     * name="phone" 用户手机号
     * name="verifyCode" 验证码
     * name="thirdPartId" 第三方id   ()
     * name="registrationId" 推送   ()
     */
    @GET(Api.LOGIN_URL)
    Observable<Entity<User>> login1(@QueryMap Map<String,String> map);

    /**
     * 第三方登录
     * name="phone" 用户手机号
     * name="verifyCode" 验证码
     * name="thirdPartId" 第三方id   ()
     * name="registrationId" 推送
     * name="type" 第三方类型
     */
    @GET(Api.THIRD_PARTY_LOGIN_URL)
    Observable<Entity<User>> thirdPartyLogin(@QueryMap Map<String,String> map);

}
