/*
 * Model behind an order list that loads and searches pages, cancels, confirms and reads one order
 * through OrderService, and adds items to the cart through ShoppingCartService. Several methods
 * repeat ProductOrderDetailsRepository's calls exactly, so a change to a service signature must be
 * applied in both models.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ShoppingCartService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderDetailsData;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class ProductOrderRepository implements IModel {
    private IRepositoryManager mManager;

    public ProductOrderRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * All four filters, including the page number, are strings passed in the service's order, and
     * none of them is given a default.
     */
    public Observable<BaseJson<List<OrderBean>>> loadByOrder(String type, String status, String userId, String pageNumber){
        return mManager.createRetrofitService(OrderService.class).loadByOrder(type, status, userId, pageNumber);
    }

    public Observable<BaseJson<Object>> cancelOrder(RequestBody requestBody){
        return mManager.createRetrofitService(OrderService.class).cancelOrder(requestBody);
    }

    public Observable<BaseJson<Object>> add(String userId, String skuId, String number, String productId){
        return   mManager.createRetrofitService(ShoppingCartService.class).add(userId,skuId,number,productId);

    }
    public Observable<BaseJson<Object>> affirmOrder (String orderId){
        return mManager.createRetrofitService(OrderService.class).affirmOrder(orderId);
    }

    /**
     * The first service argument is always the literal "0", which callers cannot change, and the
     * five caller values follow it in their own order, so orderSearch("u1","2","a","b","c") sends
     * "0","u1","2","a","b","c".
     */
    public Observable<BaseJson<List<OrderBean>>> orderSearch(String userId, String pageNumber, String allianceBusinessName, String productName, String  orderNumber){
        return mManager.createRetrofitService(OrderService.class).orderSearch("0", userId, pageNumber, allianceBusinessName, productName, orderNumber);
    }

    public Observable<BaseJson<OrderDetailsData>> getByOrder(String userId, String orderId, String modeDistribution){
        return mManager.createRetrofitService(OrderService.class).getByOrder(userId, orderId, modeDistribution);
    }
}
