/*
 * Loads the registration gift list for the new-user red packet screen from the advertising service
 * built by the repository manager.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.home;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.RegisterGiftBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * @Description 新人红包管理：NewUserSpreeRepository
 */
public class NewUserSpreeRepository implements IModel {
    private IRepositoryManager mManager;

    public NewUserSpreeRepository(IRepositoryManager repository) {
        mManager = repository;
    }

    /**
     * Sends no parameters at all; the reply is a list of RegisterGiftBean.
     */
    public Observable<BaseJson<List<RegisterGiftBean>>> loadByRegisterGift() {
        return mManager.createRetrofitService(AdvertisingService.class).loadByRegisterGift();
    }

    @Override
    public void onDestroy() {

    }
}
