/*
 * Wraps the AppService requests shared by several screens. Each method takes the Retrofit service
 * from the repository manager held by BaseModel, makes one request and uses flatMap to reduce the
 * Entity envelope to what callers need. Usually that is getResult(), but some methods use getMsg()
 * or isOk(), or pass the whole Entity on. Most requests also send the current user id, read from
 * the UserData singleton when the method is called, so results depend on who is signed in at that
 * moment. The class holds no state of its own. Subclasses extend it to inherit these calls.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.AppService;
import com.eltetor.app.entity.Audio;
import com.eltetor.app.entity.Comment;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.FansData;
import com.eltetor.app.entity.Likes;
import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.entity.ListNews;
import com.eltetor.app.entity.OldComment;
import com.eltetor.app.entity.Share;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.entity.UserInfo;
import com.eltetor.app.entity.Version;
import com.eltetor.app.mvp.contract.AppContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

/**
 * Activity-scoped, so within one activity's component graph this model is shared rather than
 * rebuilt for each injection.
 */
@ActivityScope
public class AppModel extends BaseModel
        implements AppContract.Model {
    /**
     * The repository manager goes to BaseModel, whose mRepositoryManager every request below uses
     * to obtain the service.
     */
    @Inject
    public AppModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * There is no state of its own to release, so only the base cleanup runs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Emits only the share payload. In RxJava 2 Observable.just throws on null, so an envelope
     * with no result reaches subscribers as onError instead of onNext.
     */
    @Override
    public Observable<Share> getShare(String id, String type) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).getShare(id, type).flatMap(new Function<Entity<Share>, ObservableSource<Share>>() {
             @Override
             public ObservableSource<Share> apply(Entity<Share> stringEntity) throws Exception {
                 return Observable.just(stringEntity.getResult());
             }
         });
    }

    /**
     * Convenience overload that fixes the page size at 10: getCommendList(m, t, 2) becomes
     * getCommendList(m, t, 2, 10).
     */
    @Override
    public Observable<ListEntry<Comment>> getCommendList(Integer modular, String themeid, int pagenum) {
        return getCommendList(modular,themeid,pagenum,10);
    }

    /**
     * Adds the current user id to the page request and emits only the ListEntry from the envelope.
     */
    @Override
    public Observable<ListEntry<Comment>> getCommendList(Integer modular, String themeid, int pagenum, int pagesize) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).getCommendList(modular, themeid, pagenum, pagesize, UserData.getInstance().getUserId()).flatMap(new Function<Entity<ListEntry<Comment>>, ObservableSource<ListEntry<Comment>>>() {
            @Override
            public ObservableSource<ListEntry<Comment>> apply(Entity<ListEntry<Comment>> stringEntity) throws Exception {
                return Observable.just(stringEntity.getResult());
            }
        });
    }

    /**
     * Convenience overload that fixes type at 1.
     */
    @Override
    public Observable<ListEntry<OldComment>> getCommendOldList(Integer modular, String themeid, int pagenum) {
        return getCommendOldList(modular,themeid,pagenum,1);
    }

    /**
     * The old-style list sends no user id: null goes in the fourth argument position and type goes
     * last.
     */
    @Override
    public Observable<ListEntry<OldComment>> getCommendOldList(Integer modular, String themeid, int pagenum, int type) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).getCommendOldList(modular, themeid, pagenum, null,type).flatMap(new Function<Entity<ListEntry<OldComment>>, ObservableSource<ListEntry<OldComment>>>() {
            @Override
            public ObservableSource<ListEntry<OldComment>> apply(Entity<ListEntry<OldComment>> stringEntity) throws Exception {
                return Observable.just(stringEntity.getResult());
            }
        });
    }

    /**
     * Convenience overload that posts with type fixed at 1.
     */
    @Override
    public Observable<Entity<String>> sendCommend(Integer modular, String themeid, String text) {
        return sendCommend(modular,themeid,text,1);
    }

    /**
     * Returns null rather than an Observable when UserData.isLogin(true) is false, so callers must
     * null-check before subscribing. The login check runs once, at call time, not at subscription.
     * The whole Entity is passed on so callers can read both status and message.
     */
    @Override
    public Observable<Entity<String>> sendCommend(Integer modular, String themeid, String text, int type) {
        return UserData.getInstance().isLogin(true) ? mRepositoryManager.obtainRetrofitService(AppService.class).sendCommend(modular, themeid, text, UserData.getInstance().getUserId(), type).flatMap(new Function<Entity<String>, ObservableSource<Entity<String>>>() {
            @Override
            public ObservableSource<Entity<String>> apply(Entity<String> stringEntity) throws Exception {
                return Observable.just(stringEntity);
            }
        }) : null;
    }

    /**
     * Returns null when the login check fails, as in sendCommend. The service expects user id,
     * text, then id, so the id and text arguments are reordered relative to this method's
     * signature.
     */
    @Override
    public Observable<Entity<String>> comment(Integer modular, String themeid, String id, String text, int type, String commentTo) {
        return UserData.getInstance().isLogin(true)?mRepositoryManager.obtainRetrofitService(AppService.class).comment(modular, themeid, UserData.getInstance().getUserId(), text, id,type,commentTo).flatMap(new Function<Entity<String>, ObservableSource<Entity<String>>>() {
            @Override
            public ObservableSource<Entity<String>> apply(Entity<String> stringEntity) throws Exception {
                return Observable.just(stringEntity);
            }
        }):null;
    }

    /**
     * Emits the envelope's message string, not its result.
     */
    @Override
    public Observable<String> saveCollect(Integer modular, String themeid, Integer type) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).saveCollect(modular, themeid, type, UserData.getInstance().getUserId()).flatMap(new Function<Entity<String>, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(Entity<String> stringEntity) throws Exception {
                return Observable.just(stringEntity.getMsg());
            }
        });
    }

    /**
     * Sends no user id; the audio list is requested the same way for every user.
     */
    @Override
    public Observable<List<Audio>> getAudio() {
        return mRepositoryManager.obtainRetrofitService(AppService.class).getAudio().flatMap(new Function<Entity<List<Audio>>, ObservableSource<List<Audio>>>() {
            @Override
            public ObservableSource<List<Audio>> apply(Entity<List<Audio>> listEntity) throws Exception {
                return Observable.just(listEntity.getResult());
            }
        });
    }

    /**
     * The item id is sent with the current user id, and the result Boolean is emitted as it is.
     */
    @Override
    public Observable<Boolean> isCollect(String id) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).isCollect(id, UserData.getInstance().getUserId()).flatMap(new Function<Entity<Boolean>, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Entity<Boolean> stringEntity) throws Exception {
                return Observable.just(stringEntity.getResult());
            }
        });
    }

    /**
     * modular + "" turns the int into its decimal string, for example 5 becomes "5", because the
     * service takes a String here.
     */
    @Override
    public Observable<ListEntry<Likes>> getLikesList(int modular, String themeid) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).getLikesList(modular + "", themeid, UserData.getInstance().getUserId()).flatMap(new Function<Entity<ListEntry<Likes>>, ObservableSource<ListEntry<Likes>>>() {
            @Override
            public ObservableSource<ListEntry<Likes>> apply(Entity<ListEntry<Likes>> stringEntity) throws Exception {
                return Observable.just(stringEntity.getResult());
            }
        });
    }

    /**
     * Emits the envelope's isOk() flag, not its result, so subscribers learn only whether the
     * request succeeded.
     */
    @Override
    public Observable<Boolean> likes(int modular, String themeid) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).likes(modular + "", themeid, UserData.getInstance().getUserId()).flatMap(new Function<Entity<Boolean>, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Entity<Boolean> stringEntity) throws Exception {
                return Observable.just(stringEntity.isOk());
            }
        });
    }

    /**
     * Same request shape as isCollect: the item id plus the current user id, emitting the result
     * Boolean.
     */
    @Override
    public Observable<Boolean> isLikes(String id) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).isLikes(id, UserData.getInstance().getUserId()).flatMap(new Function<Entity<Boolean>, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Entity<Boolean> stringEntity) throws Exception {
                return Observable.just(stringEntity.getResult());
            }
        });
    }

    /**
     * The list always belongs to the currently signed-in user; no other id can be passed.
     */
    @Override
    public Observable<FansData> getAttentionList() {

        return  mRepositoryManager.obtainRetrofitService(AppService.class).getAttentionList(UserData.getInstance().getUserId()).flatMap(new Function<Entity<FansData>, ObservableSource<FansData>>() {
            @Override
            public ObservableSource<FansData> apply(Entity<FansData> stringEntity) throws Exception {
                return Observable.just(stringEntity.getResult());

            }
        });
    }

    /**
     * The target id is sent with the current user id, and the envelope's message is emitted for
     * display.
     */
    @Override
    public Observable<String> attention(String id) {
        return  mRepositoryManager.obtainRetrofitService(AppService.class).attention(id, UserData.getInstance().getUserId()).flatMap(new Function<Entity<String>, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(Entity<String> stringEntity) throws Exception {
                return Observable.just(stringEntity.getMsg());
            }
        });
    }

    /**
     * Emits the result as a String, not a Boolean, so callers must interpret its value themselves.
     */
    @Override
    public Observable<String> isAttention(String id) {
        return  mRepositoryManager.obtainRetrofitService(AppService.class).isAttention(id, UserData.getInstance().getUserId()).flatMap(new Function<Entity<String>, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(Entity<String> booleanEntity) throws Exception {
                return Observable.just(booleanEntity.getResult()) ;
            }
        });
    }

    /**
     * Sends only the OS name and version code, with no user id.
     */
    @Override
    public Observable<Version> versionUpdate(String osname, int versionCode) {
            return  mRepositoryManager.obtainRetrofitService(AppService.class).versionUpdate(osname,versionCode).flatMap(new Function<Entity<Version>, ObservableSource<Version>>() {
                @Override
                public ObservableSource<Version> apply(Entity<Version> versionEntity) throws Exception {
                    return Observable.just(versionEntity.getResult());
                }
            });
    }

    /**
     * Sends both the profile id being viewed and the current user id.
     */
    @Override
    public Observable<UserInfo> getPersonageHomepage(String id) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).getPersonageHomepage(id, UserData.getInstance().getUserId()).flatMap(new Function<Entity<UserInfo>, ObservableSource<UserInfo>>() {
            @Override
            public ObservableSource<UserInfo> apply(Entity<UserInfo> userEntity) throws Exception {
                return Observable.just(userEntity.getResult());
            }
        });
    }

    /**
     * Unlike getAttentionList, the user id comes from the caller, so any user's fans can be
     * fetched.
     */
    @Override
    public Observable<FansData> getFansList(String userId) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).getFansList(userId).flatMap(new Function<Entity<FansData>, ObservableSource<FansData>>() {
            @Override
            public ObservableSource<FansData> apply(Entity<FansData> listEntryEntity) throws Exception {
                return Observable.just(listEntryEntity.getResult());
            }
        });
    }

    /**
     * The current user id and rtype are sent, and the result string is emitted.
     */
    @Override
    public Observable<String> getRedEnvelopes(int rtype) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).getRedEnvelopes(UserData.getInstance().getUserId(),rtype).flatMap(new Function<Entity<String>, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(Entity<String> stringEntity) throws Exception {
                return Observable.just(stringEntity.getResult());
            }
        });
    }

    /**
     * The current user id goes first, then phone and inviter, matching the service's argument
     * order.
     */
    @Override
    public Observable<String> checkoutBind(String phone, String inviter) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).checkoutBind(UserData.getInstance().getUserId(),phone,inviter).flatMap(new Function<Entity<String>, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(Entity<String> entity) throws Exception {
                return Observable.just(entity.getResult());
            }
        });
    }

    /**
     * The ad id is sent with the current user id, and the result string is emitted.
     */
    @Override
    public Observable<String> adClick(String id) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).adClick(id,UserData.getInstance().getUserId()).flatMap(new Function<Entity<String>, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(Entity<String> entity) throws Exception {
                return Observable.just(entity.getResult());
            }
        });
    }

    /**
     * Calls the service's getAd with the news id and current user id, and emits the ListNews
     * result.
     */
    @Override
    public Observable<ListNews> getAD(String newsId) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).getAd(newsId,UserData.getInstance().getUserId())
                .flatMap(new Function<Entity<ListNews>, ObservableSource<ListNews>>() {
                    @Override
                    public ObservableSource<ListNews> apply(Entity<ListNews> stringEntity) throws Exception {
                        return Observable.just(stringEntity.getResult());
                    }
                });
    }
}
