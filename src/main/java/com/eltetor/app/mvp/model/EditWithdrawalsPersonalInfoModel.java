/*
 * Sends a withdrawal account's personal details through ReaPacketManagementService and reduces the
 * response to its status code. The repository manager supplies the service on each call.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.ReaPacketManagementService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.mvp.contract.EditWithdrawalsPersonalInfoContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class EditWithdrawalsPersonalInfoModel extends BaseModel
    implements EditWithdrawalsPersonalInfoContract.Model {

  @Inject
  public EditWithdrawalsPersonalInfoModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * The six strings go to the service in the same order they arrive here. flatMap wraps each
   * response's code in a one-item Observable, so the caller receives the code string rather than
   * the whole Entity. A null code makes Observable.just throw, which ends the stream with onError.
   */
  @Override
  public Observable<String> modifyInformation(
      String uid, String idnum, String bankcard, String openbank, String truename, String id) {
    return mRepositoryManager
        .obtainRetrofitService(ReaPacketManagementService.class)
        .modifyInformation(uid, idnum, bankcard, openbank, truename, id)
        .flatMap(
            new Function<Entity<String>, ObservableSource<String>>() {
              @Override
              public ObservableSource<String> apply(Entity<String> stringEntity) throws Exception {
                return Observable.just(stringEntity.getCode());
              }
            });
  }
}
