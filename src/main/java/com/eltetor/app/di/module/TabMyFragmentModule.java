/*
 * Dagger module binding the TabMyFragmentContract View and Model under FragmentScope.
 * provideMallView returns the view given to the constructor, and provideTabMyFragmentModel returns
 * the injected TabMyFragmentModel as the contract Model. Since the only constructor needs the
 * view, the module must be handed to the component builder.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.TabMyFragmentContract;
import com.eltetor.app.mvp.model.TabMyFragmentModel;
import com.eltetor.mvp.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class TabMyFragmentModule {
    private TabMyFragmentContract.View view;

    /**
     * 构建TabMyFragmentModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TabMyFragmentModule(TabMyFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TabMyFragmentContract.View provideMallView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    TabMyFragmentContract.Model provideTabMyFragmentModel(TabMyFragmentModel model) {
        return model;
    }
}
