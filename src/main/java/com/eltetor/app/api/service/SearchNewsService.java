/*
 * Declares the Retrofit GET that searches news by keyword on the shared search path and returns an
 * Observable of Entity<SearchNews>.
 */
package com.eltetor.app.api.service;

import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.SearchNews;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 搜索新闻接口
 */
public interface SearchNewsService {
    /**
     * psize is boxed and is omitted when null; the Java parameter type is sent under the key
     * ttype.
     */
    @GET("app/search/v")
    Observable<Entity<SearchNews>> getListNews(@Query("channelId") String channelId,
                                               @Query("page") int page,
                                               @Query("psize") Integer size,
                                               @Query("keyword") String keyword,
                                               @Query("ttype") String type);
}
