/*
 * Declares Retrofit GET calls for the product catalog: home page data, categories, filtered and
 * paged product lists, lookup by an id list, single product and SKU lookups, product properties
 * and evaluations. It also holds two material endpoints that MaterialService covers with more
 * parameters. Every argument becomes a query parameter, and Retrofit leaves out any that is null,
 * so callers switch a filter off by passing null. Each call returns an Observable of a BaseJson
 * envelope, sent on subscription.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.api.service;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.HomePageBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialCategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductData;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductEvaluateBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PropertyBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SkuBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ProductService {
    /**
     * The parameter named recommend is sent as advertisingType, and the one named index is sent as
     * recommend. Callers must go by position, not by name.
     */
    @GET("v1/product/loadByHome")
    Observable<BaseJson<HomePageBean>> loadByHome(@Query("advertisingType") String recommend,
                                                  @Query("recommend") String index);

    @GET("v1/productCategory/getAll")
    Observable<BaseJson<List<CategoryBean>>> getAllCategory();

    /**
     * Seven string filters share one endpoint. For example, passing only categoryId and
     * pageNumber, with null everywhere else, gives a URL that carries just those two queries.
     */
    @GET("v1/product/loadByProduct")
    Observable<BaseJson<List<ProductBean>>> loadByProduct(@Query("categoryId") String category,
                                                          @Query("name") String name,
                                                          @Query("recommend") String recommend,
                                                          @Query("rank") String rank,
                                                          @Query("pageNumber") String pageNumber,
                                                          @Query("welfareGoods")String welfareGoods,
                                                          @Query("couponId") String couponId);

    /**
     * All ids travel in a single query value. The method takes one string, not a list.
     */
    @GET("v1/product/loadByProducts")
    Observable<BaseJson<List<ProductBean>>> loadByProducts(@Query("productIds") String productIds);

    @GET("v1/material/getMaterialCategory")
    Observable<BaseJson<List<MaterialCategoryBean>>> getMaterialCategory(@Query("") String any);

    /**
     * Sends only pageNumber, content and categoryId. MaterialService's version of this path also
     * sends userId and recommend.
     */
    @GET("v1/material/loadByMaterial")
    Observable<BaseJson<PageData<MaterialBean>>> loadByMaterial(@Query("pageNumber") String pageNumber, @Query("content") String comment, @Query("categoryId") String categoryId);

    /**
     * The parameter named productId is sent as id, alongside type and userId.
     */
    @GET("v1/product/loadByOneProduct")
    Observable<BaseJson<ProductData>> loadByOneProduct(@Query("id") String productId, @Query("type") String type, @Query("userId") String userId);

    @GET("v1/evaluate/getAllEvaluate")
    Observable<BaseJson<ProductEvaluateBean>> getAllEvaluate(@Query("productId") String productId, @Query("pageNumber") String pageNumber, @Query("type") String type);

    @GET("v1/productProperty/loadByProductProperty")
    Observable<BaseJson<List<PropertyBean>>> loadByProductProperty(@Query("id") String id);

    /**
     * The parameter named skuId is sent as id. value is passed through as its own query.
     */
    @GET("v1/product/loadBySku")
    Observable<BaseJson<SkuBean>> loadBySku(@Query("id") String skuId, @Query("userId") String userId, @Query("value") String value);
}
