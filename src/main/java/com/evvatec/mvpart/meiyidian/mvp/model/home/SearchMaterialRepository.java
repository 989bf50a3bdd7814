/*
 * Loads material categories and pages of materials, and adds or removes collection and like
 * entries. Category and material calls go to ProductService; the collect and like calls go to
 * UserService. Both services come from the injected IRepositoryManager at call time. The
 * Observables are returned as is, and the manager is the only state the methods share.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.home;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ProductService;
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

public class SearchMaterialRepository implements IModel {
    /**
     * Supplied by the constructor and read by all six request methods.
     */
    private IRepositoryManager mManager;


    public SearchMaterialRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<List<MaterialCategoryBean>>> getMaterialCategory() {
        // Takes no caller input; the single argument sent is always an empty string.
        return mManager.createRetrofitService(ProductService.class).getMaterialCategory("");
    }

    public Observable<BaseJson<PageData<MaterialBean>>> loadByMaterial(String pageNumber, String content, String categoryId) {
        // pageNumber, content and categoryId are forwarded as strings, so paging and filtering are
        // decided outside this class.
        return mManager.createRetrofitService(ProductService.class).loadByMaterial(pageNumber, content, categoryId);
    }

    public Observable<BaseJson<Object>> addMyCollect(RequestBody requestBody) {
        // addMyCollect and deleteCollect take a caller-built RequestBody and add nothing to it.
        return mManager.createRetrofitService(UserService.class).addMyCollect(requestBody);
    }

    public Observable<BaseJson<Object>> deleteCollect(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).deleteCollect(requestBody);
    }

    public Observable<BaseJson<Object>> addLike(RequestBody requestBody) {
        // addLike and removeLike mirror the collect pair, sending the caller's RequestBody
        // unchanged to UserService.
        return mManager.createRetrofitService(UserService.class).addLike(requestBody);
    }

    public Observable<BaseJson<Object>> removeLike(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).removeLike(requestBody);
    }

}
