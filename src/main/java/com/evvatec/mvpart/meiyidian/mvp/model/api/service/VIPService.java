/*
 * Declares the membership (VIP) HTTP endpoints as a Retrofit interface: Retrofit generates the
 * implementation, and each call returns an RxJava Observable that makes the request when
 * subscribed. Each Observable emits one BaseJson envelope, so callers check its code before
 * reading the typed data. Apart from vipOrderAdd, parameters are sent as String query values, and
 * Retrofit leaves out a query parameter whose value is null. vipOrderAdd instead posts a
 * RequestBody that the caller builds, including its content type.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.api.service;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.DatumBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MyVipBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VIPStockBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipCombinationBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipEquityBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipMoney;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipOrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipTypeBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit resolves them against the configured base URL. getMyVip
 * therefore goes under "api/v1" while the rest go under "v1". getByVipOrder takes the page number
 * as a String query value, so paging is the caller's job.
 */
public interface VIPService {

    //会员购买类型接口
    @GET("v1/vip/getVips")
    Observable<BaseJson<List<VipTypeBean>>> getVips(@Query("vipTypeId")String vipTypeId, @Query("type")String type);
    //获取会员组合
    @GET("v1/vipOrder/getVipCombination")
    Observable<BaseJson<List<VipCombinationBean>>> getVipCombination(@Query("id")String id);

    //会员提交订单
    @POST("v1/vipOrder/vipOrderAdd")
    Observable<BaseJson<SignBean>> vipOrderAdd(@Body RequestBody requestBody);
    //开通自动续费
    @GET("v1/vipType/openAutomaticRenewal")
    Observable<BaseJson<String>> openAutomaticRenewal(@Query("vipTypeId")String vipTypeId, @Query("userId")String userId,@Query("bandCardId")String bandCardId);
    //取消自动续费
    @GET("v1/vipType/cancelAutomaticRenewal")
    Observable<BaseJson<String>> cancelAutomaticRenewal(@Query("vipTypeId")String vipTypeId, @Query("userId")String userId);

    //获取会员权益接口
    @GET("v1/vip/getOneVipEquity")
    Observable<BaseJson<VipEquityBean>> getOneVipEquity(@Query("vipId")String vipId, @Query("userId")String userId);
    //会员-购买会员查询总输入价格
    @GET("v1/vipType/getVipTypeBenefit")
    Observable<BaseJson<VipMoney>> getVipTypeBenefit(@Query("vipTypeId")String vipTypeId, @Query("userId")String userId);


    //用户是否完善资料接口
    @GET("v1/vipOrder/getUserDatum")
    Observable<BaseJson<DatumBean>> getUserDatum(@Query("userId") String userId);
    //库存接口
    @GET("v1/vipOrder/getStock")
    Observable<BaseJson<VIPStockBean>> getStock(@Query("combinationId") String combinationId); //套餐id或类型id

    //会员中心-我的会员
    @GET("api/v1/userXVip/getMyVip")
    Observable<BaseJson<List<MyVipBean>>> getMyVip(@Query("userId") String userId);
    //获取我的会员订单
    @GET("v1/vipOrder/getByVipOrder")
    Observable<BaseJson<List<VipOrderBean>>> getByVipOrder(@Query("userId")String userId,
                                                            @Query("pageNumber")String pageNumber);


}
