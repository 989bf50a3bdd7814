/*
 * Pairs a paged franchisee total-details query, filtered by user id and city, with the agent
 * permission-list query. Both go to AgentService and return its Observable unchanged.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.AgentService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalAllianceBusinessDetails;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class FranchiseesNumberRepository implements IModel {
    private IRepositoryManager mManager;

    public FranchiseesNumberRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * 查询加盟商总数详情
     * @param userId
     * @param pageNumber
     * @param city
     * @return
     */
    public Observable<BaseJson<TotalAllianceBusinessDetails>> getTotalAllianceBusinessDetails(String userId, String pageNumber, String city) {
        // Values pass through in the same order, userId, pageNumber, city, all as strings.
        return mManager.createRetrofitService(AgentService.class).getTotalAllianceBusinessDetails(userId,pageNumber,city);
    }

    /**
     * 加盟店数量权限
     * @param agentId
     * @return
     */
    public Observable<BaseJson<List<String>>> agentJurisdiction(String agentId) {
        // Issues the same AgentService.agentJurisdiction request that
        // AgentCumulativeIncomeRepository does.
        return mManager.createRetrofitService(AgentService.class).agentJurisdiction(agentId);
    }

    /**
     * Empty; only the manager reference is held.
     */
    @Override
    public void onDestroy() {
    }


}
