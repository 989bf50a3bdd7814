/*
 * Model for franchisee earnings details that makes the same five-argument
 * UserService.getEarningsDetails call as the agent and registered-user models. The class adds
 * nothing of its own, so any difference in results comes from the arguments the caller passes.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EarningsDetailsBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class RecommendedFranchiseeDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public RecommendedFranchiseeDetailsRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Start and end time travel as strings, with no parsing or range check here.
     */
    public Observable<BaseJson<EarningsDetailsBean>> getEarningsDetails(String pageNumber, String startTime, String endTime, String userId, String type){
        return mManager.createRetrofitService(UserService.class).getEarningsDetails(pageNumber, startTime, endTime, userId, type);
    }
}
