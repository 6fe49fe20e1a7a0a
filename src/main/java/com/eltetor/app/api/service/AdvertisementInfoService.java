/*
 * Declares one Retrofit GET that fetches advertisement info from ADVERTISEMENT_INFO, wrapped in an
 * Entity.
 */
package com.eltetor.app.api.service;

import com.eltetor.app.api.Api;
import com.eltetor.app.entity.AdvertisementInfo;
import com.eltetor.app.entity.Entity;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface AdvertisementInfoService {
    @GET(Api.ADVERTISEMENT_INFO)
    Observable<Entity<AdvertisementInfo>> getAdvertisementInfo();
}
