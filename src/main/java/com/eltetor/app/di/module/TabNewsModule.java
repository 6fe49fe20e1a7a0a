/*
 * Dagger module binding the TabNewsContract View and Model under FragmentScope. The view comes
 * from the constructor and is returned as is, and the injected TabNewsModel is returned as the
 * contract Model. With no no-argument constructor, the module must be passed to the component
 * builder.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.TabNewsContract;
import com.eltetor.app.mvp.model.TabNewsModel;
import com.eltetor.mvp.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class TabNewsModule {
    private TabNewsContract.View view;

    /**
     * 构建TabNewsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TabNewsModule(TabNewsContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TabNewsContract.View provideTabNewsView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    TabNewsContract.Model provideTabNewsModel(TabNewsModel model) {
        return model;
    }
}
