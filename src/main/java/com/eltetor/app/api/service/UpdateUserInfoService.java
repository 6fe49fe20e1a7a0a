/*
 * Declares Retrofit GETs that change user fields (jgregisterid, cname, head and phone) and one
 * that binds an account. The four update methods share /web/user/update and differ only in the
 * keys they send. Their results use the raw Entity type, so the body is not bound to a specific
 * data class.
 */
package com.eltetor.app.api.service;

import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.User;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 用户信息接口
 */
public interface UpdateUserInfoService {
    @GET("/web/user/update")
    Observable<Entity> updateUserJgregisterid(@Query("id") String id,
                                              @Query("uid") String uid,
                                              @Query("jgregisterid") String jgregisterid);

    /**
     * uid is a boxed Integer here but a String in updateUserJgregisterid; a null Integer drops the
     * key from the request.
     */
    @GET("/web/user/update")
    Observable<Entity> updateUserInfo(@Query("id") String id,
                                      @Query("uid") Integer uid,
                                      @Query("cname") String cname);

    @GET("/web/user/update")
    Observable<Entity> updateHeadPortrait(@Query("id") String id,
                                          @Query("uid") Integer uid,
                                          @Query("head") String head);

    /**
     * This update sends no uid; it is keyed by phone, sncode, id and inviter instead.
     */
    @GET("/web/user/update")
    Observable<Entity> modifyPhoneNum(@Query("phone") String phone,
                                      @Query("sncode") String sncode,
                                      @Query("id") String id,
                                      @Query("inviter") String inviter);

    /**
     * Each map entry becomes one query parameter, so the caller chooses the key set at run time.
     */
    @GET(" /web/user/binding")
    Observable<Entity<User>> userBinding(@QueryMap Map<String, String> map);
}
