/*
 * Declares Retrofit calls for the order lifecycle: listing and searching, detail and service-order
 * lookups, freight quotes, verification and confirmation, placing several kinds of order,
 * reminders, cancellation, logistics tracking, evaluations, complaints, coupon redemption and a
 * zero-amount payment step. Reads are GETs with query strings. Most writes POST a RequestBody
 * built by the caller. Each call returns an Observable of a BaseJson envelope and runs on
 * subscription.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.api.service;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EvaluateBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FreightBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.GetComplainBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderDetailsData;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VerifyOrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WuLiuBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderService {

    @GET("api/v1/order/loadByOrder")
    Observable<BaseJson<List<OrderBean>>> loadByOrder(@Query("type")String type, @Query("status")String status, @Query("userId") String userId, @Query("pageNumber")String pageNumber);

    @GET("api/v1/order/getByOrder")
    Observable<BaseJson<OrderDetailsData>> getByOrder(@Query("userId") String userId, @Query("orderId")String orderId, @Query("modeDistribution")String modeDistribution);

    /**
     * distance goes as text. modeDistribution uses the same query name that getByOrder sends.
     */
    @GET("v1/vipOrder/getFreight")
    Observable<BaseJson<FreightBean>> getFreight(@Query("distance") String distance, @Query("modeDistribution") String modeDistribution);

    /**
     * The first argument is sent as orderNumber and the second as allianceBusinessId, whatever the
     * parameter names suggest.
     */
    @GET("api/v1/order/verifyOrder")
    Observable<BaseJson<VerifyOrderBean>> verifyOrder(@Query("orderNumber")String id, @Query("allianceBusinessId")String id2);

    @GET("api/v1/order/affirmOrder")
    Observable<BaseJson<Object>> affirmOrder(@Query("orderId")String orderId);

    @POST("api/v1/complaintOrder/addComplaint")
    Observable<BaseJson<Object>> addComplaint(@Body RequestBody body);

    /**
     * This call and the next two declare a BaseJson nested inside another BaseJson. The SignBean
     * sits two envelopes deep, so callers unwrap both.
     */
    @POST("api/v1/order/productOrder")
    Observable<BaseJson<BaseJson<SignBean>>> productOrder(@Body RequestBody body);

    @POST("api/v1/order/comboOrder")
    Observable<BaseJson<BaseJson<SignBean>>> comboOrder(@Body RequestBody body);

    @POST("api/v1/order/orderAdd")
    Observable<BaseJson<BaseJson<SignBean>>> orderAdd(@Body RequestBody body);

    @POST("api/v1/order/reminder")
    Observable<BaseJson<Object>> reminder(@Body RequestBody body);

    @GET("api/v1/order/getWuLiu")
    Observable<BaseJson<List<WuLiuBean>>> getWuLiu(@Query("number")String number);

    @POST("api/v1/order/cancelOrder")
    Observable<BaseJson<Object>> cancelOrder(@Body RequestBody body);

    @POST("v1/evaluate/addEvaluate")
    Observable<BaseJson<Object>> addEvaluate(@Body RequestBody body);

    @GET("v1/evaluate/getEvaluate")
    Observable<BaseJson<EvaluateBean>> getEvaluate(@Query("orderId")String orderId);

    /**
     * Two overloads share this path. This one posts a caller-built body and parses a SignBean. The
     * next sends gradeId, userId and type as form fields and parses the data as a plain Object.
     */
    @POST("v1/memberOrder/memberOrderAdd")
    Observable<BaseJson<SignBean>> memberOrderAdd(@Body RequestBody body);

    @FormUrlEncoded
    @POST("v1/memberOrder/memberOrderAdd")
    Observable<BaseJson<Object>> memberOrderAdd(@Field("gradeId")String gradeId,@Field("userId") String userId,@Field("type")String type);

    @GET("api/v1/order/getServeOrder")
    Observable<BaseJson<OrderBean>> getServeOrder(@Query("userId") String userId, @Query("orderId") String orderId);

    /**
     * Reuses the loadByOrder path with search terms in place of status. A null business name,
     * product name or order number is left out of the query, so any subset of them can be
     * searched.
     */
    @GET("api/v1/order/loadByOrder")
    Observable<BaseJson<List<OrderBean>>> orderSearch(@Query("type")String type,
                                                      @Query("userId") String userId,
                                                      @Query("pageNumber") String pageNumber,
                                                      @Query("allianceBusinessName")String allianceBusinessName,
                                                      @Query("productName")String productName,
                                                      @Query("orderNumber")String orderNumber);

    @POST("api/v1/order/giftOrder")
    Observable<BaseJson<SignBean>> giftOrder(@Body RequestBody body);

    @GET("api/v1/order/ewmCoupons")
    Observable<BaseJson<Object>> ewmCoupons(@Query("orderNumber")String orderNumber, @Query("number")String number);

    @GET("api/v1/complaintOrder/getComplain")
    Observable<BaseJson<GetComplainBean>> getComplain(@Query("orderId")String orderId);

    /**
     * The argument is sent under the query name sign, despite its parameter name.
     */
    @GET("api/v1/zeroPay")
    Observable<BaseJson<Object>> zeroPay(@Query("sign")String number);
}
