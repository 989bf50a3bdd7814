/*
 * Loads home data for a user id by calling AgentService through the repository manager and handing
 * back its Observable unchanged.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.AgentService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AgentHomeBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AgentRepository implements IModel {
    private IRepositoryManager mManager;

    public AgentRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }


    /**
     * 获取代理商首页数据
     * @param userId
     * @return
     */
    public Observable<BaseJson<AgentHomeBean>> agentHome(String userId) {
        // The user id is passed straight through as a string with no checks for null or empty
        // values.
        return this.mManager.createRetrofitService(AgentService.class).agentHome(userId);
    }

    /**
     * No cleanup is needed since only the manager reference is held.
     */
    @Override
    public void onDestroy() {
    }
}
