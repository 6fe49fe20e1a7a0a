/*
 * Fetches message data through MessageService: getMessage asks the repository manager for the
 * MessageService Retrofit proxy, calls its getMessage endpoint and unwraps the Entity envelope, so
 * presenters receive the bare MyMessage instead of the wrapper.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.MessageService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.MyMessage;
import com.eltetor.app.mvp.contract.MyMessageContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class MyMessageModel extends BaseModel implements MyMessageContract.Model {

    @Inject
    public MyMessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<MyMessage> getMessage() {


        // flatMap into Observable.just acts as a map here, so each envelope becomes exactly one
        // MyMessage; a null result makes just throw, and RxJava delivers that to the subscriber as
        // onError.
        return mRepositoryManager.obtainRetrofitService(MessageService.class).getMessage().flatMap(new Function<Entity<MyMessage>, ObservableSource<MyMessage>>() {
            @Override
            public ObservableSource<MyMessage> apply(Entity<MyMessage> recommendNewsListEntity) throws Exception {
                return Observable.just(recommendNewsListEntity.getResult());
            }
        });
    }
}
