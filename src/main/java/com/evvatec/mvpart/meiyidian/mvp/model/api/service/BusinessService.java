/*
 * Declares Retrofit GETs for franchisee listings, details and shop reviews, all taking string
 * query parameters. allianceBusiness and allianceBusiness2 hit the same endpoint with the same six
 * parameters. They differ only in declaration order, which sets the order of the query string.
 * Retrofit omits null query values, so a caller can leave out a filter by passing null.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.api.service;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BusinessData;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ShopEvaluationBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The path of getShopEvaluation starts with a slash. Retrofit therefore resolves it from the host
 * root, while the other three paths are appended to the base URL's path.
 */
public interface BusinessService {

    //获取加盟商集合
    @GET("v1/allianceBusiness/loadByAllianceBusiness")
    Observable<BaseJson<List<AllianceBusinessBean>>> allianceBusiness(
            @Query("name") String name,
            @Query("longitude") String longitude,
            @Query("latitude") String latitude,
            @Query("type") String type,//推荐为1，综合排序，我的位置排序
            @Query("pageNumber") String pageNumber,
            @Query("userId") String userId
    );
    //获取加盟商集合
    @GET("v1/allianceBusiness/loadByAllianceBusiness")
    Observable<BaseJson<List<AllianceBusinessBean>>> allianceBusiness2(
            @Query("userId") String userId,
            @Query("name") String name,
            @Query("longitude") String longitude,
            @Query("latitude") String latitude,
            @Query("type") String type,//推荐为1，综合排序，我的位置排序
            @Query("pageNumber") String pageNumber
            );

    //加盟商详情
    @GET("v1/allianceBusiness/loadByOneAllianceBusiness")
    Observable<BaseJson<BusinessData>> oneAllianceBusiness(
            @Query("id") String id,
            @Query("recommend") String recommend,
            @Query("userId") String userId
    );

    //加盟商评价
    @GET("/v1/shopEvaluation/getShopEvaluation")
    Observable<BaseJson<ShopEvaluationBean>> getShopEvaluation(
            @Query("pageNumber") String pageNumber,
            @Query("allianceBusinessId") String id,
            @Query("type") String type
    );


}
