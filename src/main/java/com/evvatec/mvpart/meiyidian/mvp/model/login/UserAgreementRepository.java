/*
 * Model for the agreement screen, gathering texts from two services: the advertising service
 * serves a single ad by id plus the user, alliance-business and agent agreements, while the
 * protocol service serves the explanation, auto-pay, renewal and VIP texts. Each method asks the
 * manager for the service on every call and returns its stream unchanged.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.login;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ProtocolService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BannerBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 文件名：UserAgreementRepository
 * 简单描述：用户协议界面使用的仓库
 */
public class UserAgreementRepository implements IModel {
    private IRepositoryManager mManager;

    public UserAgreementRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Unlike the other methods here, this one yields a BannerBean rather than an AnnouncementBean,
     * and ad_id is forwarded unchecked.
     */
    public Observable<BaseJson<BannerBean>> loadByOneAd(String ad_id) {
        return mManager.createRetrofitService(AdvertisingService.class).loadByOneAd(ad_id);
    }

    /**
     * The three advertising-service agreement calls each pass the same fixed argument, so callers
     * cannot supply one.
     */
    public Observable<BaseJson<AnnouncementBean>> getUserAgreement() {
        return mManager.createRetrofitService(AdvertisingService.class).getUserAgreement("");
    }

    public Observable<BaseJson<AnnouncementBean>> getAllianceBusinessAgreement() {
        return mManager.createRetrofitService(AdvertisingService.class).getAllianceBusinessAgreement("");
    }

    public Observable<BaseJson<AnnouncementBean>> getAgentAgreement() {
        return mManager.createRetrofitService(AdvertisingService.class).getAgentAgreement("");
    }

    /**
     * effectiveness_id is forwarded unchecked; this is the only protocol-service call here that
     * takes an argument.
     */
    public Observable<BaseJson<AnnouncementBean>> getExplain(String effectiveness_id) {
        return mManager.createRetrofitService(ProtocolService.class).getExplain(effectiveness_id);
    }

    public Observable<BaseJson<AnnouncementBean>> getAutoPayAgreement() {
        return mManager.createRetrofitService(ProtocolService.class).getAutoPayAgreement();
    }

    public Observable<BaseJson<AnnouncementBean>> getRenewBank() {
        return mManager.createRetrofitService(ProtocolService.class).getRenewBank();
    }

    public Observable<BaseJson<AnnouncementBean>> getVipAgreement() {
        return mManager.createRetrofitService(ProtocolService.class).getVipAgreement();
    }

    @Override
    public void onDestroy() {

    }
}
