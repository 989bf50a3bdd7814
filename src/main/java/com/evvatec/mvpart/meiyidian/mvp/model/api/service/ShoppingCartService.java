/*
 * Declares the Retrofit endpoints for a user's shopping cart: listing it by user and type, adding
 * a product, changing a line's quantity and deleting lines. Each write returns BaseJson<Object>,
 * so callers get only the envelope back and no updated cart; the only cart read in this interface
 * is shoppingCart.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.api.service;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ShoppingCartBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * add sends form-encoded fields, while changeNumber takes a caller-built RequestBody whose own
 * media type is sent. delete puts the ids into the URL path, where Retrofit percent-encodes the
 * value and rejects null. UserService declares the same add, changeNumber and delete URLs.
 */
public interface ShoppingCartService {

    /**
     * 查看我的购物车
     * @param userId
     * @return
     */
    @GET("api/v1/shoppingTrolley/loadByShoppingTrolley")
    Observable<BaseJson<List<ShoppingCartBean>>> shoppingCart(
            @Query("userId") String userId,
            @Query("type") String type
    );

    /**
     * 产品加入购物车
     * @param userId
     * @param skuId
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/shoppingTrolley/add")
    Observable<BaseJson<Object>> add(
            @Field("userId") String userId,
            @Field("skuId") String skuId,
            @Field("number") String number,
            @Field("productId") String productId
    );


    /**
     * 添加或减少购物车产品
     * @param body
     * @return
     */
    @POST("api/v1/shoppingTrolley/changeNumber")
    Observable<BaseJson<Object>> changeNumber(
            @Body RequestBody body
    );


    /**
     * 删除购物车产品
     * @param shoppingTrolleyId
     * @return
     */
    @POST("api/v1/shoppingTrolley/delete/{ids}")
    Observable<BaseJson<Object>> delete(
            @Path("ids") String shoppingTrolleyId
    );

}
