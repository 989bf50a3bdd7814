/*
 * Declares two Retrofit GET endpoints under v1/rightsInterests that read grade equity, either all
 * of it as a list or one entry selected by id and gradeId.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.api.service;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EquityBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * getOneEquity sends both id and gradeId; for a null argument, Retrofit leaves that query
 * parameter out instead of sending an empty value.
 */
public interface RightsInterestsService {
    /**
     * 获取全部等级权益
     * @return
     */

    @GET("v1/rightsInterests/getEquity")
    Observable<BaseJson<List<EquityBean>>> getEquity();

    /**
     * 获取一个等级权益
     * @param id
     * @return
     */
    @GET("v1/rightsInterests/getOneEquity")
    Observable<BaseJson<EquityBean>> getOneEquity(
            @Query("id") String id,
            @Query("gradeId") String gradeId
    );

}
