/*
 * Fetches the app configuration through AppConfigService, created by the repository manager, and
 * returns it as an Observable of a BaseJson envelope. The manager field set in the constructor is
 * its only state.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.main;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.AppConfigService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AppConfig;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MainRepository implements IModel {

    private IRepositoryManager mManager;

    public MainRepository(IRepositoryManager manager){
        this.mManager=manager;
    }


    public Observable<BaseJson<AppConfig>> getSmallAppSet(){
        return mManager.createRetrofitService(AppConfigService.class).getSmallAppSet();
    }


    @Override
    public void onDestroy() {

    }
}
