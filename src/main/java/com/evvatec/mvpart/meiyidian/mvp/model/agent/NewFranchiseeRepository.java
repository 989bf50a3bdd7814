/*
 * Fetches one page of a day's alliance-business details for five kinds of user, each through its
 * own Retrofit service interface obtained from the injected repository manager. Every method takes
 * a page and a user id as strings, looks up the service on each call, and returns the service's
 * Observable untouched. Threading, error handling and subscription are left to the caller. The
 * manager reference set in the constructor is the only state the methods share.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.AgentService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.NewRoleService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.OtherRoleService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.RegionalManagerService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.SupervisorService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.NewFranchiseeBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class NewFranchiseeRepository implements IModel {
    private IRepositoryManager mManager;
    /**
     * The manager must be non-null before any fetch method runs, since each one dereferences it
     * without a check.
     */
    public NewFranchiseeRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }


    /**
     * Both arguments are strings and are forwarded without parsing or validation, so a page such
     * as "1" reaches the service exactly as given.
     */
    public Observable<BaseJson <NewFranchiseeBean>> getDayAllianceBusinessDetails(String currentPage, String agentId){
        AgentService agentService = mManager.createRetrofitService(AgentService.class);
        return agentService.getDayAllianceBusinessDetails(agentId,currentPage);
    }

    public Observable<BaseJson <NewFranchiseeBean>> getSupervisorDayAllianceBusinessDetails(String currentPage, String supervisorId){
        SupervisorService supervisorService = mManager.createRetrofitService(SupervisorService.class);

        return supervisorService.getDayAllianceBusinessDetails(supervisorId,currentPage);
    }


    public Observable<BaseJson <NewFranchiseeBean>> getNewRoleDayAllianceBusinessDetails(String currentPage, String newRoleId){
      NewRoleService newRoleService = mManager.createRetrofitService(NewRoleService.class);

        return newRoleService.getDayAllianceBusinessDetails(newRoleId,currentPage);
    }

    public Observable<BaseJson <NewFranchiseeBean>> getOtherRoleDayAllianceBusinessDetails(String currentPage, String otherRoleUserId){
        OtherRoleService otherRoleService = mManager.createRetrofitService(OtherRoleService.class);

        return otherRoleService.getDayAllianceBusinessDetails(otherRoleUserId,currentPage);
    }


    public Observable<BaseJson <NewFranchiseeBean>> getRegionalManagerDayAllianceBusinessDetails(String currentPage,String regionalManagerId){
        RegionalManagerService regionalManagerService = mManager.createRetrofitService(RegionalManagerService.class);

        return regionalManagerService.getDayAllianceBusinessDetails(currentPage,regionalManagerId);
    }


    /**
     * Does nothing, as the class keeps no state beyond the manager reference.
     */
    @Override
    public void onDestroy() {

    }
}
