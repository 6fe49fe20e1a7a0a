/*
 * Feed item shared by news, video, audio, banner and ad rows, parsed from JSON and partly set on
 * the client. getItemType picks the row layout by precedence: an attached ad view, then the client
 * ad flag, then a typename of "video", and only then the server's itemType. type is a separate
 * content-kind code, checked by isVideo and isAudio against CommonContent.NewsType, so a row's
 * layout and its content kind can differ.
 */
package com.eltetor.app.entity;

import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.eltetor.app.entity.local.CommonContent;

import java.io.Serializable;
import java.util.List;

/**
 * One news, video or audio item of the feeds, banners and search results. Serializable:
 * VideoDetailActivity receives it as the "news" extra.
 * <p>
 * getItemType picks the row layout of the list adapters: 777 for a row holding a native ad view,
 * 666 for an ad record made by AD.toNews, 5 for a video (typename "video"), otherwise the layout
 * code sent by the server in itemType (1 one picture, 2 no picture, 3 three pictures, 4 big
 * picture).
 */
public class News implements MultiItemEntity, Serializable {
    private String id;
    private String title;
    private String description;
    private String source;
    /** "news" or "video"; decides the detail screen a tap opens. */
    private String typename;
    /**
     * Content kind of a recommend item, see CommonContent.NewsType: 1 article, 2 video, 3 audio,
     * 4 special news, 5 special video.
     */
    private int type;
    /** Row layout code of a news list row, 1 to 4 (see getItemType). */
    private int itemType;
    /** Id of the content a recommend item opens; getContent_id reads the same value. */
    private String contentId;
    private String channelId;
    private String createtime;
    /**
     * Display counts with no setters; they always show the server's numbers.
     */
    private int browse;
    private int comment;
    private String img;
    private String img1;
    private String img2;
    /** Renditions of the picture for the different screen ratios. */
    private List<Image> imgs;
    /** Video URL and cover of a news list row. */
    private String vurl;
    private String vpic;
    /** Video URL and cover of a video feed row. */
    private String url;
    private String pic;
    /** Audio URL, play length text and size in megabytes of an audio item. */
    private String audio;
    private String time;
    private String asize;
    /** Pinned to the top of the channel. */
    private boolean overhead;
    private boolean showTitle;
    /** Banner fields: the banner image, and with onlyoneis 1 the single article or video it opens. */
    private String bannerimg;
    private int onlyoneis;
    private String newsid;
    private String videoid;
    /** Top news kind: "0" article, "1" video. */
    private String retype;
    /** Ad fields: btype 0 is a picture ad, other values a video ad; bhref is the link. */
    private int btype;
    private String bhref;
    /** Set on the client for records made from an AD. */
    private boolean ad;
    /** Native ad view shown by a 777 row; never part of the JSON or of a serialized copy. */
    private transient ViewGroup adViewGroup;

    @Override
    public int getItemType() {
        // Checked first so a row holding an ad view always renders it, e.g. an ad record with
        // adViewGroup set gives 777, not 666.
        if (adViewGroup != null) {
            return 777;
        }
        // The ad flag outranks typename, so a flagged record whose typename is "video" still gets
        // 666.
        if (ad) {
            return 666;
        }
        // Calling equals on the literal keeps a null typename from throwing; it just falls
        // through.
        if ("video".equals(typename)) {
            return 5;
        }
        // The server's layout code. When the field is missing it is 0, which is none of the
        // documented layouts.
        return itemType;
    }

    /**
     * Checks the content kind, not the layout, so a video shown in a news row with itemType 1
     * still answers true.
     */
    public boolean isVideo() {
        return type == CommonContent.NewsType.NEWS_TYPE_VIDEO;
    }

    public boolean isAudio() {
        return type == CommonContent.NewsType.NEWS_TYPE_AUDIO;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTypename() {
        return typename;
    }

    /**
     * Changing typename to or from "video" changes the layout, e.g. a record with itemType 2
     * renders as 5 once typename is "video".
     */
    public void setTypename(String typename) {
        this.typename = typename;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContent_id() {
        return contentId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getBrowse() {
        return browse;
    }

    public int getComment() {
        return comment;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public List<Image> getImgs() {
        return imgs;
    }

    public String getVurl() {
        return vurl;
    }

    public void setVurl(String vurl) {
        this.vurl = vurl;
    }

    public String getVpic() {
        return vpic;
    }

    public String getUrl() {
        return url;
    }

    public String getPic() {
        return pic;
    }

    public String getAudio() {
        return audio;
    }

    public String getTime() {
        return time;
    }

    public String getAsize() {
        return asize;
    }

    public boolean isOverhead() {
        return overhead;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public String getBannerimg() {
        return bannerimg;
    }

    public int getOnlyoneis() {
        return onlyoneis;
    }

    public String getNewsid() {
        return newsid;
    }

    public String getVideoid() {
        return videoid;
    }

    public String getRetype() {
        return retype;
    }

    public int getBtype() {
        return btype;
    }

    public void setBtype(int btype) {
        this.btype = btype;
    }

    public String getBhref() {
        return bhref;
    }

    public void setBhref(String bhref) {
        this.bhref = bhref;
    }

    public boolean isAD() {
        return ad;
    }

    /**
     * Setting the flag alone switches getItemType to 666 unless an ad view is attached, e.g. a
     * video item with ad set gives 666 instead of 5.
     */
    public void setAD(boolean ad) {
        this.ad = ad;
    }

    public ViewGroup getAdViewGroup() {
        return adViewGroup;
    }

    /**
     * Attaching a view changes getItemType to 777 at once. Passing null drops back to 666, 5 or
     * itemType.
     */
    public void setAdViewGroup(ViewGroup adViewGroup) {
        this.adViewGroup = adViewGroup;
    }
}
