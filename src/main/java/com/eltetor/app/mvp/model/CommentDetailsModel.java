/*
 * Issues comment-detail requests through CommentDetailsService: listing comments, liking, and
 * posting new-style or old-style comments. Unlike AppModel, it reads no user from UserData, so
 * callers must supply the uid or commenter for every request. Each method passes the whole Entity
 * on, so callers can check status as well as data. Gson and Application are injected and released
 * in onDestroy.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.app.api.service.CommentDetailsService;
import com.eltetor.app.entity.CommentDetailsList;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.mvp.contract.CommentDetailsContract;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

public class CommentDetailsModel extends BaseModel implements CommentDetailsContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public CommentDetailsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

          /**
           * After the base cleanup, both injected references are cleared, so the model holds
           * neither once destroyed.
           */
          @Override
         public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
     }

    /**
     * Emits the whole Entity<CommentDetailsList> rather than just its result.
     */
    @Override
    public Observable<Entity<CommentDetailsList>> getCommentList(String modular, String relationId, int pagenum,String uid) {
        return mRepositoryManager.obtainRetrofitService(CommentDetailsService.class).getCommentList(modular, relationId, pagenum, relationId,uid).flatMap(new Function<Entity<CommentDetailsList>, ObservableSource<Entity<CommentDetailsList>>>() {
            @Override
            public ObservableSource<Entity<CommentDetailsList>> apply(Entity<CommentDetailsList> commentList) throws Exception {
                return Observable.just(commentList);
            }
        });
    }

    /**
     * Uses the raw Entity type, so callers get no typed result and must read only status fields.
     */
    @Override
    public Observable<Entity> fabulous(String modular, String themeid, String uid) {
        return mRepositoryManager.obtainRetrofitService(CommentDetailsService.class).fabulous(modular, themeid, uid).flatMap(new Function<Entity, ObservableSource<Entity>>() {
            @Override
            public ObservableSource<Entity> apply(Entity entity) throws Exception {
                return Observable.just(entity);
            }
        });
    }

    /**
     * modular must be a decimal integer string, because Integer.valueOf throws
     * NumberFormatException otherwise. That happens when this method is called, before any request
     * is made.
     */
    @Override
    public Observable<Entity> newComment(String modular, String themeid, String comment_from, String content, String id, int type, String comment_to) {
        return mRepositoryManager.obtainRetrofitService(CommentDetailsService.class).comment(Integer.valueOf( modular), themeid,comment_from,content,id,type,comment_to)
                .flatMap(new Function<Entity, ObservableSource<Entity>>() {
                    @Override
                    public ObservableSource<Entity> apply(Entity entity) throws Exception {
                        return Observable.just(entity);
                    }
                });
    }

    /**
     * Old-style comment: modular stays a String here, and the service call is oldComment rather
     * than comment.
     */
    @Override
    public Observable<Entity> comment(String modular, String themeid, String uid, String quiltreviewer, String text) {
        return mRepositoryManager.obtainRetrofitService(CommentDetailsService.class).oldComment(modular, themeid,uid,quiltreviewer,text)
                .flatMap(new Function<Entity, ObservableSource<Entity>>() {
                    @Override
                    public ObservableSource<Entity> apply(Entity entity) throws Exception {
                        return Observable.just(entity);
                    }
                });
    }


}
