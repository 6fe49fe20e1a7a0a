/*
 * Holds the app's endpoint paths and page addresses as constants, and picks the server host and
 * image root by environment. Paths without a scheme are meant for the Retrofit @GET annotations in
 * the service interfaces, which resolve them against a base URL; full addresses bypass that base.
 * isTest is copied from BuildConfig.ENVIRONMENT when the interface initializes, and getIp and
 * getQiNiuRootPath branch on it. NEWS_LINK is the one constant computed through getIp, so it is
 * fixed at that moment.
 */
package com.eltetor.app.api;

import com.eltetor.app.BuildConfig;

public interface Api {
    /**
     * Same path as GET_NEWS_DETAIL except for the leading slash. Under Retrofit a leading slash
     * resolves from the host root and drops any path in the base URL, while a path without one is
     * appended to that base path.
     */
    String NEWS_DETAIL = "/app/news/info";

    String ALIYUN_ADDRESS = "http://home.appnews.example/open/api/aliyun";

    /**
     * 分享地址
     */
    String shareUrl = "http://wx.appnews.example/invite.html";

    /**
     * 分享地址
     */
    String url = "http://html.appnews.example/invite.html";

    String APP_DOMAIN = "";
    String mall_url = "http://html.appnews.example/shop/index.html";

    String DESCRIPTION_OF_RED_ENVELOPES = "http://html.appnews.example/envelope.html";

    /**
     * Same value as VERSION_UPDATE.
     */
    String open_api_v = "/open/api/v";
    /**
     * 是否为测试模式
     */
    Boolean isTest = BuildConfig.ENVIRONMENT;
    /******************************************* URL ****************************************************/
    String NEWS = "http://html.appnews.example/news.html?id=%s&type=news";
    // 视频分享链接
    String VIDEO_SHARE = "http://wx.appnews.example/video.html?id=%s&type=video";
    /**
     * Not a constant: it is evaluated once when Api is initialized, after isTest, because fields
     * initialize in textual order. If it were moved above isTest, getIp would unbox a still-null
     * Boolean and throw. A later change to the eltetor.server property does not alter it, and it
     * cannot be used inside an annotation.
     */
    String NEWS_LINK = (getIp() + "news/app/");

    String APP_ADDRESS_ADDADRESS = APP_DOMAIN + "/app/address/addAddress";
    String APP_ADDRESS_DEFAULTADDRESS = APP_DOMAIN + "/app/address/defaultAddress";
    String APP_ADDRESS_DEFAULTADDRESSDO = APP_DOMAIN + "/app/address/defaultAddressDo";
    String APP_ADDRESS_DELADDRESS = APP_DOMAIN + "/app/address/delAddress";
    String APP_ADDRESS_PAGE = APP_DOMAIN + "/app/address/page";
    String APP_ADDRESS_UPDATEADDRESS = APP_DOMAIN + "/app/address/updateAddress";
    String APP_CHAT_INFO = APP_DOMAIN + "/store/product/info";



    String APP_COLLECT_PAGE = APP_DOMAIN + "/app/collect/page";


    /**
     * Unlike its APP_* neighbours it has no leading slash, so Retrofit appends it to the base
     * URL's path instead of replacing that path.
     */
    String APP_COMMUNITY_GETSECONDCOMMENTPAGE = "app/community/getSecondCommentpage";
    String APP_ORDER_EPRICEBYW = APP_DOMAIN + "/app/order/epricebyw";
    String APP_ORDER_MYORDER = APP_DOMAIN + "/app/order/myorder";
    String APP_ORDER_ORDERGENERATE = APP_DOMAIN + "/app/order/ordergenerate";
    String APP_ORDER_TOBUY = APP_DOMAIN + "/app/order/tobuy";


    String APP_REDENVELOPES_ALLMONEY = APP_DOMAIN + "/app/redenvelopes/money";
    String APP_REDENVELOPES_GETINFO = APP_DOMAIN + "/app/redenvelopes/getInfo";
    String APP_REDENVELOPES_GETRECORDPEOPLE = APP_DOMAIN + "/app/redenvelopes/getrecordpeople";
    String APP_REDENVELOPES_RECORD = APP_DOMAIN + "/app/redenvelopes/record";
    String APP_REDENVELOPES_REDPACKETRECORD = APP_DOMAIN + "/app/redenvelopes/redPacketRecord";
    String APP_REDENVELOPES_WITHDRAW = APP_DOMAIN + "/app/redenvelopes/withdraw";
    String APP_REM_APPREM = APP_DOMAIN + "/app/rem/apprem";

