/*
 * Loads a list of alliance stores for the store picker. It forwards search text, coordinates, type
 * and page to the business Retrofit service obtained from the repository manager.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.home;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.BusinessService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * @Description ：ChooseStoreRepository  选择门店数据管理
 */
public class ChooseStoreRepository implements IModel {
    private IRepositoryManager mManager;

    public ChooseStoreRepository(IRepositoryManager repository) {
        mManager = repository;
    }


    /**
     * Every argument, coordinates included, travels as a String. The call goes to
     * allianceBusiness2 on the service rather than to a method of the same name.
     */
    public Observable<BaseJson<List<AllianceBusinessBean>>> allianceBusiness(String userId, String name, String longitude, String latitude, String type, String pageNumber) {
        return mManager.createRetrofitService(BusinessService.class).allianceBusiness2(userId, name, longitude, latitude, type, pageNumber);
    }

    @Override
    public void onDestroy() {

    }
}
