/*
 * Fetches the superior franchisee's information for a code through FranchiseeService and returns
 * the Observable without mapping. The IRepositoryManager from the constructor is the only state.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.franchisee;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SuperiorAllianceBusinessBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SuperiorFranchiseeRepository implements IModel {
    private IRepositoryManager mManager;


    public SuperiorFranchiseeRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * 上级加盟商信息
     * @param code
     * @return
     */
    public Observable<BaseJson<SuperiorAllianceBusinessBean>> getSuperiorAllianceBusiness(String code) {
        return mManager.createRetrofitService(FranchiseeService.class).getSuperiorAllianceBusiness(code);
    }

    /**
     * No subscriptions are held here, so disposing a subscription to the returned Observable is
     * left to whoever subscribes.
     */
    @Override
    public void onDestroy() {

    }
}
