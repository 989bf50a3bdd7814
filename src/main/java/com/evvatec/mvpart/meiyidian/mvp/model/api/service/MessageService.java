/*
 * Declares Retrofit calls for user messages and one order-delivery lookup, all sent as
 * form-encoded POSTs. Each @Field argument becomes a form pair in the request body. That is why
 * every method carries @FormUrlEncoded: Retrofit rejects @Field without it. Results come back as
 * Observables of a BaseJson envelope, and the request goes out on subscription.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.api.service;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessageNumBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderDistributionModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MessageService {

    @FormUrlEncoded
    @POST("api/v1/message/messageNum")
    Observable<BaseJson<MessageNumBean>> messageNum(@Field("userId") String userId);

    /**
     * page and rows are sent as text form fields, so the caller formats any numbers itself. A null
     * argument is left out of the form.
     */
    @FormUrlEncoded
    @POST("api/v1/message/messages")
    Observable<BaseJson<List<MessagesBean>>> messages(@Field("userId") String userId,
                                                      @Field("type") String type,
                                                      @Field("page") String page,
                                                      @Field("rows") String rows);

    @FormUrlEncoded
    @POST("api/v1/message/messageDetail")
    Observable<BaseJson<MessagesBean>> messageDetail(@Field("linkId") String linkId);

    @FormUrlEncoded
    @POST("api/v1/message/messageDel")
    Observable<BaseJson<Object>> messageDel(@Field("userId") String userId,
                                            @Field("linkId") String linkId,
                                            @Field("type") String type);


    /**
     * Unlike the other calls here, this path sits under the order API rather than the message API.
     */
    @FormUrlEncoded
    @POST("api/v1/order/getOrderDistributionModel")
    Observable<BaseJson<OrderDistributionModel>> getOrderDistributionModel(@Field("orderId") String orderId);
}
