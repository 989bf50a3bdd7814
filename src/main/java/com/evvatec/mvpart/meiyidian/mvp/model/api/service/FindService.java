/*
 * Declares Retrofit endpoints for the discovery feed: listing, posting and deleting items, loading
 * one item, reading and adding comments, and loading a user's home page. The two writes that carry
 * a payload, addItem and materialCommentAddItem, POST a caller-built RequestBody. deleteItem is a
 * GET keyed by item id and userId. Paged results come back wrapped in PageData. The page number,
 * and for comments the page size, are sent as strings.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.api.service;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CommentBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CommentBean2;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FindImageListBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FindUserBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.LoadByOneBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Comment data comes from two endpoints. loadByOneMaterialComment fetches by id into CommentBean2,
 * while loadByMaterialComment pages through one material's comments by materialId into CommentBean
 * entries. loadByMaterial takes several filters, and passing null drops a filter from the query.
 */
public interface FindService {
    /*发现模块添加发现评论*/
    @POST("v1/materialComment/addItem")
    Observable<BaseJson<Object>> materialCommentAddItem(
       @Body RequestBody requestBody
    );
    /*发现模块获取所有已收到收藏和下线列表*/
    @GET("v1/material/loadByMaterial")
    Observable<BaseJson<PageData<FindImageListBean>>> loadByMaterial(
            @Query("pageNumber") String num,
            @Query("content") String content,
            @Query("categoryId") String categoryId,
            @Query("userId") String userId,
            @Query("type") String type,
            @Query("recommend") String recommend
    );
    /*发现模块添加发现上传内容*/
    @POST("v1/material/addItem")
    Observable<BaseJson<Object>> addItem(
            @Body RequestBody requestBody
    );
    /*发现模块删除发现*/
    @GET("v1/material/deleteItem")
    Observable<BaseJson<Object>> deleteItem(
            @Query("id") String id,
            @Query("userId") String userId
    );
    /*获取发现详情*/
    @GET("v1/coupon/loadByOne")
    Observable<BaseJson<LoadByOneBean>> loadByOne(
            @Query("id") String id,
            @Query("userId") String userId
    );
    /*获取发现详情评论1*/
    @GET("v1/materialComment/loadByOneMaterialComment")
    Observable<BaseJson<CommentBean2>> loadByOneMaterialComment(
            @Query("id") String id
    );
    /*获取发现详情评论2*/
    @GET("v1/materialComment/loadByMaterialComment")
    Observable<BaseJson<PageData<CommentBean>>> loadByMaterialComment(
            @Query("pageNumber") String pageNumber,
            @Query("materialId") String materialId,
            @Query("pageSize") String pageSize
    );
    /*获取主页信息*/
    @GET("api/v1/user/getUserHomePage")
    Observable<BaseJson<FindUserBean>> getUserHomePage(
            @Query("currentId") String currentId,
            @Query("viewFlag") String viewFlag
    );
}
