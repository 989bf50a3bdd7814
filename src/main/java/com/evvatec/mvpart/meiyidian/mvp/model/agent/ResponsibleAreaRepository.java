/*
 * Fetches the territory for an agent id by looking up the agent Retrofit service from the injected
 * repository manager and returning its Observable as is, so the result and any error reach whoever
 * subscribes.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.AgentService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TerritoryBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ResponsibleAreaRepository implements IModel {
    private IRepositoryManager mManager;
    public ResponsibleAreaRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    public Observable<BaseJson<TerritoryBean>> getTerritory(String agentId){
        AgentService agentService = mManager.createRetrofitService(AgentService.class);
        return agentService.getTerritory(agentId);
    }

    @Override
    public void onDestroy() {

    }
}
