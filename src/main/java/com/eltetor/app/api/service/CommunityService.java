/*
 * Declares the Retrofit calls for the community chat section: listing channels, paging posts
 * within a channel, loading one post, publishing a post and paging the user's collected posts.
 * getCommunityList takes psize as Integer, so a null page size is left out of the query while
 * pagenum is always sent. sendCommunity sends the post type under the query name types and the
 * video under videourl, not under its Java parameter names.
 */
package com.eltetor.app.api.service;

import com.eltetor.app.api.Api;
import com.eltetor.app.entity.Chat;
import com.eltetor.app.entity.ChatModule;
import com.eltetor.app.entity.CommunityCollection;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.ListEntry;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @ClassName: CommunityService
 * @Description: 乐聊 api
 */

public interface CommunityService {


    /**
     * 获取乐聊频道
     * @return
     */
    @GET(Api.GET_COMMUNITY_CHANNEL)
    Observable<Entity<ChatModule>> getCommunityChannel();

    /**
     * 获取乐聊列表
     * @param channelId
     * @param pageNum
     * @param psize
     * @return
     */
    @GET(Api.GET_COMMUNITY_LIST)
    Observable<Entity<ListEntry<Chat>>> getCommunityList(@Query("channelId") String channelId,
                                                         @Query("pagenum") int pageNum,
                                                         @Query("psize") Integer psize);

    /**
     * 获取乐聊详情数据
     * @param id
     * @return
     */
    @GET(Api.GET_COMMUNITY_DETAIL)
    Observable<Entity<Chat>> getCommunityDetail(@Query("id") String id);


    /**
     * 发布乐聊
     * @param type      文章类型   0 图文  1  视频
     * @param userid    用户 id
     * @param channelId 频道 id
     * @param img       图片数组
     * @param video     视频地址
     * @param title     标题
     * @param text      文本
     * @return
     */
    @GET(Api.SEND_COMMUNITY)
    Observable<Entity<Boolean>> sendCommunity(@Query("types")String type,
                                              @Query("userid")String userid,
                                              @Query("channelId")String channelId,
                                              @Query("img")String img,
                                              @Query("videourl")String video,
                                              @Query("title")String title,
                                              @Query("text")String text);

    /**
     * Reuses the shared APP_COLLECT_PAGE path; modular is an int and always sent, alongside uid
     * and pagenum.
     */
    @GET(Api.APP_COLLECT_PAGE)
    Observable<Entity<ListEntry<CommunityCollection>>> getCommunityCollectionList(@Query("uid")String userId,
                                                                                  @Query("pagenum")int pageNum,
                                                                                  @Query("modular")int modular);

}
