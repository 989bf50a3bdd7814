/*
 * Loads a single message by its link id from the message service obtained through the repository
 * manager.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.home;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.MessageService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessagesBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * @Description 消息详情管理：MessageDetailsRepository
 */
public class MessageDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public MessageDetailsRepository(IRepositoryManager repository) {
        mManager = repository;
    }


    /**
     * Only the link id is sent; the caller subscribes to get the MessagesBean.
     */
    public Observable<BaseJson<MessagesBean>> messageDetail(String linkId) {
        return mManager.createRetrofitService(MessageService.class).messageDetail(linkId);
    }


    /**
     * Empty because the class holds nothing but the manager reference.
     */
    @Override
    public void onDestroy() {

    }
}
