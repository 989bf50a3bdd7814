/*
 * Declares Retrofit endpoints for login, sign-up, code verification and third-party account
 * binding. All of them are POSTs. Every method except otherLogin sends a caller-built RequestBody,
 * while otherLogin sends two form-encoded fields.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.api.service;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OtherLoginBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {

    //登录
    @POST("v1/login")
    Observable<BaseJson<List<String>>> login(@Body RequestBody requestBody);

    /**
     * Returns an OtherLoginBean, the same type as otherLogin, whereas binding returns a plain
     * String.
     */
    @POST("v1/bind")
    Observable<BaseJson<OtherLoginBean>> bind(@Body RequestBody requestBody);

    //校验验证码
    @POST("v1/verifyYzm")
    Observable<BaseJson<Object>> verifyYzm(@Body RequestBody body);


    @FormUrlEncoded
    @POST("v1/otherLogin")
    Observable<BaseJson<OtherLoginBean>> otherLogin(
            @Field("key") String name,//openid
            @Field("type") String type//登录方式：1微信，2微博，3QQ，4支付宝，5淘宝，6快手，7抖音
    );

    @POST("v1/sign")
    Observable<BaseJson<List<String>>> sign(@Body RequestBody body);

    @POST("v1/binding")
    Observable<BaseJson<String>> binding(
            @Body RequestBody requestBody
    );

}
