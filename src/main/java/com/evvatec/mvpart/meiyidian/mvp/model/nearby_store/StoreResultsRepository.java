/*
 * Fetches the alliance-business list for a store search: the single method builds a
 * BusinessService through the injected manager and returns its Observable of a list unchanged.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.nearby_store;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.BusinessService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class StoreResultsRepository implements IModel {
    private IRepositoryManager mManager;

    public StoreResultsRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    /**
     * Six strings pass through by position, longitude before latitude; because every type matches,
     * a reordered argument still compiles and sends the wrong values.
     */
    public Observable<BaseJson<List<AllianceBusinessBean>>>allianceBusiness(String search, String  longitude, String latitude, String select, String pageNum, String token){
        return mManager.createRetrofitService(BusinessService.class).allianceBusiness(search, longitude, latitude, select, pageNum, token);
    }

    @Override
    public void onDestroy() {

    }
}
