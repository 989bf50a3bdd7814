/*
 * Wraps message-list, message-delete and order-distribution requests as RxJava Observables. Each
 * method asks the injected IRepositoryManager for a MessageService at call time and forwards its
 * arguments unchanged. The manager is the only state, so the methods can be called in any order,
 * and the caller subscribes to read the BaseJson-wrapped result.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.home;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.MessageService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderDistributionModel;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class OrderRepository implements IModel {
    /**
     * Set once by the constructor and read by every request method; nothing reassigns it.
     */
    private IRepositoryManager mManager;


    public OrderRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<List<MessagesBean>>> messages(String userId, String type, String page) {

        // The fourth argument is fixed at "10" on every call, so callers pick only the user, type
        // and page.
        return mManager.createRetrofitService(MessageService.class).messages(userId, type, page, "10");
    }

    public Observable<BaseJson<OrderDistributionModel>> getOrderDistributionModel(String orderId) {

        return mManager.createRetrofitService(MessageService.class).getOrderDistributionModel(orderId);
    }

    public Observable<BaseJson<Object>> messageDel(String userId, String linkId, String type) {

        return mManager.createRetrofitService(MessageService.class).messageDel(userId, linkId, type);
    }
}
