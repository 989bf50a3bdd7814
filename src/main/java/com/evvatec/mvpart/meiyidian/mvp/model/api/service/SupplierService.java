/*
 * Declares the Retrofit endpoints for a supplier account. They load its profile by user id, list
 * and count shipped-goods accounts, and update the profile. They also read earnings totals,
 * earnings lists and valid equity. Every request is a GET with query parameters except
 * updateSupplier, which posts a caller-built body. earningCount and supplierEarningsList use the
 * same flag codes, so a total and its list describe the same earnings type only when both get the
 * same flag. Each reply is a BaseJson wrapper delivered through an RxJava Observable, and every
 * argument is a String the caller formats.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.api.service;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EarningCountBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MyAcountBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ShipmentAccoutBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SupplierBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SupplierEarningsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SupplierEquityBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SupplierService {
    /**
     * 查询供应商信息
     *
     * @param userId
     * @return
     */
    @GET("api/v1/supplier/loadByOneSupplier")
    Observable<BaseJson<SupplierBean>> loadByOneSupplier(@Query("userId") String userId);

    /**
     * 查询发货品账目列表
     *
     * @param supplierId
     * @param pageNumber
     * @param pageSize
     * @param startTime
     * @param endTime
     * @return
     */
    @GET("api/v1/supplier/shipmentlist")
    Observable<BaseJson<ShipmentAccoutBean>> shipmentlist(@Query("supplierId") String supplierId,
                                                          @Query("pageNumber") String pageNumber,
                                                          @Query("pageSize") String pageSize,
                                                          @Query("startTime") String startTime,
                                                          @Query("endTime") String endTime,
                                                          @Query("categoryId") String categoryId);


    /**
     * 发货品账目数量统计
     * @param supplierId
     * @return
     */
    @GET("api/v1/supplier/shipmentCount")
    Observable<BaseJson<MyAcountBean>> shipmentCounts(@Query("supplierId") String supplierId);


    /**
     * 供应商修改资料
     * @param body
     * @return
     */
    @Headers({
            "Content-Type: application/json", "Accept: application/json"
    })
    @POST("api/v1/supplier/updateSupplier")
    Observable<BaseJson<Object>> updateSupplier(@Body RequestBody body);


    /**
     * 供货商控台-公共收益统计
     *
     * @param supplierId 供货商ID
     * @param flag       1：销售收益 2：运费收益 3： 分润收益
     * @return
     */
    @GET("api/v1/supplierEarnings/earningCount")
    Observable<BaseJson<EarningCountBean>> earningCount(
            @Query("supplierId") String supplierId,
            @Query("flag") String flag
    );

    /**
     * 供应商-控台-分页查询收益
     *
     * @param supplierId 供应商ID
     * @param flag       1：销售收益 2：运费收益 3： 分润收益
     * @param startTime  开始时间
     * @param endTime    结束时间
     * @return
     */
    @GET("api/v1/supplierEarnings/list")
    Observable<BaseJson<List<SupplierEarningsBean>>> supplierEarningsList(
            @Query("supplierId") String supplierId,
            @Query("flag") String flag,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime
    );


    /**
     * 供应商-查询有效股权
     *
     * @param supplierId
     * @param rightsInterestsId
     * @return
     */
    @GET("api/v1/supplierEarnings/getSupplierEquity")
    Observable<BaseJson<SupplierEquityBean>> getSupplierEquity(
            @Query("supplierId") String supplierId,
            @Query("rightsInterestsId") String rightsInterestsId
    );

}
