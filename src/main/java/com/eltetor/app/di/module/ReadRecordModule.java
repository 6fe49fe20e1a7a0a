/*
 * Holds the ReadRecord View passed at construction and provides it, plus a Model binding from the
 * contract interface to the injected ReadRecordModel.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.ReadRecordContract;
import com.eltetor.app.mvp.model.ReadRecordModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ReadRecordModule {
    private ReadRecordContract.View view;

    /**
     * 构建ReadRecordModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ReadRecordModule(ReadRecordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ReadRecordContract.View provideReadRecordView() {
        // Hands back the constructor argument as is, so a null view shows up here.
        return this.view;
    }

    /**
     * The activity scope keeps one Model instance per component.
     */
    @ActivityScope
    @Provides
    ReadRecordContract.Model provideReadRecordModel(ReadRecordModel model) {
        return model;
    }
}
