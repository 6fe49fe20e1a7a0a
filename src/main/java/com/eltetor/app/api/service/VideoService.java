/*
 * Declares the Retrofit endpoints for video: channels, a list on the search path, topic video
 * lists, banners, details and related videos. Each is a GET that returns an Observable of Entity.
 */
package com.eltetor.app.api.service;

import com.eltetor.app.entity.AudioDialogRootBean;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.entity.News;
import com.eltetor.app.entity.NewsChannelModule;
import com.eltetor.app.entity.Video;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VideoService {
    /**
     * Channels decode into NewsChannelModule, the same type the news channel call uses.
     */
    @GET("app/video/channel")
    Observable<Entity<NewsChannelModule>> getVideoChannel();

    /**
     * Uses the shared search path with only ttype, psize and page. psize is an int here, so it is
     * always sent.
     */
    @GET("/app/search/v")
    Observable<Entity<AudioDialogRootBean>> getListData(@Query("ttype") String ttype,
                                                      @Query("psize") int psize,
                                                      @Query("page") int page);

    /**
     * Topic video list paged like the news topic list; pageSize is boxed and omitted when null.
     */
    @GET("app/subjects/infoVideo")
    Observable<Entity<ListEntry<News>>> getSpecicalVideoList(@Query("id") String id,
                                                           @Query("pageSize") Integer pageSize,
                                                           @Query("pageNum") int pageNum);

    @GET("/app/subjects/videoBanner")
    Observable<Entity<List<News>>> getVideoBanner(@Query("channelid") String channelid);

    @GET("app/video/info")
    Observable<Entity<Video>> getVideoDetail(@Query("id") String id, @Query("uid") String uid);


    /**
     * id is sent alongside ttype and psize, and the response is a plain list of News rather than a
     * paged ListEntry.
     */
    @GET("app/search/randomsearch")
    Observable<Entity<List<News>>> getRecommendVideoList(@Query("ttype") String ttype,@Query("psize") int psize,@Query("id") String id);


}
