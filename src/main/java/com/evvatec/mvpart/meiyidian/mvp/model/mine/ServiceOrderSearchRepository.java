/*
 * Runs an order search. It forwards the user id, page number and three text filters to the order
 * service with a fixed leading "1", and returns its Observable of an order list.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ServiceOrderSearchRepository implements IModel {
    private IRepositoryManager mManager;

    public ServiceOrderSearchRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * Filters pass through unchanged, and empty or null values are not dropped here. The service
     * therefore receives exactly what the caller sends.
     */
    public Observable<BaseJson<List<OrderBean>>> orderSearch(String userId, String pageNumber, String
            allianceBusinessName, String productName,String orderNumber) {
        return mManager.createRetrofitService(OrderService.class).orderSearch("1", userId, pageNumber, allianceBusinessName, productName,orderNumber);
    }

    @Override
    public void onDestroy() {
    }
}
