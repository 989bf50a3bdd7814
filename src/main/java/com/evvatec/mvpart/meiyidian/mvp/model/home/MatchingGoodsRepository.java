/*
 * Loads the products that go with an item by passing a product id String to the product service
 * created by the repository manager.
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
 * @Description 搭配商品管理：MatchingGoodsRepository
 */
public class MatchingGoodsRepository implements IModel {
    private IRepositoryManager mManager;

    public MatchingGoodsRepository(IRepositoryManager repository) {
        mManager = repository;
    }

    /**
     * The ids arrive as one String and are forwarded as is; the reply is a list of ProductBean.
     */
    public Observable<BaseJson<List<ProductBean>>> loadByProducts(String productIds) {
        return mManager.createRetrofitService(ProductService.class).loadByProducts(productIds);
    }


    @Override
    public void onDestroy() {

    }
}
