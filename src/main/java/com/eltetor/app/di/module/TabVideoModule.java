/*
 * Dagger module binding the TabVideoContract View and Model under FragmentScope.
 * provideTabVideoView returns the view passed to the constructor, and provideTabVideoModel returns
 * the injected TabVideoModel as the contract Model. With no no-argument constructor, the module
 * has to be given to the component builder.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.TabVideoContract;
import com.eltetor.app.mvp.model.TabVideoModel;
import com.eltetor.mvp.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class TabVideoModule {
    private TabVideoContract.View view;

    /**
     * 构建TabVideoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TabVideoModule(TabVideoContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TabVideoContract.View provideTabVideoView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    TabVideoContract.Model provideTabVideoModel(TabVideoModel model) {
        return model;
    }
}
