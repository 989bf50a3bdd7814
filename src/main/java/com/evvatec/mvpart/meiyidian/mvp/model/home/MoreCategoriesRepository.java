/*
 * Fetches the product categories for the more-categories screen with one call to the product
 * service created by the repository manager. The call takes no arguments.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.home;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ProductService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CategoryBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * @Description ：MoreCategoriesRepository  更多分类数据管理
 */
public class MoreCategoriesRepository implements IModel {
    private IRepositoryManager mManager;

    public MoreCategoriesRepository(IRepositoryManager repository) {
        mManager = repository;
    }


    /**
     * There are no paging or filter parameters; the category list comes back in one BaseJson.
     */
    public Observable<BaseJson<List<CategoryBean>>> getAllCategory() {
        return mManager.createRetrofitService(ProductService.class).getAllCategory();
    }


    @Override
    public void onDestroy() {

    }
}
