/*
 * Produces EditWithdrawalsPersonalInfoModel objects for Dagger from a single repository manager
 * provider.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditWithdrawalsPersonalInfoModel_Factory
    implements Factory<EditWithdrawalsPersonalInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public EditWithdrawalsPersonalInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Resolves the provider on each call and builds a new model with it.
   */
  @Override
  public EditWithdrawalsPersonalInfoModel get() {
    return new EditWithdrawalsPersonalInfoModel(repositoryManagerProvider.get());
  }

  /**
   * Static factory method, equivalent to the public constructor.
   */
  public static Factory<EditWithdrawalsPersonalInfoModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new EditWithdrawalsPersonalInfoModel_Factory(repositoryManagerProvider);
  }
}
