/*
 * Declares the withdrawal and payout-account endpoints as a Retrofit interface, each returning an
 * RxJava Observable of a BaseJson envelope. The three POST calls are form-url-encoded, so each
 * @Field becomes a form field, and Retrofit skips a field whose value is null. bindWx is a GET
 * whose userId and openId go into the query string.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.api.service;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WithdrawBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.bindWxBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * withdrawalApply takes every field for every payout type, so callers may pass null for fields
 * their type does not use; those fields are then omitted from the form. bindingAliPay returns
 * BaseJson of Object, so its data has no fixed shape here.
 */
public interface WithdrawService {

    //小程序额度
    @FormUrlEncoded
    @POST("api/v1/user/withdrawalData")
    Observable<BaseJson<WithdrawBean>> withdrawalData(@Field("userId") String userId);

    //提现申请 type 1微信公众号提现 2支付宝提现 3小程序提现
    @FormUrlEncoded
    @POST("api/v1/user/withdrawalApply")
    Observable<BaseJson<SignBean>> withdrawalApply(@Field("userId")  String userId,
                                                   @Field("type") String type,
                                                   @Field("amount") String amount,
                                                   @Field("smallApp") String smallApp,
                                                   @Field("reUserName") String reUserName,
                                                   @Field("jsCode") String jsCode,
                                                   @Field("openId") String openId);


    //绑定支付宝提现
    @FormUrlEncoded
    @POST("api/v1/user/bindingAliPay")
    Observable<BaseJson<Object>> bindingAliPay(@Field("userId") String userId,
                                                   @Field("realName") String realName,
                                                   @Field("account") String account,
                                                   @Field("smsCode") String smsCode);


    //绑定微信提现
    @GET("wxTx/bindWx")
    Observable<BaseJson<bindWxBean>> bindWx(@Query("userId") String userId,
                                     @Query("openId") String openId);

}
