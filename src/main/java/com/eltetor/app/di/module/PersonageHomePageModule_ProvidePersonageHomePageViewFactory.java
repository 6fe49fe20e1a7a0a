package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.PersonageHomePageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PersonageHomePageContract.View by delegating each get() to the stored module's
 * providePersonageHomePageView. The static create() builds the factory, and the proxy method calls
 * the module directly, bypassing the null check.
 */
public final class PersonageHomePageModule_ProvidePersonageHomePageViewFactory implements Factory<PersonageHomePageContract.View> {
    private final PersonageHomePageModule module;

    public PersonageHomePageModule_ProvidePersonageHomePageViewFactory(PersonageHomePageModule module) {
        this.module = module;
    }

    @Override
    public PersonageHomePageContract.View get() {
        // Whatever view the module was constructed with is returned here; if that is null, a
        // NullPointerException with the message is thrown.
        return Preconditions.checkNotNull(
                module.providePersonageHomePageView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PersonageHomePageContract.View> create(PersonageHomePageModule module) {
        return new PersonageHomePageModule_ProvidePersonageHomePageViewFactory(module);
    }

    /** Proxies {@link PersonageHomePageModule#providePersonageHomePageView()}. */
    public static PersonageHomePageContract.View proxyProvidePersonageHomePageView(
            PersonageHomePageModule instance) {
        return instance.providePersonageHomePageView();
    }
}
