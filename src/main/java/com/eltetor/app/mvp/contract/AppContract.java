/*
 * Shared model requests used by several screens: sharing, ad clicks, fans and follows, a phone
 * binding check, the version check, ads, profiles, audio, comments, collecting, likes, red
 * envelopes and the likes list. It declares no view. Other contracts extend this Model, so their
 * implementations must provide all of these calls too.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.Audio;
import com.eltetor.app.entity.Comment;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.FansData;
import com.eltetor.app.entity.Likes;
import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.entity.ListNews;
import com.eltetor.app.entity.OldComment;
import com.eltetor.app.entity.Share;
import com.eltetor.app.entity.UserInfo;
import com.eltetor.app.entity.Version;
import com.eltetor.mvp.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface AppContract {

    interface Model extends IModel {
        Observable<Share> getShare(String id, String type);         //获取分享

        Observable<String> adClick(String id);

        Observable<FansData> getFansList(String userId);

        Observable<FansData> getAttentionList();

        Observable<String> isAttention(String userId);

        Observable<String> attention(String userId);

        Observable<String> checkoutBind(String phone, String smsCode);  //校验手机号绑定

        Observable<Version> versionUpdate(String version, int platform);

        Observable<ListNews> getAD(String flag);

        Observable<UserInfo> getPersonageHomepage(String userId);

        Observable<List<Audio>> getAudio();

        /**
         * Each comment list has two overloads; the shorter one omits size, so the page size it
         * uses is left to the implementation.
         */
        Observable<ListEntry<Comment>> getCommendList(Integer modular, String id, int page);

        Observable<ListEntry<Comment>> getCommendList(Integer modular, String id, int page, int size);

        Observable<ListEntry<OldComment>> getCommendOldList(Integer modular, String id, int page);

        Observable<ListEntry<OldComment>> getCommendOldList(Integer modular, String id, int page, int size);

        /**
         * The four-argument form adds an int, min, and otherwise sends the same fields.
         */
        Observable<Entity<String>> sendCommend(Integer newsId, String userId, String content);

        Observable<Entity<String>> sendCommend(Integer newsId, String userId, String content, int min);

        /**
         * modular is an Integer here but an int in likes, so null can be passed to this and to the
         * list calls but not to likes.
         */
        Observable<Entity<String>> comment(Integer modular, String quiltreviewerId, String content, String userId, int replyType, String newsId);

        /**
         * Returns a String while isCollect yields a Boolean, so saving and checking have different
         * result shapes.
         */
        Observable<String> saveCollect(Integer newsId, String userId, Integer modular);

        Observable<Boolean> isCollect(String userId);

        Observable<Boolean> isLikes(String likesUserId);

        Observable<Boolean> likes(int modular, String quiltreviewerId);

        Observable<String> getRedEnvelopes(int id);

        Observable<ListEntry<Likes>> getLikesList(int page, String userId);
    }
}
