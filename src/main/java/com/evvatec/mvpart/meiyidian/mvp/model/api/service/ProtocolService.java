/*
 * Declares Retrofit GET calls that fetch agreement and explanation texts, each parsed into an
 * AnnouncementBean, plus the service phone details. Only getExplain takes an argument, which it
 * sends as explainId; the other URLs are fixed. Each call returns an Observable of a BaseJson
 * envelope, sent on subscription.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.api.service;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ServiceMessageBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ProtocolService {

    @GET("v1/rightsInterests/getExplain")
    Observable<BaseJson<AnnouncementBean>> getExplain(@Query("explainId") String id);

    @GET("v1/rightsInterests/getVipAgreement")
    Observable<BaseJson<AnnouncementBean>> getVipAgreement();

    @GET("v1/rightsInterests/getAutoPayAgreement")
    Observable<BaseJson<AnnouncementBean>> getAutoPayAgreement();

    @GET("v1/rightsInterests/getRenewBank")
    Observable<BaseJson<AnnouncementBean>> getRenewBank();

    @GET("v1/platformSet/getServicePhone")
    Observable<BaseJson<ServiceMessageBean>> getServicePhone();
}
