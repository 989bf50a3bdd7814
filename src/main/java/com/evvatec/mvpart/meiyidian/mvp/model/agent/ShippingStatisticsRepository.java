/*
 * Supplies cumulative shipping details for one alliance business, filtered by category and a time
 * range, along with the full list of product categories. Each call looks up the needed Retrofit
 * service, franchisee or product, from the injected repository manager and returns its Observable
 * unchanged.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ProductService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CumulativeSalesDetailsBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ShippingStatisticsRepository implements IModel {
    private IRepositoryManager mManager;
    public ShippingStatisticsRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

     //累计出货统计
    public Observable<BaseJson <CumulativeSalesDetailsBean>> getCumulativeSalesDetails(String allianceBusinessId,
                                                                                       String categoryId,
                                                                                       String startTime,
                                                                                       String  endTime
                                                                                       ){
        // The four strings go to the service in the same order as this method's parameters. The
        // time bounds are plain strings, so their format is whatever the service expects, and
        // nothing here checks that start comes before end.
        FranchiseeService franchiseeService=mManager.createRetrofitService(FranchiseeService.class);
        return franchiseeService.getCumulativeSalesDetails(allianceBusinessId, categoryId, startTime,endTime);
    }


    //获取所有商品类别
    public Observable<BaseJson <List<CategoryBean>>> getAllCategory(){
        // Takes no arguments and returns every category as one list inside the JSON wrapper rather
        // than page by page.
        ProductService productService=mManager.createRetrofitService(ProductService.class);
        return productService.getAllCategory();
    }


    @Override
    public void onDestroy() {

    }
}
