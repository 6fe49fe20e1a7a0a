/*
 * Declares the Retrofit endpoints for news: channel lists, banners, article details, the channel
 * feed, hourly recommendation feeds, topic lists, read records, menu pages and a global toast
 * flag. Every call is a GET that returns an RxJava Observable of an Entity wrapper, and its
 * arguments are sent as query parameters. Several methods share a path and differ only in which
 * keys they send, so the method chosen decides the request.
 */
package com.eltetor.app.api.service;

import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.IsShowGlobalToastInfo;
import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.entity.ListNews;
import com.eltetor.app.entity.News;
import com.eltetor.app.entity.NewsChannelModule;
import com.eltetor.app.entity.NewsDetail;
import com.eltetor.app.entity.OldRecommendNewsList;
import com.eltetor.app.entity.RecommendNewsList;
import com.eltetor.app.entity.RightMenuNetBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 新闻接口
 */
public interface NewsService {

    @GET("app/news/channel")
    Observable<Entity<NewsChannelModule>> getNewsChannelList();

    @GET("app/subjects/bannerimg")
    Observable<Entity<List<News>>> getChannelBanner(@Query("channelid") String channelid);

    @GET("app/news/info")
    Observable<Entity<NewsDetail>> getNewsDetail(@Query("id") String id, @Query("uid") String uid);
    /**
     * Channel feed on the same search path the search services use. Several Java parameter names
     * differ from the keys sent: size goes as psize, type as ttype and timey as t. psize and t are
     * boxed, so a null leaves that key out of the request.
     */
    @GET("app/search/v")
    Observable<Entity<ListNews>> getListNews(@Query("channelId") String channelId,
                                             @Query("page") int page,
                                             @Query("psize") Integer size,
                                             @Query("ttype") String type,
                                             @Query("t") Long timey,
                                             @Query("uid") String uid);
    /**
     * Older hourly feed keyed by hourlytimeD with no timestamp; the next method, on
     * /app/news/hourlys/hour, adds t.
     */
    @GET("app/news/hourlys/hourlys")
    Observable<Entity<OldRecommendNewsList>> getRecommentListNews(@Query("page") int page,
                                                                  @Query("pageSize") Integer size,
                                                                  @Query("hourlytimeD") String hourlytimeD);
    @GET("/app/news/hourlys/hour")
    Observable<Entity<OldRecommendNewsList>> getRecommenNews(@Query("page") int page,
                                                          @Query("pageSize") Integer size,
                                                          @Query("hourlytimeD") String hourlytimeD,
                                                          @Query("t") Long timey);
    /**
     * getRecommenNewsList and getRecommenNewsOldTimey hit the same path. The first sends
     * hourlytimeD and type; the second drops both and sends remid instead, so the method called
     * decides which keys the server sees.
     */
    @GET("/rem/news/hourlys/hour")
    Observable<Entity<RecommendNewsList>> getRecommenNewsList(@Query("page") int page,
                                                          @Query("pageSize") Integer size,
                                                          @Query("hourlytimeD") String hourlytimeD,
                                                          @Query("t") Long timey, @Query("type") Integer type);

    @GET("/rem/news/hourlys/hour")
    Observable<Entity<RecommendNewsList>> getRecommenNewsOldTimey(@Query("page") int page,
                                                                  @Query("pageSize") Integer size,
                                                                  @Query("t") Long timey, @Query("remid") String remid);

    @GET("app/recomment/recomment")
    Observable<Entity<List<News>>> getRecommendTopNews();

    /**
     * Paged topic contents; pageSize is a boxed Integer that is omitted when null, while pageNum
     * is an int and always sent.
     */
    @GET("app/subjects/info")
    Observable<Entity<ListEntry<News>>> getSpecialNewsList(@Query("id") String id,
                                                           @Query("pageSize") Integer pageSize,
                                                           @Query("pageNum") int pageNum);

    /**
     * Sends the userid and newid pair for a read; the reply body is only a string.
     */
    @GET("app/browse/addbrowse")
    Observable<Entity<String>> addReadRrecord(@Query("userid") String userid,
                                              @Query("newid") String newid);

    /**
     * Paged by pageNum alone, with no user key sent.
     */
    @GET("/app/rem/apprem")
    Observable<Entity<List<RightMenuNetBean>>> getMenuInfoPaging(@Query("pageNum") int pageNum);

    @GET("/web/user/frame")
    Observable<Entity<IsShowGlobalToastInfo>> globalToastIsShow();
}
