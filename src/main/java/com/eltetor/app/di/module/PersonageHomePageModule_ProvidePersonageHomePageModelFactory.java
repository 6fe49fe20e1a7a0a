/*
 * Supplies the PersonageHomePageContract.Model. On each get() it fetches a PersonageHomePageModel
 * from the provider and hands it to PersonageHomePageModule.providePersonageHomePageModel, which
 * returns it as the contract type. create() is the static constructor the component uses.
 * proxyProvidePersonageHomePageModel reaches the same module method directly, for callers that
 * already have both the module and the model.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.PersonageHomePageContract;
import com.eltetor.app.mvp.model.PersonageHomePageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonageHomePageModule_ProvidePersonageHomePageModelFactory implements Factory<PersonageHomePageContract.Model> {
    /**
     * Module instance whose binding method performs the interface mapping; fixed for the factory's
     * lifetime.
     */
    private final PersonageHomePageModule module;

    /**
     * Provides the concrete model; it is asked anew on every get() call.
     */
    private final Provider<PersonageHomePageModel> modelProvider;

    public PersonageHomePageModule_ProvidePersonageHomePageModelFactory(
            PersonageHomePageModule module, Provider<PersonageHomePageModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public PersonageHomePageContract.Model get() {
        // The provider is called before the module method, and a null result from the module
        // raises a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePersonageHomePageModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PersonageHomePageContract.Model> create(
            PersonageHomePageModule module, Provider<PersonageHomePageModel> modelProvider) {
        return new PersonageHomePageModule_ProvidePersonageHomePageModelFactory(module, modelProvider);
    }

    /**
     * Proxies {@link PersonageHomePageModule#providePersonageHomePageModel(PersonageHomePageModel)}.
     */
    public static PersonageHomePageContract.Model proxyProvidePersonageHomePageModel(
            PersonageHomePageModule instance, PersonageHomePageModel model) {
        return instance.providePersonageHomePageModel(model);
    }
}
