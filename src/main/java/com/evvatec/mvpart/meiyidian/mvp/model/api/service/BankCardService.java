/*
 * Declares Retrofit endpoints for quick-pay bank cards: card lookup by number, the list of
 * supported banks, bound cards, binding by SMS code, paying and unbinding. Only getCardDetail and
 * payorglist are GETs. Every other method POSTs a caller-built RequestBody, so field names and
 * encoding are set by the caller. Every POST except getBankCardList returns a plain String payload
 * inside BaseJson.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.api.service;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardMessageBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankMessageBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * No method here keeps state between calls. Any ordering of the code-sending, validation and
 * payment steps is left to the caller.
 */
public interface BankCardService {
    /***
     * 根据code获取银行卡信息
     * @param cardNo
     * @return
     */
    @GET("api/v1/quickPay/getCardDetail")
    Observable<BaseJson<BankCardMessageBean>> getCardDetail(
            @Query("cardNo") String cardNo
    );

    /***
     * 快捷支付——绑定银行卡_获取银行卡信息（获取验证码）
     * @param requestBody
     * @return
     */
    @POST("api/v1/quickPay/identifyauth")
    Observable<BaseJson<String>> identifyauth(
            @Body RequestBody requestBody
    );

    /***
     * 绑定银行卡
     * @param requestBody
     * @return
     */
    @POST("api/v1/quickPay/smsvalidate")
    Observable<BaseJson<String>> quickPayValidate(
            @Body RequestBody requestBody
    );

    /***
     * 支付获取已绑定银行卡
     * @param requestBody
     * @return
     */
    @POST("api/v1/quickPay/myCardList")
    Observable<BaseJson<List<BankCardBean>>> getBankCardList(
            @Body RequestBody requestBody
    );

    /***
     * 查询银行卡信息
     * @return
     */
    @GET("api/v1/quickPay/payorglist")
    Observable<BaseJson<List<BankMessageBean>>> payorglist();

    /***
     * 获取验证码（调取绑卡接口）
     * @param requestBody
     * @return
     */
    @POST("api/v1/quickPay/sign")
    Observable<BaseJson<String>> sign(
            @Body RequestBody requestBody
    );

    /***
     * 支付发送验证码（支付接口）
     * @param requestBody
     * @return
     */
    @POST("api/v1/quickPay/doPay")
    Observable<BaseJson<String>> doPay(
            @Body RequestBody requestBody
    );

    /***
     * （解绑银行卡）
     * @param requestBody
     * @return
     */
    @POST("api/v1/quickPay/signcancel")
    Observable<BaseJson<String>> signCancel(
            @Body RequestBody requestBody
    );
}
