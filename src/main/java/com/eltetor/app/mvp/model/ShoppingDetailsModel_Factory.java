/*
 * Builds ShoppingDetailsModel instances for Dagger. Each get call draws a repository manager from
 * the held provider and passes it to the constructor, and create only wraps a provider in a new
 * factory.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingDetailsModel_Factory implements Factory<ShoppingDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ShoppingDetailsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ShoppingDetailsModel get() {
    return new ShoppingDetailsModel(repositoryManagerProvider.get());
  }

  public static Factory<ShoppingDetailsModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ShoppingDetailsModel_Factory(repositoryManagerProvider);
  }
}
