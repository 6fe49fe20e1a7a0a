/*
 * Declares the Retrofit GET calls for tokens, login helpers, profile edits, comments, likes,
 * collects, follows, sharing, audio, ads and version checks, each bound to a path constant from
 * Api. Every method returns an RxJava Observable of Entity wrapping the parsed payload, and no
 * request is sent until that Observable is subscribed. All arguments travel as query parameters.
 * Retrofit leaves out a boxed or String argument that is null, while an int argument is always
 * sent. The two getToken overloads differ by parameter list and reach different endpoints: one
 * returns a plain string key, the other an HttpToken.
 */
package com.eltetor.app.api.service;

import com.eltetor.app.api.Api;
import com.eltetor.app.entity.AppVersionInfo;
import com.eltetor.app.entity.Audio;
import com.eltetor.app.entity.Comment;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.FansData;
import com.eltetor.app.entity.HttpToken;
import com.eltetor.app.entity.Likes;
import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.entity.ListNews;
import com.eltetor.app.entity.OldComment;
import com.eltetor.app.entity.Share;
import com.eltetor.app.entity.TabMyBanner;
import com.eltetor.app.entity.User;
import com.eltetor.app.entity.UserInfo;
import com.eltetor.app.entity.Version;
import com.eltetor.app.entity.VideoInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The six update methods all call GET_UPDATE_USER_INFO. Each sends id and uid plus the field being
 * changed, and updateRegion sends three fields. updateHeadPortrait takes uid as Integer, so a null
 * uid is dropped there, whereas the int versions cannot pass null.
 */
public interface AppService {

    String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";

    /**
     * 获取七牛Key
     */
    @GET(Api.OPEN_API_TOKEN)
    Observable<Entity<String>> getToken(@Query("type") int type);

    /**
     * 获取上传文件的服务器
     */
    @GET(Api.GET_HTTP_TOKEN)
    Observable<Entity<HttpToken>> getToken(@Query("appId") String appId, @Query("sign") String sign);

    /******************************************* 登录 **********************************************/
    /**
     * 获取验证码
     */
    @GET(Api.SEND_SMS)
    Observable<Entity<String>> getSmsCode(@Query("phone") String phone);

    /**
     * 获取用户登录信息
     */
    @GET(Api.GET_USER_INFO)
    Observable<Entity<User>> getUserInfo(@Query("id") String id);

    /**
     * 获取banner信息
     */
    @GET(Api.WEB_USER_BANNER)
    Observable<Entity<List<TabMyBanner>>> getBanner();

    /**
     * 第三方登录推广信息
     */
    @GET(Api.CHECKOUT_BIND)
    Observable<Entity<String>> checkoutBind(@Query("id") String id, @Query("phone") String phone, @Query("inviter") String inviter);

    /**
     * 修改个性签名
     */
    @GET(Api.GET_UPDATE_USER_INFO)
    Observable<Entity<String>> updateUserInfo(@Query("id") String id, @Query("uid") int uid, @Query("personalized") String personalized);

    /**
     * 修改背景图
     */
    @GET(Api.GET_UPDATE_USER_INFO)
    Observable<Entity<String>> updateBackground(@Query("id") String id, @Query("uid") int uid, @Query("bgimg") String bgimg);

    /**
     * 修改地理位置
     */
    @GET(Api.GET_UPDATE_USER_INFO)
    Observable<Entity<String>> updateRegion(@Query("id") String id, @Query("uid") int uid, @Query("province") String province, @Query("city") String city, @Query("district") String district);

    /**
     * 修改头像
     */
    @GET(Api.GET_UPDATE_USER_INFO)
    Observable<Entity<String>> updateHeadPortrait(@Query("id") String id, @Query("uid") Integer uid, @Query("head") String head);

    /**
     * 修改性别
     */
    @GET(Api.GET_UPDATE_USER_INFO)
    Observable<Entity<String>> updateSex(@Query("id") String id, @Query("uid") int uid, @Query("sex") int sex);

    /**
     * 修改生日
     */
    @GET(Api.GET_UPDATE_USER_INFO)
    Observable<Entity<String>> updateBirthday(@Query("id") String id, @Query("uid") int uid, @Query("birthday") String birthday);

    /******************************************* 主界面 **********************************************/

    /**
     * 获取广告列表
     */
    @GET(Api.GET_NEWS_AD)
    Observable<Entity<ListNews>> getAd(@Query("id") String id, @Query("uid") String uid);

    /******************************************* 个人主页 **********************************************/
    /**
     * 获得个人主页数据
     */
    @GET(Api.GET_PERSONAGE_HOMEPAGE)
    Observable<Entity<UserInfo>> getPersonageHomepage(@Query("id") String id, @Query("uid") String uid);


    /******************************************* 评论接口 **********************************************/

    /**
     * 获取评论的数据
     */
    @GET(Api.GET_COMMENDS)
    Observable<Entity<ListEntry<OldComment>>> getCommendOldList(@Query("modular") Integer type, @Query("themeid") String id, @Query("pagenum") int pagenum, @Query("userid") String userid, @Query("type") int commentType);

