/*
 * Loads one product's data and a page of its evaluations by forwarding to a ProductService taken
 * from the injected IRepositoryManager. The Observable from each call is returned as is, and the
 * two methods share no state beyond the manager.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.home;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ProductService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductData;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductEvaluateBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ProductReviewRepository implements IModel {
    private IRepositoryManager mManager;


    public ProductReviewRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<ProductData>> loadByOneProduct(String id, String type, String userId) {
        // Same three-argument product lookup as the details repositories; arguments are forwarded
        // unchecked.
        return mManager.createRetrofitService(ProductService.class).loadByOneProduct(id, type, userId);
    }

    public Observable<BaseJson<ProductEvaluateBean>> getAllEvaluate(String productId, String pageNumber, String type) {
        // pageNumber and type are strings and are passed on without parsing, so paging rules live
        // outside this class.
        return mManager.createRetrofitService(ProductService.class).getAllEvaluate(productId, pageNumber, type);
    }

}
