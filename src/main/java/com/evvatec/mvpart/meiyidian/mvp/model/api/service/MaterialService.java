/*
 * Declares the Retrofit calls for the material feed: the category list, a paged material search,
 * single-item lookup, a share counter and follow-relation changes. Each method returns an RxJava
 * Observable that wraps a BaseJson envelope, so the request is sent only when subscribed, and the
 * caller unpacks the payload from the envelope. The GET methods send their arguments as URL query
 * parameters. The follow POSTs take a RequestBody that the caller builds.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.api.service;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialCategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MaterialService {
    @GET("v1/material/getMaterialCategory")
    Observable<BaseJson<List<MaterialCategoryBean>>> getMaterialCategory();

    /**
     * Every query value is a string, and Retrofit leaves out any parameter whose argument is null.
     * Passing null for content or categoryId therefore drops that filter from the URL.
     */
    @GET("v1/material/loadByMaterial")
    Observable<BaseJson<PageData<MaterialBean>>> loadByMaterial(@Query("pageNumber") String pageNumber,
                                                                @Query("content") String content, @Query("categoryId") String categoryId,
                                                                @Query("userId") String userId,@Query("recommend") String recommend);

    @GET("v1/material/loadByOneMaterial")
    Observable<BaseJson<MaterialBean>> loadByOneMaterial(@Query("id") String id,
                                                         @Query("userId") String userId);

    @GET("v1/ifLike/addTransmit")
    Observable<BaseJson<Object>> addTransmit(@Query("materialId") String materialId);

    @POST("v1/relation/isFollow")
    Observable<BaseJson<Object>> isFollow(@Body RequestBody body);

    @POST("v1/relation/deleteFollow")
    Observable<BaseJson<Object>> deleteFollow(@Body RequestBody body);

    @POST("v1/relation/addFollow")
    Observable<BaseJson<Object>> addFollow(@Body RequestBody body);

}
