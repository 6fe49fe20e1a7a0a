/*
 * Shares a web link through the UMeng social SDK to a chosen platform. It uses either the Share
 * set by the caller or a built-in app link, title, launcher icon and description. The outcome of
 * each share shows as a toast that names the platform.
 */
package com.eltetor.app.utils;

import android.app.Activity;

import com.eltetor.app.R;
import com.eltetor.app.entity.Share;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/* 分享 工具类*/
public class ShareUtil {

    private Activity activity;
    private Share share;

    public ShareUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * An empty Share, as judged by EmptyUtil, including one never set, selects the built-in
     * content.
     */
    public void shareToMedia(SHARE_MEDIA share_media) {
        if (EmptyUtil.isEmpty(share)) {
            UMWeb web = new UMWeb("http://a.app.qq.com/o/simple.jsp?pkgname=com.eltetor.app");
            web.setTitle("天天在线");//标题
            web.setThumb(new UMImage(activity, R.mipmap.ic_launcher));  //缩略图
            web.setDescription("天天在线是一款聚焦财经、人文、丝路、生活、军事等内容的极简型新闻资讯产品；强调在信息泛滥、求大求全的时代，坚定走“小而美”路线，重回新闻本质，通过每日精挑细选，为目标用户带来优质的新闻、图片和影视内容。" + "\n" + "作为一款流行的新闻客户端产品，天天在线重点关注社会中高阶层，力求覆盖18-40岁人群生活、思想、感情 。");//描述
            new ShareAction(activity).withMedia(web).setPlatform(share_media).setCallback(umShareListener).share();
        } else {
            shareToMedia(share_media, share);
        }

    }

    /**
     * Builds the same kind of web card as the default branch, filled from the Share's URL, title,
     * picture and text.
     */
    private void shareToMedia(SHARE_MEDIA share_media, Share share) {
        UMWeb web = new UMWeb(share.getUrl());
        web.setTitle(share.getTitle());//标题
        web.setThumb(new UMImage(activity, share.getPic()));  //缩略图
        web.setDescription(share.getText());//描述
        new ShareAction(activity).withMedia(web).setPlatform(share_media).setCallback(umShareListener).share();
    }

    /**
     * Static, so one listener serves every ShareUtil. onStart does nothing, and the other three
     * callbacks toast success, failure or cancellation.
     */
    private static UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.showShort(share_media + " 分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showShort(share_media + " 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showShort(share_media + " 分享取消了");
        }
    };

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }
}
