/*
 * Declares the Retrofit GET that searches videos by keyword on the shared search path.
 */
package com.eltetor.app.api.service;

import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.SearchVideo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 搜索视频接口
 */
public interface SearchVideoService {
    /**
     * Unlike the news search, no channelId is sent; psize is boxed, so a null drops it.
     */
    @GET("app/search/v")
    Observable<Entity<SearchVideo>> getListNews(@Query("keyword") String keyword,
                                                @Query("page") int page,
                                                @Query("psize") Integer size,
                                                @Query("ttype") String type);
}
