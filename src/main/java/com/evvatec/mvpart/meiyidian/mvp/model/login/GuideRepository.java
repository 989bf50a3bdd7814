/*
 * Model for the guide screen; its single request matches AdvertisementRepository's, asking the
 * manager for the advertising service and returning its guide-ad stream.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.login;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.GuideAdBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 文件名：GuideRepository
 * 简单描述：引导页面用的仓库
 */
public class GuideRepository implements IModel {
    private IRepositoryManager mManager;

    public GuideRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    public Observable<BaseJson<GuideAdBean>> getGuideAd() {
        return mManager.createRetrofitService(AdvertisingService.class).getGuideAd();
    }

    /**
     * Only the manager reference is held, so there is nothing to release when the model is
     * destroyed.
     */
    @Override
    public void onDestroy() {

    }
}
