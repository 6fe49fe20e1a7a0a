/*
 * Fragment-scoped model with no data methods. It only hands the repository manager to BaseModel.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.mvp.contract.MallTaobaoFragmentContract;
import com.eltetor.mvp.di.scope.FragmentScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import javax.inject.Inject;

@FragmentScope
public class MallTaobaoFragmentModel extends BaseModel implements MallTaobaoFragmentContract.Model {

  @Inject
  public MallTaobaoFragmentModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  /**
   * Adds nothing beyond BaseModel's teardown.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
