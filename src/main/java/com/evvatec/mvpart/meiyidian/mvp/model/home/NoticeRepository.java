/*
 * Backs the notice list. It pages messages through the message service and deletes single
 * messages, both via services from the repository manager.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.home;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.MessageService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessagesBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * @Description 通知列表管理：NoticeRepository
 */
public class NoticeRepository implements IModel {
    private IRepositoryManager mManager;

    public NoticeRepository(IRepositoryManager repository) {
        mManager = repository;
    }


    public Observable<BaseJson<List<MessagesBean>>> messages(String userId, String type, String page) {
        // As in MessageRepository, the fourth service argument is fixed at "10", so only user,
        // type and page vary.
        return mManager.createRetrofitService(MessageService.class).messages(userId, type, page, "10");
    }


    //删除消息
    public Observable<BaseJson<Object>> messageDel(String id, String userId,String message) {
        // The delete sends the message id, the user id and a message String together.
        return mManager.createRetrofitService(MessageService.class).messageDel(id, userId, message);
    }

    @Override
    public void onDestroy() {

    }
}
