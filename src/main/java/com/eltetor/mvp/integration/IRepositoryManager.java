package com.eltetor.mvp.integration;

/**
 * Hands out the app's Retrofit services.
 */
public interface IRepositoryManager {
    /**
     * The Retrofit implementation of the service interface; one instance per interface.
     */
    <T> T obtainRetrofitService(Class<T> service);
}
