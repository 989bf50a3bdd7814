/*
 * Fetches one advertising banner by id through the advertising Retrofit service that the injected
 * repository manager builds; the returned Observable is not subscribed here.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.home;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BannerBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * @Description banner视频管理：BannerVideoRepository
 */
public class BannerVideoRepository implements IModel {
    private IRepositoryManager mManager;

    public BannerVideoRepository(IRepositoryManager repository) {
        mManager = repository;
    }

    public Observable<BaseJson<BannerBean>> loadByOneAd(String id) {
        return mManager.createRetrofitService(AdvertisingService.class).loadByOneAd(id);
    }


    /**
     * Nothing is released because the only state is the manager reference.
     */
    @Override
    public void onDestroy() {

    }
}
