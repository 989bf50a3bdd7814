/*
 * Gives the agent evaluation screens their data through two network calls: a paged list of agent
 * evaluations from FranchiseeService and an explanation text from ProtocolService. Each method
 * asks the injected IRepositoryManager for the Retrofit service interface on every call and
 * returns that service's Observable unchanged, so error handling, threading and subscription are
 * left to the caller.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.franchisee;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ProtocolService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FranchiseeEvaluateDetailsBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EvaluationAgentRepository implements IModel {
    private IRepositoryManager mManager;


    public EvaluationAgentRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }


    /**
     * 代理商评价列表
     * @param pageNumber
     * @param allianceBusinessId
     * @return
     */
    public Observable<BaseJson<FranchiseeEvaluateDetailsBean>> getEvaluateDetails(String pageNumber, String allianceBusinessId) {
        return mManager.createRetrofitService(FranchiseeService.class).getEvaluateDetails(pageNumber, allianceBusinessId);
    }

    /**
     * 代理商评价协议说明
     * @param explainId
     * @return
     */
    public Observable<BaseJson<AnnouncementBean>> getExplain(String explainId) {
        return mManager.createRetrofitService(ProtocolService.class).getExplain(explainId);
    }

    /**
     * Nothing is held beyond the manager reference, so there is nothing to release here.
     */
    @Override
    public void onDestroy() {

    }
}
