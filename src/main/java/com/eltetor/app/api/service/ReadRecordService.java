/*
 * Declares Retrofit GETs that list read records page by page and remove them.
 */
package com.eltetor.app.api.service;

import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.ReadRecord;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 浏览记录接口
 */
public interface ReadRecordService {

    @GET("app/browse/browsedata")
    Observable<Entity<List<ReadRecord>>> getReadRecordList(@Query("userid") String userid,
                                                           @Query("pagenum") int pageNum);

    /**
     * Both removal methods share rmbrowse: one sends id, the other sends uid in its place. Both
     * decode the reply as a record list.
     */
    @GET("app/browse/rmbrowse")
    Observable<Entity<List<ReadRecord>>> removeReadRecord(@Query("id") String id);

    @GET("app/browse/rmbrowse")
    Observable<Entity<List<ReadRecord>>> emptyReadRecord(@Query("uid") String uid);
}
