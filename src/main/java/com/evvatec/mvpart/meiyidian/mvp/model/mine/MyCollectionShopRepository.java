/*
 * Model layer for a list of collected stores: each method asks the repository manager for a
 * Retrofit service interface and returns its Observable unchanged, so the caller chooses threads
 * and subscribes.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CollectBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyCollectionShopRepository implements IModel {
    private IRepositoryManager mManager;

    public MyCollectionShopRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * User, type and coordinates are passed through as strings in the same order the service
     * method takes them, with no parsing here.
     */
    public Observable<BaseJson<List<CollectBean>>> getCollectStore(String userId, String type, String latitude, String longitude) {
        return mManager.createRetrofitService(UserService.class).getCollectStore(userId, type, latitude, longitude);
    }

    public Observable<BaseJson<Object>> deleteMyCollect(String ids){
        return mManager.createRetrofitService(UserService.class).deleteMyCollect(ids);
    }
}
