/*
 * Declares the Retrofit GET that fetches a page of collected videos.
 */
package com.eltetor.app.api.service;

import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.entity.VideoCollect;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VideoCollectService {
    /**
     * Same path and keys as the news collection call, but decoded as VideoCollect items. type is
     * boxed and omitted when null; modular is always sent.
     */
    @GET("/app/collect/page")
    Observable<Entity<ListEntry<VideoCollect>>> getListNews(@Query("uid") String uid,
                                                            @Query("pagenum") int pageNo,
                                                            @Query("type") Integer type,
                                                            @Query("modular") int modular);
}
