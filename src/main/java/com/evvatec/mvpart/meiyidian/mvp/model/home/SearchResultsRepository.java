/*
 * Requests a product list from ProductService via the injected IRepositoryManager and returns the
 * Observable for the caller to subscribe to.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.home;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ProductService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SearchResultsRepository implements IModel {
    private IRepositoryManager mManager;


    public SearchResultsRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<List<ProductBean>>> loadByProduct(String categoryId, String name, String recommend, String rank, String pageNumber, String welfareGoods) {

        // The six caller filters are passed through, and the seventh argument is always an empty
        // string, so it is not caller-controlled.
        return mManager.createRetrofitService(ProductService.class).loadByProduct(categoryId, name, recommend, rank, pageNumber, welfareGoods,"");
    }
}
