package com.eltetor.app.api.service;

import com.eltetor.app.api.Api;
import com.eltetor.app.entity.Entity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @ClassName: ComplaintFeedbackService
 * @Description: 投诉反馈接口
 */
public interface ComplaintFeedbackService {
    /**
     * 投诉反馈 api
     *
     * @param userid  用户id
     * @param title   标题
     * @param content 反馈内容
     * @param contact 联系人信息
     */
    @GET(Api.COMPLAINT_FEEDBACK)
    Observable<Entity> complaintFeedback(@Query("userid") String userid,
                                         @Query("title") String title,
                                         @Query("content") String content,
                                         @Query("contact") String contact);
}
