/*
 * Model for the settings screen with no requests of its own: it extends BaseModel directly, keeps
 * the injected Gson and Application and releases them on destroy.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.app.mvp.contract.SettingContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import javax.inject.Inject;

/**
 * The settings contract declares no model calls.
 */
@ActivityScope
public class SettingModel extends BaseModel implements SettingContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SettingModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Runs the base cleanup, then drops the stored references.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
