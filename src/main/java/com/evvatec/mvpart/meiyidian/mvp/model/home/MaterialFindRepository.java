/*
 * Feeds the discovery screen. It reads material categories and pages of materials from the
 * material service. It also offers the same favourite, like and forward-count calls as
 * GraphicDetailsRepository, each routed through a Retrofit service from the repository manager.
 * Results are returned as unsubscribed Observables.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.home;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.MaterialService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialCategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

/**
 * @Description 发现管理：MaterialFindRepository
 */
public class MaterialFindRepository implements IModel {
    private IRepositoryManager mManager;

    public MaterialFindRepository(IRepositoryManager repository) {
        mManager = repository;
    }

    //素材分类
    public Observable<BaseJson<List<MaterialCategoryBean>>> getMaterialCategory() {
        // Takes no arguments; the categories come back as one plain list, not as a PageData page.
        return mManager.createRetrofitService(MaterialService.class).getMaterialCategory();
    }

    //素材列表
    public Observable<BaseJson<PageData<MaterialBean>>> loadByMaterial(String page, String title, String categoryId, String lastIds, String userId) {
        // The filters are page, title, category and lastIds plus the user id, all Strings
        // forwarded in that order. Unlike getMaterialCategory, this reply is paged.
        return mManager.createRetrofitService(MaterialService.class).loadByMaterial(page, title, categoryId, lastIds, userId);
    }

    //加入收藏
    public Observable<BaseJson<Object>> addMyCollect(RequestBody requestBody) {
        // The body is built by the caller and passed straight to the user service.
        return mManager.createRetrofitService(UserService.class).addMyCollect(requestBody);

    }


    //取消收藏
    public Observable<BaseJson<Object>> deleteCollect(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).deleteCollect(requestBody);
    }

    //	添加点赞
    public Observable<BaseJson<Object>> addLike(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).addLike(requestBody);

    }

    //取消点赞
    public Observable<BaseJson<Object>> removeLike(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).removeLike(requestBody);
    }

    //添加转发量
    public Observable<BaseJson<Object>> addTransmit(String id) {
        // Forward counting uses the material service, while favourites and likes use the user
        // service.
        return mManager.createRetrofitService(MaterialService.class).addTransmit(id);

    }


    @Override
    public void onDestroy() {

    }
}
