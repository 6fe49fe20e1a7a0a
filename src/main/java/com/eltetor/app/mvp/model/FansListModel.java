/*
 * Gives the fans list screen its data calls by inheriting them from AppModel. Of its own, it only
 * holds the injected Gson and Application and releases them when destroyed.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.app.mvp.contract.FansListContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;

import javax.inject.Inject;

/**
 * The contract adds nothing to AppContract.Model: the fans and attention calls come from AppModel.
 */
@ActivityScope
public class FansListModel extends AppModel implements FansListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public FansListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the two references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