    String APP_SEARCH_V = APP_DOMAIN + "/app/search/v";

    String APP_SHOPCAR_ADDSHOPCAR = APP_DOMAIN + "/app/shopcar/addshopcar";
    String APP_SHOPCAR_DELSHOPCAR = APP_DOMAIN + "/app/shopcar/delshopcar";
    String APP_SHOPCAR_EDITSHOPCAR = APP_DOMAIN + "/app/shopcar/editshopcar";
    String APP_SHOPCAR_MYSHOPCAR = APP_DOMAIN + "/app/shopcar/myshopcar";
    String APP_SHOPCAR_SHOPCARNUM = APP_DOMAIN + "/app/shopcar/shopcarnum";

    String ATTENTION = "app/follow/isfollow";
    String CANCEL_RDERR = APP_DOMAIN + "/app/order/cancelOrder";
    String COMPLAINT_FEEDBACK = "app/complaint/complaint";
    /************************ App 版本更新接口 **********************/
    String NEW_VERSION_GET_NEW = "app/search/v";

    /************************ 乐聊 接口 **********************/
    String GET_COMMUNITY_CHANNEL = "app/chat/channel";
    /**
     * The only chat path with a leading slash; the other chat paths resolve relative to the base
     * URL path.
     */
    String GET_COMMUNITY_LIST = "/app/chat/page";
    String GET_COMMUNITY_DETAIL = "app/chat/info";
    String SEND_COMMUNITY = "app/chat/save";

    /************************ 文件上传 接口 **********************/
    String UPLOAD_IMAGE = "open/file/chatupload/image";
    String UPLOAD_VIDEO = "open/file/chatupload/video";
    String SEND_IMAGE = "open/file/uploadImage/image";

    /************************ 视频 接口 **********************/
    String GET_VIDEO_CHANNEL = "app/video/channel";
    String GET_VIDEO_DETAIL = "app/video/info";
    String GET_RECOMEND_VIDEO_LIST = "app/search/randomsearch";
    String GET_AUDIO = "app/audio/data";

    String LIKES = "app/likes/handle";
    String SEND_COMMENT = "app/comment/handle";
    String SAVE_COLLECT = "app/collect/handle";
    String IS_COLLECT = "app/collect/iscollect";
    String GET_READ_RECORD = "app/browse/browsedata";
    String ADD_READ_RRECORD = "app/browse/addbrowse";
    String REMOVE_READ_RECORD = "app/browse/rmbrowse";


    String ADDCOMMENT = "app/community/addComment";
    String GET_LIKES_LIST = "app/likes/page";
    String IS_LIKES = "app/likes/islike";
    String GET_NEWS_DETAIL = "app/news/info";
    String GET_HTTP_TOKEN = "open/api/token/get";
    String OPEN_FILE_UPLOAD_PRESPACE = "/open/file/upload/prespace";
    /**
     * Same path as UPLOAD_IMAGE, but rooted at the host.
     */
    String NEW_SEND_IMAGE = "/open/file/chatupload/image";

    /**
     * Same value as open_api_v. AppService.versionUpdate and getAppVersionInfo both call it and
     * differ only in the type the reply is parsed into.
     */
    String VERSION_UPDATE = "/open/api/v";

    /**
     * Same path as NEW_VERSION_GET_NEW; APP_SEARCH_V is the host-rooted form.
     */
    String NEW_GET_SEARCH_LIST = "app/search/v";

    String NEW_GET_COLLECT_PAGE = "/app/collect/page";


    String WEB_USER_FRAME = "/web/user/frame";

