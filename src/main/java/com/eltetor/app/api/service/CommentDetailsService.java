/*
 * Declares the Retrofit calls behind a second-level comment view: paging the replies under one
 * comment, liking, and posting replies in an old and a new format. getCommentList sends pageNum as
 * the pagenum value along with the parent id and relationId. oldComment and comment post to the
 * older and newer comment paths, which use different parameter names.
 */
package com.eltetor.app.api.service;

import com.eltetor.app.api.Api;
import com.eltetor.app.entity.CommentDetailsList;
import com.eltetor.app.entity.Entity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * fabulous shares the LIKES path with AppService.likes but is declared with the raw Entity type,
 * so no payload type is fixed.
 */
public interface CommentDetailsService {

    /**
     * 获取评论二级列表
     */
    @GET(Api.APP_COMMUNITY_GETSECONDCOMMENTPAGE)
    Observable<Entity<CommentDetailsList>> getCommentList(@Query("modular") String modular,
                                                          @Query("relationId") String relationId,
                                                          @Query("pagenum") int pageNum,
                                                          @Query("id") String id,
                                                          @Query("uid") String uid);

    /**
     * 点赞
     */
    @GET(Api.LIKES)
    Observable<Entity> fabulous(@Query("modular") String modular,
                                @Query("themeid") String themeid,
                                @Query("uid") String uid);

    /**
     * 老评论
     */
    @GET(Api.SEND_COMMENT)
    Observable<Entity<String>> oldComment(@Query("modular") String modular,
                                          @Query("themeid") String themeid,
                                          @Query("uid") String uid,
                                          @Query("quiltreviewer") String quiltreviewer,
                                          @Query("text") String text);

    /**
     * Matches AppService.comment: the int modular and type are always sent, and a null String
     * argument is omitted from the query.
     */
    @GET(Api.ADDCOMMENT)
    Observable<Entity<String>> comment(@Query("modular") int modular, @Query("relation_id") String relation_id,
                                       @Query("comment_from") String comment_from, @Query("content") String content,
                                       @Query("id") String id, @Query("type") int type, @Query("comment_to") String comment_to);

}
