/*
 * Dagger module that hands out the view instance given at construction and binds the contract's
 * Model interface to AcknowledgementOfOrderModel, so a component built with it can satisfy both
 * contract types.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.AcknowledgementOfOrderContract;
import com.eltetor.app.mvp.model.AcknowledgementOfOrderModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class AcknowledgementOfOrderModule {
    private AcknowledgementOfOrderContract.View view;

    /**
     * 构建AcknowledgementOfOrderModule时,将View的实现类传进来,这样当需要View的时候,就可以从此Module中直接获取
     *
     * @param view
     */
    public AcknowledgementOfOrderModule(AcknowledgementOfOrderContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AcknowledgementOfOrderContract.View provideMallView() {
        return view;
    }

    /**
     * Dagger must be able to supply AcknowledgementOfOrderModel itself; this method only exposes
     * it under the interface type.
     */
    @ActivityScope
    @Provides
    AcknowledgementOfOrderContract.Model provideMallModel(AcknowledgementOfOrderModel model) {
        return model;
    }
}
