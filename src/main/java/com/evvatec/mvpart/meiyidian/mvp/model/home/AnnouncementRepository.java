/*
 * Model layer for the announcement list. It keeps the injected repository manager and turns each
 * call into a request on the advertising Retrofit service. The Observable goes back unsubscribed,
 * so the caller decides threading and lifetime.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.home;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * @Description 公告列表管理：AnnouncementRepository
 */
public class AnnouncementRepository implements IModel {
    private IRepositoryManager mManager;

    public AnnouncementRepository(IRepositoryManager repository) {
        mManager = repository;
    }

    /**
     * The page number is passed through as a String, and the reply wraps one page of
     * announcements.
     */
    public Observable<BaseJson<PageData<AnnouncementBean>>> loadByAnnouncement(String page) {
        return mManager.createRetrofitService(AdvertisingService.class).loadByAnnouncement(page);
    }


    @Override
    public void onDestroy() {

    }
}
