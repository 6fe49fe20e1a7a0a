/*
 * Declares a single parameterless Retrofit GET that returns messages as an Observable of
 * Entity<MyMessage>.
 */
package com.eltetor.app.api.service;

import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.MyMessage;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface MessageService {

    @GET("/web/user/message")
    Observable<Entity<MyMessage>> getMessage();
}
