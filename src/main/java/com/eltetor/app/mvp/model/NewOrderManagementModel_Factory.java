/*
 * Dagger factory for NewOrderManagementModel that keeps one repository manager provider and, on
 * every get call, fetches a manager from it and constructs a new model; create is a static
 * shortcut for the constructor.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewOrderManagementModel_Factory
    implements Factory<NewOrderManagementModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NewOrderManagementModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {  
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NewOrderManagementModel get() {  
    return new NewOrderManagementModel(repositoryManagerProvider.get());
  }

  public static Factory<NewOrderManagementModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider) {  
    return new NewOrderManagementModel_Factory(repositoryManagerProvider);
  }
}
