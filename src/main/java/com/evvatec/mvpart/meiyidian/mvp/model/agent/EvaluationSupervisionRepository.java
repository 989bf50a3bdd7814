/*
 * Queries a page of evaluations for an agent through AgentService and returns the Observable of
 * FranchiseeEvaluateDetailsBean unchanged.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.AgentService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FranchiseeEvaluateDetailsBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EvaluationSupervisionRepository implements IModel {
    private IRepositoryManager mManager;

    public EvaluationSupervisionRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     *  查询评价管理
     * @param pageNumber
     * @param agentId
     * @return
     */
    public Observable<BaseJson<FranchiseeEvaluateDetailsBean>> getEvaluate(String pageNumber, String agentId) {
        // Arguments are reordered for the service: agentId first, then pageNumber, the reverse of
        // this method's signature. The page number is sent as a string.
        return mManager.createRetrofitService(AgentService.class).getEvaluate(agentId,pageNumber);
    }

    @Override
    public void onDestroy() {
    }


}
