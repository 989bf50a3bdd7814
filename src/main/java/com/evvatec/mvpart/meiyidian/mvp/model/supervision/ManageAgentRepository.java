/*
 * Loads the agent-director data for four user roles. Each method takes the same userId and returns
 * the same ManageAgentBean payload, but calls getManageAgent on a different service interface
 * (SupervisorService, NewRoleService, OtherRoleService or RegionalManagerService), so the caller
 * must pick the method that matches the current role; nothing here checks it.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.supervision;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.NewRoleService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.OtherRoleService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.RegionalManagerService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.SupervisorService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ManageAgentBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ManageAgentRepository implements IModel {
    /**
     * Set once through the constructor and never reassigned; every request builds its service
     * through it.
     */
    private IRepositoryManager mManager;

    public ManageAgentRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    //获取督导智慧 代理总监
    public Observable<BaseJson<ManageAgentBean>>getManageAgent(String userId){
        return  mManager.createRetrofitService(SupervisorService.class).getManageAgent(userId);
    }

    //新权益 获取督导智慧 代理总监
    public Observable<BaseJson<ManageAgentBean>>getManageAgentNewRole(String userId){
        return  mManager.createRetrofitService(NewRoleService.class).getManageAgent(userId);
    }
    //需求新增角色 获取督导智慧 代理总监
    public Observable<BaseJson<ManageAgentBean>>getManageAgentOtherRole(String userId){
        return  mManager.createRetrofitService(OtherRoleService.class).getManageAgent(userId);
    }
    //大区经理获取督导智慧 代理总监
    public Observable<BaseJson<ManageAgentBean>>getManageAgentRegionalManager(String userId){
        return  mManager.createRetrofitService(RegionalManagerService.class).getManageAgent(userId);
    }

    /**
     * Nothing to release: each request is handed back to the caller, and the manager is not
     * created here.
     */
    @Override
    public void onDestroy() {

    }
}
