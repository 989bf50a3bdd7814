/*
 * Declares one parameterless GET that loads the platform's global settings as an AppConfig inside
 * a BaseJson envelope.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.api.service;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.AppConfig;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface AppConfigService {

    //查询后台全局参数
    @GET("v1/platformSet/getSmallAppSet")
    Observable<BaseJson<AppConfig>> getSmallAppSet();

}
