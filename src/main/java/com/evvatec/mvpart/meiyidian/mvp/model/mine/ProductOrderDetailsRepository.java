/*
 * Model behind a single order's detail view that gathers calls over three service interfaces:
 * OrderService for reading, cancelling, confirming, complaints and reminders, ShoppingCartService
 * for adding to the cart, and ProtocolService for the service phone. Every method returns the
 * service's Observable untouched, so threading, error handling and subscription stay with the
 * caller.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ProtocolService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ShoppingCartService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.GetComplainBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderDetailsData;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ServiceMessageBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class ProductOrderDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public ProductOrderDetailsRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The three identifiers go through as strings in the service's order, and modeDistribution is
     * not interpreted here.
     */
    public Observable<BaseJson<OrderDetailsData>> getByOrder(String userId, String orderId, String modeDistribution){
        return mManager.createRetrofitService(OrderService.class).getByOrder(userId, orderId, modeDistribution);
    }

    public Observable<BaseJson<Object>> cancelOrder(RequestBody requestBody){
        return mManager.createRetrofitService(OrderService.class).cancelOrder(requestBody);
    }

    /**
     * No argument is reordered: userId, skuId, number and productId reach ShoppingCartService.add
     * in this same order, with number also passed as a string.
     */
    public Observable<BaseJson<Object>> add(String userId, String skuId, String number, String productId){
        return   mManager.createRetrofitService(ShoppingCartService.class).add(userId,skuId,number,productId);

    }
    public Observable<BaseJson<Object>> addComplaint(RequestBody requestBody){
        return mManager.createRetrofitService(OrderService.class).addComplaint(requestBody);
    }

    public Observable<BaseJson<Object>> reminder(RequestBody requestBody){
        return mManager.createRetrofitService(OrderService.class).reminder(requestBody);
    }

    /**
     * Only the order id is sent here, unlike getByOrder, which also needs the user id.
     */
    public Observable<BaseJson<Object>> affirmOrder (String orderId){
        return mManager.createRetrofitService(OrderService.class).affirmOrder(orderId);
    }
    public Observable<BaseJson<GetComplainBean>> getComplain (String orderId){
        return mManager.createRetrofitService(OrderService.class).getComplain(orderId);
    }

    /**
     * This call takes no arguments, and its reply is typed ServiceMessageBean rather than Object.
     */
    public Observable<BaseJson<ServiceMessageBean>> getServicePhone(){
        return mManager.createRetrofitService(ProtocolService.class).getServicePhone();
    }
}