    String GET_RED_ENVELOPES = "/app/redenvelopes/Redenvelopes";
    String GET_NEWS_AD = "/app/news/adinfo";
    String THIRD_PARTY_LOGIN_URL = "web/user/checkLoginAuth";
    String LOGIN_URL = "web/user/login1";
    String SEND_SMS = "web/smsnote/sendsms";
    String WEB_USER_PERFECTID = "/web/user/perfectID";
    /************************ user 接口 **********************/
    String GET_USER_INFO = "web/user/info";
    String GET_PERSONAGE_HOMEPAGE = "web/user/personalcenter";
    String WEB_USER_BANNER = "web/user/banner";
    String WEB_USER_MESSAGE = "/web/user/message";
    String WEB_USER_WITHDRAWMESSAGE = "/web/user/withdrawMessage";
    String WEB_USER_UPDATE = "/web/user/update";//修改个人信息
    /**
     * Same path as WEB_USER_UPDATE. AppService sends every profile edit here.
     */
    String GET_UPDATE_USER_INFO = "/web/user/update";
    String WEB_USER_UPDATEID = "/web/user/updateID";
    String WEB_USER_MYINVITE = "/web/user/myinvite";


    String GET_AD = "/app/ad/ad";
    /**
     * Differs from GET_AD only by the missing leading slash; AdvertisementInfoService uses this
     * form.
     */
    String ADVERTISEMENT_INFO = "app/ad/ad";
    String VIDEO_BANNER = "/app/subjects/videoBanner";
    String STORE_PAY_ISPAY = "/store/pay/ispay";
    String STORE_PAY_OPENPAY = "/store/pay/openpay";
    String STORE_PAY_GETEPRICE = "/app/order/geteprice";
    String STORE_PAY_AGAINBUY = "/app/order/againbuy";
    String STORE_PRODUCT_DATA = "/store/product/data";
    String USER_BINDING = " /web/user/binding";
    String STORE_PRODUCT_BANNER = "store/product/banner";
    String CHECKOUT_BIND = " /web/user/checkoutbind";

    String GET_FANS_LIST = "app/follow/followdata";

    String AD_CLICK = "/app/ad/adclick";
    String GET_SPECIAL_NEWS_LIST = "app/subjects/info";
    /**
     * 专题视频
     */
    String GET_SPECIAL_VIDEO_LIST = "app/subjects/infoVideo";
    /**
     * 频道轮播图广告
     */
    String GET_CHANNEL_BANNER = "app/subjects/bannerimg";

    String OPEN_API_TOKEN = "open/api/token/qn";
    /**
     * 短文章
     */
    String GET_RECOMMEND_NEWS_LIST = "/rem/news/hourlys/hour";

    /**
     * 新版短文章
     */
    String GET_NEW_RECOMMEND_NEWS_LIST = "/app/news/hourlys/hour";
    String RERCOMMEND_NEW = "app/news/hourlys/hourlys";
    String GET_NEW_CHANNEL = "app/news/channel";


    /*******************************************************************************/

    @Deprecated
    String GET_COMMENDS = "app/comment/page";

    /**
     * 获取评论
     */
    String GET_COMMENDS_NEW = "app/community/page";

    /**
     * Same path as GET_FANS_LIST, so AppService.getAttentionList and getFansList send identical
     * requests for the same uid.
     */
    String GET_ATTENTION_LIST = "app/follow/followdata";


    /**
     * 首页推荐
     */
    String GET_RECOMENT_TOP_NEWS = "app/recomment/recomment";

    String ISATTENTION = "app/follow/getisfollow";

    String GET_VOICE = "app/audio/data";
    String GET_SHARE_CONTENT = "html/share";

    /**
     * 设置：法律声明
     */
    String SETTING_STATEMENT_URL = "http://h5.legalpages.example/app/agreement.html";

    /**
     * 设置：设置关于我们
     */
    String SETTING_ABOUT_URL = "http://online-test.appnews.example/agreement.html";

    /**
     * ip地址，按测试/正式环境区分
     */
    static String getIp() {
        // The setting "eltetor.server" (a system property) points the app at another server.
        if (System.getProperty("eltetor.server") != null) {
            // The value is returned unchanged, so it needs a scheme and a trailing slash like the
            // built-in hosts, because NEWS_LINK appends news/app/ straight onto it.
            return System.getProperty("eltetor.server");
        }
        if (Api.isTest) {
            return "http://app-test.appnews.example/";
        } else {
            return "http://api.appnews.example/";
        }
    }

    /**
     * 七牛图片根路径，按测试/正式环境区分
     */
    static String getQiNiuRootPath(){
        // Unlike getIp, no system property overrides this; only isTest chooses the image host.
        if (Api.isTest) {
            return "http://img3.appnews.example/";
        }else{
            return "http://img1.appnews.example/";
        }
    }
}
