/*
 * Runs the same product query as ClassifiedGoodsRepository, so the search screen and the category
 * screen hit one endpoint with identical filter arguments.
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
 * @Description 分类搜索管理：ClassifiedSearchRepository
 */
public class ClassifiedSearchRepository implements IModel {
    private IRepositoryManager mManager;

    public ClassifiedSearchRepository(IRepositoryManager repository) {
        mManager = repository;
    }


    /**
     * Argument order must match ProductService.loadByProduct exactly, because the positional
     * Strings (category, name, price bounds, page, tags, distribution) are forwarded unchanged.
     */
    public Observable<BaseJson<List<ProductBean>>> loadByProduct(String categoryId, String name, String sellingPriceStart, String sellingPriceStop, String page,String tagIds,String supportedDistribution ) {
        return mManager.createRetrofitService(ProductService.class).loadByProduct(categoryId, name, sellingPriceStart, sellingPriceStop, page,tagIds,supportedDistribution);
    }


    @Override
    public void onDestroy() {

    }
}
