/*
 * Video variant of the community detail model that adds no requests of its own. It passes the
 * repository manager, Gson and Application to CommunityDetailModel and keeps its own references to
 * the last two.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.app.mvp.contract.CommunityVideoDetailContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;

import javax.inject.Inject;

@ActivityScope
public class CommunityVideoDetailModel extends CommunityDetailModel
    implements CommunityVideoDetailContract.Model {
  private Gson mGson;
  private Application mApplication;

  @Inject
  public CommunityVideoDetailModel(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    super(repositoryManager, gson, application);
    this.mGson = gson;
    this.mApplication = application;
  }

  /**
   * Runs the parent teardown first, then drops the local Gson and Application references so they
   * are not held after destruction.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }
}
