/*
 * Read-only community post that is also a multi-type list item. getItemType returns the raw types
 * field, so the adapter's row layout follows the post kind directly. The duplicate getters let two
 * binding names share one field. Because the class is Serializable, the Picture objects held in
 * pictures must be Serializable too, or writing a post with pictures fails.
 */
package com.eltetor.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A community post (CommunityService.getCommunityList / getCommunityDetail). Serializable:
 * CommunityDetailActivity receives it as the "tag" extra.
 * <p>
 * getItemType is the post kind sent in types, the same code the app sends when posting: 0 video,
 * 1 pictures, 2 text only. Several accessor pairs read one field: getTitle/getChatTitle,
 * getText/getChatText, getUname/getUserCname and getLikes/getChatLikes.
 */
public class Chat implements MultiItemEntity, Serializable {
    private String id;
    private int types;
    private String title;
    private String text;
    private String userId;
    /** Author nickname. */
    private String uname;
    /** Author avatar URL. */
    private String userHead;
    private String createtime;
    /** Cover picture; empty for a text-only post. */
    private String img;
    /** All picture URLs; a video post has its preview first. */
    private List<String> imgList;
    /** Pictures with their sizes, for the detail pager. */
    private List<Picture> pictures;
    private String videourl;
    private int likes;
    /** 1 when the current user liked the post. */
    private int isLike;
    /**
     * These counters are only read. Nothing in this class changes them, so a like or collect made
     * on the client is not reflected in them.
     */
    private int collection;
    private int comment;
    private int browse;

    /**
     * No mapping is applied: any types value from the server becomes the view type unchanged.
     */
    @Override
    public int getItemType() {
        return types;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getChatTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getChatText() {
        return text;
    }

    public String getUserId() {
        return userId;
    }

    public String getUname() {
        return uname;
    }

    public String getUserCname() {
        return uname;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getImg() {
        return img;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public List<Picture> getPictures() {
        return pictures;
    }

    public String getVideourl() {
        return videourl;
    }

    public int getLikes() {
        return likes;
    }

    public int getChatLikes() {
        return likes;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getCollection() {
        return collection;
    }

    public int getComment() {
        return comment;
    }

    public int getBrowse() {
        return browse;
    }
}
