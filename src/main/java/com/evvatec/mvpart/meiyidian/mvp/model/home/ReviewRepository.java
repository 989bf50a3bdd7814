/*
 * Lists and deletes messages through a MessageService obtained from the injected
 * IRepositoryManager on every call. The manager is the only state, and each returned Observable is
 * handed back unchanged for the caller to subscribe to.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.home;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.MessageService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessagesBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ReviewRepository implements IModel {
    private IRepositoryManager mManager;


    public ReviewRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<List<MessagesBean>>> messages(String userId, String type, String page) {

        // The fourth argument is fixed at "10" for every request; only user, type and page vary.
        return mManager.createRetrofitService(MessageService.class).messages(userId, type, page, "10");
    }

    public Observable<BaseJson<Object>> messageDel(String userId, String linkId, String type) {

        // linkId and type are forwarded exactly as given, with no check before the delete is
        // requested.
        return mManager.createRetrofitService(MessageService.class).messageDel(userId, linkId, type);
    }
}
