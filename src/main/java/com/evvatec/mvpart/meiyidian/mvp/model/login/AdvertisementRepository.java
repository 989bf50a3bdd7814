/*
 * Model for the advertisement screen: it keeps the framework's repository manager, asks it for a
 * service on each request, and returns that service's response stream untouched.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.login;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.GuideAdBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 文件名：AdvertisementRepository
 * 简单描述：广告页用的仓库
 */
public class AdvertisementRepository implements IModel {
    private IRepositoryManager mManager;

    public AdvertisementRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Fetches the guide advertisement; subscribing, threading and error handling are all left to
     * the caller, since nothing is applied to the stream here.
     */
    public Observable<BaseJson<GuideAdBean>> getGuideAd() {
        return mManager.createRetrofitService(AdvertisingService.class).getGuideAd();
    }

    @Override
    public void onDestroy() {

    }
}
