/*
 * Reads one announcement by id and updates it through the advertising service. Both calls are
 * built by the repository manager and returned as unsubscribed Observables.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.home;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * @Description 通知详情--公告详情。。消息详情管理：NoticeDetailsRepository
 */
public class NoticeDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public NoticeDetailsRepository(IRepositoryManager repository) {
        mManager = repository;
    }


    public Observable<BaseJson<AnnouncementBean>> getOneAnnouncement(String id) {
        return mManager.createRetrofitService(AdvertisingService.class).getOneAnnouncement(id);
    }

    /**
     * Takes the same kind of id as getOneAnnouncement and returns no typed data. The service
     * decides what the update changes.
     */
    public Observable<BaseJson<Object>> updateAnnouncement(String id) {
        return mManager.createRetrofitService(AdvertisingService.class).updateAnnouncement(id);
    }


    @Override
    public void onDestroy() {

    }
}
