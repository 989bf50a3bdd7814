/*
 * Queries the product service for one page of products filtered by category, name, price range,
 * tags and distribution support. It returns the Observable built by the Retrofit service that the
 * repository manager creates.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.home;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ProductService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * @Description 分类商品管理：ClassifiedGoodsRepository
 */
public class ClassifiedGoodsRepository implements IModel {
    private IRepositoryManager mManager;

    public ClassifiedGoodsRepository(IRepositoryManager repository) {
        mManager = repository;
    }


    /**
     * All seven filters are Strings passed through in the same order to loadByProduct. The two
     * price bounds are not compared with each other here.
     */
    public Observable<BaseJson<List<ProductBean>>> loadByProduct(String categoryId, String name, String sellingPriceStart, String sellingPriceStop, String page,String tagIds,String supportedDistribution ) {
        return mManager.createRetrofitService(ProductService.class).loadByProduct(categoryId, name, sellingPriceStart, sellingPriceStop, page,tagIds,supportedDistribution);
    }

    @Override
    public void onDestroy() {

    }
}
