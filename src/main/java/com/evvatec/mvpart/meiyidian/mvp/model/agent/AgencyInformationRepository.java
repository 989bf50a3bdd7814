/*
 * Fetches one agent's details by id through AgentService, returning the service's Observable
 * untouched for the caller to subscribe to.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.AgentService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AgentMessageBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AgencyInformationRepository implements IModel {
    private IRepositoryManager mManager;

    public AgencyInformationRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * 查询代理商信息
     * @param agentId
     * @return
     */
    public Observable<BaseJson<AgentMessageBean>> getOneAgent(String agentId) {
        return mManager.createRetrofitService(AgentService.class).getOneAgent(agentId);
    }



    /**
     * Empty because the class holds no resources apart from the manager it was given.
     */
    @Override
    public void onDestroy() {
    }


}
