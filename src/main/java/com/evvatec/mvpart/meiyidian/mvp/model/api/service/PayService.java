/*
 * Declares Retrofit calls for payment: paying by sign through three channels, top-ups, adding a
 * payment password, code verification and a wallet lookup that returns a string. Channel payments
 * post form fields. Top-up and password calls post a RequestBody built by the caller. Each returns
 * an Observable of a BaseJson envelope, which is sent on subscription.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.api.service;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WXPayBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PayService {

    @FormUrlEncoded
    @POST("api/v1/aliPay")
    Observable<BaseJson<SignBean>> aliPay(@Field("sign")String sign);

    /**
     * opType is sent alongside sign. balancePay instead adds payPwd to the form.
     */
    @FormUrlEncoded
    @POST("api/v1/wxPay")
    Observable<BaseJson<WXPayBean>> wxPay(@Field("sign")String sign, @Field("opType")String opType);

    @FormUrlEncoded
    @POST("api/v1/balancePay")
    Observable<BaseJson<Object>> balancePay(@Field("sign") String sign,@Field("payPwd") String payPwd);

    @POST("api/v1/topUpOrder/topUp")
    Observable<BaseJson<SignBean>> topUp(@Body RequestBody body);

    @POST("api/v1/topUpOrder/wxTopUp")
    Observable<BaseJson<WXPayBean>> wxTopUp(@Body RequestBody body);

    @POST("api/v1/user/addPayPwd")
    Observable<BaseJson<Object>> addPayPwd(@Body RequestBody body);

    @POST("api/v1/user/verifyYzm")
    Observable<BaseJson<Object>> verifyYzm(@Body RequestBody body);

    /**
     * The argument is sent as the userId query parameter.
     */
    @GET("api/v1/wallet/ofPayPwd")
    Observable<BaseJson<String>> ofPayPwd(@Query("userId") String id);
}