    /**
     * 发表评论
     */
    @GET(Api.SEND_COMMENT)
    Observable<Entity<String>> sendCommend(@Query("modular") Integer type, @Query("themeid") String id, @Query("text") String text, @Query("uid") String uid, @Query("type") int commentType);

    /**
     * 获取评论列表new
     */
    @GET(Api.GET_COMMENDS_NEW)
    Observable<Entity<ListEntry<Comment>>> getCommendList(@Query("modular") Integer type, @Query("relationId") String id, @Query("pagenum") int pagenum, @Query("pageSize") int pagesize, @Query("uid") String userid);

    /**
     * Posts to the newer community comment path with snake_case parameter names, and is declared
     * the same way in CommentDetailsService. modular and type are ints and always sent, while a
     * null id or comment_to is left out of the query.
     */
    @GET(Api.ADDCOMMENT)
    Observable<Entity<String>> comment(@Query("modular") int modular, @Query("relation_id") String relation_id,
                                       @Query("comment_from") String comment_from, @Query("content") String content,
                                       @Query("id") String id, @Query("type") int type, @Query("comment_to") String comment_to);

    /**
     * 获取粉丝列表
     */
    @GET(Api.GET_FANS_LIST)
    Observable<Entity<FansData>> getFansList(@Query("uid") String uid);

    /**
     * Uses the same LIKES path as CommentDetailsService.fabulous, but this declaration parses the
     * payload as Boolean.
     */
    @GET(Api.LIKES)
    Observable<Entity<Boolean>> likes(@Query("modular") String modular, @Query("themeid") String themeid,
                                      @Query("uid") String uid);

/*******************************************点赞************************************************/

    @GET(Api.GET_LIKES_LIST)
    Observable<Entity<ListEntry<Likes>>> getLikesList(@Query("modular") String modular, @Query("themeid") String themeid,
                                                      @Query("uid") String uid);

    /**
     * Both Integer parameters are boxed, so passing null leaves modular or type out of the request
     * instead of sending a number.
     */
    @GET(Api.SAVE_COLLECT)
    Observable<Entity<String>> saveCollect(@Query("modular") Integer type, @Query("themeid") String id, @Query("type") Integer collectType,
                                           @Query("uid") String uid);

    /*******************************************评 论 & 点 赞************************************************/
    @GET(Api.ATTENTION)
    Observable<Entity<String>> attention(@Query("uid") String uid, @Query("fid") String fid);

    /**
     * Unlike saveCollect, the item goes out as id rather than themeid, and no modular is sent.
     */
    @GET(Api.IS_COLLECT)
    Observable<Entity<Boolean>> isCollect(@Query("id") String id, @Query("uid") String uid);

    /**
     * Sends the same id and uid pair as isCollect, but against IS_LIKES; the payload is parsed as
     * Boolean.
     */
    @GET(Api.IS_LIKES)
    Observable<Entity<Boolean>> isLikes(@Query("id") String id, @Query("uid") String uid);

    /*******************************************关 注 & 粉 丝 & 收 藏************************************************/

    @GET(Api.GET_ATTENTION_LIST)
    Observable<Entity<FansData>> getAttentionList(@Query("uid") String uid);

    /**
     * Calls ISATTENTION, a different path from the ATTENTION path that attention uses, with the
     * same uid and fid pair; the reply is kept as a String.
     */
    @GET(Api.ISATTENTION)
    Observable<Entity<String>> isAttention(@Query("uid") String uid, @Query("fid") String fid);

    /**
     * type is a String here rather than an int as in the comment calls, so its text is sent
     * exactly as given.
     */
    @GET(Api.GET_SHARE_CONTENT)
    Observable<Entity<Share>> getShare(@Query("id") String id, @Query("type") String type);

    /*******************************************语 音************************************************/

    @GET(Api.GET_AUDIO)
    Observable<Entity<List<Audio>>> getAudio();

    /**
     * 获取阿里云地址
     */
    @GET(Api.ALIYUN_ADDRESS)
    Observable<Entity<VideoInfo>> getAliYunAddress(@Query("fileName") String fileName, @Query("title") String title);

    /**
     * 增加红包次数
     */
    @GET(Api.GET_RED_ENVELOPES)
    Observable<Entity<String>> getRedEnvelopes(@Query("uid") String uid, @Query("rtype") int rtype);

    /**
     * 广告点击
     */
    @GET(Api.AD_CLICK)
    Observable<Entity<String>> adClick(@Query("id") String id, @Query("uid") String uid);

    /**
     * 获取新版本信息
     */
    @GET(Api.VERSION_UPDATE)
    Observable<Entity<Version>> versionUpdate(@Query("osname") String osname, @Query("versionCode") int versionCode);

    /**
     * App版本信息
     *
     * @param osname osName
     * @param versionCode 当前版本
     **/
    @GET(Api.VERSION_UPDATE)
    Observable<Entity<AppVersionInfo>> getAppVersionInfo(@Query("osname") String osname, @Query("versionCode") int versionCode);
}
