/*
 * Fetches sales-volume details for one alliance business and one product through the franchisee
 * Retrofit service, which it looks up from the injected repository manager on each call.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SalesVolumeDetailsBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SalesDetailsRepository implements IModel {
    private IRepositoryManager mManager;
    public SalesDetailsRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    /**
     * Neither id is checked here, so an empty or null string goes straight into the service call,
     * and the Observable comes back without scheduling or error mapping.
     */
    public Observable<BaseJson <SalesVolumeDetailsBean>> getSalesVolumeDetails(String  allianceBusinessId, String productId){

        FranchiseeService franchiseeService=mManager.createRetrofitService(FranchiseeService.class);

        return franchiseeService.getSalesVolumeDetails(allianceBusinessId,productId);
    }


    @Override
    public void onDestroy() {

    }
}
