/*
 * Dagger factory for OrderManagementModel: it stores the repository manager provider, and each get
 * call draws a manager from it and constructs a new model; create simply wraps the constructor.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderManagementModel_Factory implements Factory<OrderManagementModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OrderManagementModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OrderManagementModel get() {
    return new OrderManagementModel(repositoryManagerProvider.get());
  }

  public static Factory<OrderManagementModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderManagementModel_Factory(repositoryManagerProvider);
  }
}
