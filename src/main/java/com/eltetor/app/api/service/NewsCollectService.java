/*
 * Declares the Retrofit GET that fetches a page of collected news items, keyed by user, page
 * number, type and modular.
 */
package com.eltetor.app.api.service;

import com.eltetor.app.entity.CollectNews;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.ListEntry;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NewsCollectService {
    /**
     * type is a boxed Integer, so Retrofit drops that key when it is null, while modular is an int
     * and is always sent. The same path also serves video collections, decoded as a different item
     * type.
     */
    @GET("/app/collect/page")
    Observable<Entity<ListEntry<CollectNews>>> getListNews(@Query("uid") String uid,
                                                           @Query("pagenum") int pageNo,
                                                           @Query("type") Integer type,
    @Query("modular") int modular);
}
