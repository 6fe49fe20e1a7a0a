/*
 * Model base that keeps the repository manager through which subclasses reach Retrofit services,
 * and clears it on onDestroy; subclass code running after that sees null.
 */
package com.eltetor.mvp.mvp;

import com.eltetor.mvp.integration.IRepositoryManager;

/**
 * Model base: requests go through the repository manager's Retrofit services.
 */
public class BaseModel implements IModel {
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
