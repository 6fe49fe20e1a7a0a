/*
 * Backs the second comment screen with AppModel's inherited calls. Of its own, it only stores the
 * injected Gson and Application and clears them in onDestroy.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.app.mvp.contract.SecondCommentContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;

import javax.inject.Inject;

/**
 * The contract adds nothing to AppContract.Model: the comment calls come from AppModel.
 */
@ActivityScope
public class SecondCommentModel extends AppModel implements SecondCommentContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SecondCommentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // The base class cleans up first; the two fields are nulled afterwards.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
