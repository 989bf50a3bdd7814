/*
 * Serves an order list: paged loading filtered by type and status, order search, cancelling and
 * re-adding to the cart. Each call is forwarded to an order or shopping cart service created from
 * the manager, and the service Observable is returned as is, leaving subscription, threading and
 * error handling to the caller.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ShoppingCartService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class ServiceOrderRepository implements IModel {
    private IRepositoryManager mManager;

    public ServiceOrderRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * The four strings are forwarded in exactly this order. Swapping any two still compiles but
     * changes the request.
     */
    public Observable<BaseJson<List<OrderBean>>> loadByOrder(String type, String status, String userId, String pageNumber) {
        return mManager.createRetrofitService(OrderService.class).loadByOrder(type, status, userId, pageNumber);
    }

    /**
     * Identical to the cancel call in ServiceOrderDetailsRepository. The caller builds the body.
     */
    public Observable<BaseJson<Object>> cancelOrder(RequestBody body) {
        return mManager.createRetrofitService(OrderService.class).cancelOrder(body);
    }

    public Observable<BaseJson<Object>> add(String userId,String skuId,String number,String productId) {
        return mManager.createRetrofitService(ShoppingCartService.class).add(userId, skuId, number, productId);
    }

    /**
     * The first service argument is fixed to the string "1", so callers cannot set it.
     * ServiceOrderSearchRepository and SettingCenterRepository make the same call with the same
     * constant.
     */
    public Observable<BaseJson<List<OrderBean>>> orderSearch(String userId, String pageNumber, String
            allianceBusinessName, String productName,String orderNumber) {
        return mManager.createRetrofitService(OrderService.class).orderSearch("1", userId, pageNumber, allianceBusinessName, productName,orderNumber);
    }

    @Override
    public void onDestroy() {
    }
}
