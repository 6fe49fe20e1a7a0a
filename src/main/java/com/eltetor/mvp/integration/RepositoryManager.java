/*
 * Gives out Retrofit service objects for the app's server, building the Retrofit once and caching
 * one object per interface. The first obtainRetrofitService call fixes the base URL from
 * Api.getIp(), an OkHttp client carrying the given interceptor, Gson conversion and RxJava 2 call
 * adapters. Every later call reuses that Retrofit, so the base URL is read only once.
 */
package com.eltetor.mvp.integration;

import com.eltetor.app.api.Api;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the app's server at Api.getIp(), made on first use, and a cache of the
 * services created from it.
 */
public class RepositoryManager implements IRepositoryManager {
    private final Gson mGson;
    private final Interceptor mHttpHandler;
    /**
     * Keyed by the interface class; each value was created by mRetrofit for that key.
     */
    private final Map<Class<?>, Object> mServices = new HashMap<>();
    private Retrofit mRetrofit;

    /**
     * httpHandler sees every request and answer of the app's server (the app's global HTTP handler).
     */
    public RepositoryManager(Gson gson, Interceptor httpHandler) {
        this.mGson = gson;
        this.mHttpHandler = httpHandler;
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        // The method is synchronized, so two threads making the first call together still build
        // only one Retrofit and one object per interface.
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(Api.getIp())
                    .client(new OkHttpClient.Builder().addInterceptor(mHttpHandler).build())
                    .addConverterFactory(GsonConverterFactory.create(mGson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        Object cached = mServices.get(service);
        if (cached == null) {
            cached = mRetrofit.create(service);
            mServices.put(service, cached);
        }
        // The map holds Object, so the cast restores the type; asking twice for the same interface
        // returns the same object.
        return service.cast(cached);
    }
}
