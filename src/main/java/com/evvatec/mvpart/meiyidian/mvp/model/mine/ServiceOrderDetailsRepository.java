/*
 * Backs a single service order: it reads the order and its complaint, and sends cancel, complaint,
 * reminder and confirm actions plus a re-add to the shopping cart. Each method builds the service
 * it needs from the shared repository manager and returns that service's Observable. No threading
 * or error handling is added here, so the caller picks schedulers and inspects the BaseJson
 * result.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ShoppingCartService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.GetComplainBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class ServiceOrderDetailsRepository implements IModel {
    /**
     * The injected manager is the only field. All seven calls go through it, on two different
     * service interfaces.
     */
    private IRepositoryManager mManager;

    public ServiceOrderDetailsRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }


    public Observable<BaseJson<OrderBean>> getServeOrder(String userId, String orderId) {
        return mManager.createRetrofitService(OrderService.class).getServeOrder(userId, orderId);
    }

    /**
     * The caller builds the request body, and its fields are not checked here. The same applies to
     * addComplaint and reminder.
     */
    public Observable<BaseJson<Object>> cancelOrder(RequestBody body) {
        return mManager.createRetrofitService(OrderService.class).cancelOrder(body);
    }

    /**
     * Goes to the shopping cart service, not the order service. The quantity arrives as a string
     * and is passed through without parsing.
     */
    public Observable<BaseJson<Object>> add(String userId,String skuId,String number,String productId) {
        return mManager.createRetrofitService(ShoppingCartService.class).add(userId, skuId, number, productId);
    }

    public Observable<BaseJson<Object>> addComplaint(RequestBody body) {
        return mManager.createRetrofitService(OrderService.class).addComplaint(body);
    }

    public Observable<BaseJson<Object>> reminder(RequestBody body) {
        return mManager.createRetrofitService(OrderService.class).reminder(body);
    }

    /**
     * Takes only the order id, whereas getServeOrder also needs a user id.
     */
    public Observable<BaseJson<Object>> affirmOrder(String orderId) {
        return mManager.createRetrofitService(OrderService.class).affirmOrder(orderId);
    }

    public Observable<BaseJson<GetComplainBean>> getComplain(String orderId) {
        return mManager.createRetrofitService(OrderService.class).getComplain(orderId);
    }


    /**
     * Empty, because the only field is the injected manager and nothing else is held.
     */
    @Override
    public void onDestroy() {
    }
}
