/*
 * Adds a paged audio listing to the calls inherited from AppModel. getListData asks VideoService
 * for the "audio" listing and unwraps the result from its Entity envelope.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.VideoService;
import com.eltetor.app.entity.AudioDialogRootBean;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.mvp.contract.AudioFrequencyContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class AudioFrequencyModel extends AppModel
        implements AudioFrequencyContract.Model {
    @Inject
    public AudioFrequencyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * pageNum is passed through unchanged with a fixed page size of 20, and no user id is sent. As
     * elsewhere, a null result becomes onError because Observable.just rejects null.
     */
    @Override
    public Observable<AudioDialogRootBean> getListData(int pageNum) {
        return mRepositoryManager.obtainRetrofitService(VideoService.class).getListData("audio",20,pageNum).flatMap(new Function<Entity<AudioDialogRootBean>, ObservableSource<AudioDialogRootBean>>() {
            @Override
            public ObservableSource<AudioDialogRootBean> apply(Entity<AudioDialogRootBean> entity) throws Exception {
                return Observable.just(entity.getResult());
            }
        });
    }
}
