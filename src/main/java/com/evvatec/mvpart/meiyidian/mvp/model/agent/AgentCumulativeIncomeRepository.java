/*
 * Routes three kinds of queries to a different service per role: cumulative earnings details,
 * managed agents and permission lists. The services are AgentService, SupervisorService,
 * NewRoleService, OtherRoleService and RegionalManagerService. Each method picks its service
 * class, obtains it from the repository manager and returns the Observable unchanged. The
 * non-agent earnings calls take a trailing agentId that the AgentService variant lacks, and all
 * paging and date values travel as strings. No state is kept besides the manager.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.AgentService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.NewRoleService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.OtherRoleService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.RegionalManagerService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.SupervisorService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ManageAgentBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalEarningsDetailsBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AgentCumulativeIncomeRepository implements IModel {
    private IRepositoryManager mManager;

    public AgentCumulativeIncomeRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * 代理商累计收益详情
     * @param pageNumber
     * @param agentId
     * @param startTime
     * @param endTime
     * @param type
     * @param earningsArea
     * @return
     */
    public Observable<BaseJson<TotalEarningsDetailsBean>> getTotalEarningsDetails(String pageNumber, String agentId, String startTime, String endTime, String type,
                                                                                  String earningsArea) {
        // Only the AgentService variant takes six arguments. Its id parameter is itself named
        // agentId, so there is no separate trailing agentId here.
        return mManager.createRetrofitService(AgentService.class).getTotalEarningsDetails(pageNumber, agentId, startTime, endTime, type,earningsArea);
    }

    /**
     * 督导累计收益详情
     * @param pageNumber
     * @param supervisorId
     * @param startTime
     * @param endTime
     * @param type
     * @param earningsArea
     * @param agentId
     * @return
     */
    public Observable<BaseJson<TotalEarningsDetailsBean>> getTotalEarningsDetailsSupervisor(String pageNumber, String supervisorId, String startTime, String endTime, String type
            ,String earningsArea,String agentId) {
        // Forwards the seven values to SupervisorService in declared order, with agentId placed
        // after earningsArea.
        return mManager.createRetrofitService(SupervisorService.class).getTotalEarningsDetails(pageNumber, supervisorId, startTime, endTime, type,earningsArea,agentId);
    }

    /**
     * 新角色累计收益详情
     * @param pageNumber
     * @param newRoleId
     * @param startTime
     * @param endTime
     * @param type
     * @param earningsArea
     * @param agentId
     * @return
     */
    public Observable<BaseJson<TotalEarningsDetailsBean>> getTotalEarningsDetailsNewRole(String pageNumber, String newRoleId, String startTime, String endTime, String type
            ,String earningsArea,String agentId) {
        // Same shape as the SupervisorService call but resolved against NewRoleService; the role
        // is chosen only by which service class is requested.
        return mManager.createRetrofitService(NewRoleService.class).getTotalEarningsDetails(pageNumber, newRoleId, startTime, endTime, type,earningsArea,agentId);
    }

    /**
     * 其他角色累计收益详情
     * @param pageNumber
     * @param otherRoleUserId
     * @param startTime
     * @param endTime
     * @param type
     * @param earningsArea
     * @param agentId
     * @return
     */
    public Observable<BaseJson<TotalEarningsDetailsBean>> getTotalEarningsDetailsotherRoleEarnings(String pageNumber, String otherRoleUserId, String startTime, String endTime, String type
            ,String earningsArea,String agentId) {
        // Uses OtherRoleService with otherRoleUserId in the id slot; all other arguments keep
        // their positions.
        return mManager.createRetrofitService(OtherRoleService.class).getTotalEarningsDetails(pageNumber, otherRoleUserId, startTime, endTime, type,earningsArea,agentId);
    }

    /**
     * 区域经理累计收益详情
     * @param pageNumber
     * @param regionalManagerId
     * @param startTime
     * @param endTime
     * @param type
     * @param earningsArea
     * @param agentId
     * @return
     */
    public Observable<BaseJson<TotalEarningsDetailsBean>> getTotalEarningsDetailsRegionalManager(String pageNumber, String regionalManagerId, String startTime, String endTime, String type
            ,String earningsArea,String agentId) {
        // RegionalManagerService counterpart. Nothing here checks which role an id belongs to, so
        // the caller must pair the method with the matching id.
        return mManager.createRetrofitService(RegionalManagerService.class).getTotalEarningsDetails(pageNumber, regionalManagerId, startTime, endTime, type,earningsArea,agentId);
    }

    /**
     * 督导管理的代理商
     * @param supervisorId
     * @return
     */
    public Observable<BaseJson<ManageAgentBean>> getManageAgent(String supervisorId) {
        // All four managed-agent lookups share the ManageAgentBean response type and differ only
        // in the service they resolve.
        return mManager.createRetrofitService(SupervisorService.class).getManageAgent(supervisorId);
    }

    /**
     * 新角色管理的代理商
     * @param supervisorId
     * @return
     */
    public Observable<BaseJson<ManageAgentBean>> getManageAgentNewRole(String supervisorId) {
        // Despite its parameter name, this id goes to NewRoleService.getManageAgent.
        return mManager.createRetrofitService(NewRoleService.class).getManageAgent(supervisorId);
    }

    /**
     * 其他角色管理的代理商
     * @param otherRoleUserId
     * @return
     */
    public Observable<BaseJson<ManageAgentBean>> getManageAgentRole(String otherRoleUserId) {
        // Resolves OtherRoleService; note the method is named getManageAgentRole, not
        // getManageAgentOtherRole.
        return mManager.createRetrofitService(OtherRoleService.class).getManageAgent(otherRoleUserId);
    }

    /**
     * 区域经理管理的代理商
     * @param regionalManagerId
     * @return
     */
    public Observable<BaseJson<ManageAgentBean>> getManageAgentRegionalManager(String regionalManagerId) {
        // RegionalManagerService lookup following the same single-id pattern.
        return mManager.createRetrofitService(RegionalManagerService.class).getManageAgent(regionalManagerId);
    }

    /**
     * 代理商权限
     * @param agentId
     * @return
     */
    public Observable<BaseJson<List<String>>> agentJurisdiction(String agentId) {
        // Each of the five permission methods returns a list of strings wrapped in BaseJson;
        // nothing here interprets the strings.
        return mManager.createRetrofitService(AgentService.class).agentJurisdiction(agentId);
    }

    /**
     * 督导
     * @param supervisorId
     * @return
     */
    public Observable<BaseJson<List<String>>> supervisorJurisdiction(String supervisorId) {
        // Permission list fetched from SupervisorService by supervisor id.
        return mManager.createRetrofitService(SupervisorService.class).supervisorJurisdiction(supervisorId);
    }

    /**
     * 新角色
     * @param newRoleId
     * @return
     */
    public Observable<BaseJson<List<String>>> newRoleJurisdiction(String newRoleId) {
        // Permission list fetched from NewRoleService by new-role id.
        return mManager.createRetrofitService(NewRoleService.class).newRoleJurisdiction(newRoleId);
    }

    /**
     * 其他角色
     * @param otherRoleUserId
     * @return
     */
    public Observable<BaseJson<List<String>>> otherRoleJurisdiction(String otherRoleUserId) {
        // Permission list fetched from OtherRoleService by other-role user id.
        return mManager.createRetrofitService(OtherRoleService.class).otherRoleJurisdiction(otherRoleUserId);
    }

    /**
     * 区域经理
     * @param regionalManagerId
     * @return
     */
    public Observable<BaseJson<List<String>>> regionalManagerJurisdiction(String regionalManagerId) {
        // Permission list fetched from RegionalManagerService by regional manager id.
        return mManager.createRetrofitService(RegionalManagerService.class).regionalManagerJurisdiction(regionalManagerId);
    }
    /**
     * Left empty; the repository owns no resources besides the injected manager.
     */
    @Override
    public void onDestroy() {
    }


}
