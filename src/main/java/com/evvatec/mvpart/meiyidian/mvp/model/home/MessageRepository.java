/*
 * Drives the message list. It pages messages by user and type, reads the counts shown at the head
 * of the list, and fetches the distribution details of an order. All three go through the message
 * service that the repository manager builds.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.home;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.MessageService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessageNumBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderDistributionModel;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * @Description 消息列表管理：MessageRepository
 */
public class MessageRepository implements IModel {
    private IRepositoryManager mManager;

    public MessageRepository(IRepositoryManager repository) {
        mManager = repository;
    }


    public Observable<BaseJson<List<MessagesBean>>> messages(String userId, String type, String page) {
        // The fourth argument to the service is fixed at "10", so callers can set only user, type
        // and page.
        return mManager.createRetrofitService(MessageService.class).messages(userId, type, page, "10");
    }

    //消息头部数量
    public Observable<BaseJson<MessageNumBean>> messageNum(String userId) {
        return mManager.createRetrofitService(MessageService.class).messageNum(userId);
    }



    /**
     * Takes an order id and returns an OrderDistributionModel from the same message service.
     */
    public Observable<BaseJson<OrderDistributionModel>> getOrderDistributionModel(String orderId) {
        return mManager.createRetrofitService(MessageService.class).getOrderDistributionModel(orderId);
    }


    @Override
    public void onDestroy() {

    }
}
