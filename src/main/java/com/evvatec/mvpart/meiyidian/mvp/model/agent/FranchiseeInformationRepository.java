/*
 * Fetches one franchisee record by its id through FranchiseeService, requesting the service from
 * the manager in each call and returning its Observable unchanged.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FranchiseeInformationBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class FranchiseeInformationRepository implements IModel {
    private IRepositoryManager mManager;

    public FranchiseeInformationRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * 查询加盟商信息
     * @param allianceBusinessId
     * @return
     */
    public Observable<BaseJson<FranchiseeInformationBean>> getOneAllianceBusiness(String allianceBusinessId) {
        return mManager.createRetrofitService(FranchiseeService.class).getOneAllianceBusiness(allianceBusinessId);
    }

    /**
     * Nothing to release, since the only field is the manager reference supplied by the
     * constructor.
     */
    @Override
    public void onDestroy() {
    }


}
