/*
 * Fetches one page of subordinate franchisee information for a code through FranchiseeService,
 * using the service obtained from the injected IRepositoryManager on each call.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.franchisee;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SubordinateAllianceBusinessBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SubordinateFranchiseeRepository implements IModel {
    private IRepositoryManager mManager;


    public SubordinateFranchiseeRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }


    /**
     * 下级加盟商信息
     * @param pageNumber
     * @param code
     * @return
     */
    public Observable<BaseJson<SubordinateAllianceBusinessBean>> subordinateAllianceBusiness(String pageNumber, String code) {
        // Parameters are forwarded positionally with pageNumber first and code second, so swapping
        // them still compiles but queries the wrong page and code.
        return mManager.createRetrofitService(FranchiseeService.class).subordinateAllianceBusiness(pageNumber, code);
    }

    @Override
    public void onDestroy() {

    }
}
