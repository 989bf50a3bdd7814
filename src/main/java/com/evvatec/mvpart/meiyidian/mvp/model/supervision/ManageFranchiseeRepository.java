/*
 * Gathers franchisee-management data for four roles: supervisor, new-role, other-role and regional
 * manager. It offers three queries, alliance-business details, agent-director data and the
 * jurisdiction list, each in one variant per role, and the variants differ only in which service
 * interface they ask the injected manager for. Results come back as the service's Observable
 * unchanged, so the caller picks the variant for its role and handles threading and errors.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.supervision;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.NewRoleService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.OtherRoleService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.RegionalManagerService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.SupervisorService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ManageAgentBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalAllianceBusinessDetails;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ManageFranchiseeRepository implements IModel {
    private IRepositoryManager mManager;

    public ManageFranchiseeRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    /**
     * Four strings pass through by position; the first is the viewer's id whatever its parameter
     * name, and since city, number and numberRow share a type, swapping them still compiles.
     */
    public Observable<BaseJson<TotalAllianceBusinessDetails>>  getTotalAllianceBusinessDetails(String superviseId,String city,String number,String numberRow){
        return  mManager.createRetrofitService(SupervisorService.class).getTotalAllianceBusinessDetails(superviseId,city,number,numberRow);
    }
    //新权益 获取盟商详情
    public Observable<BaseJson<TotalAllianceBusinessDetails>>  getTotalAllianceBusinessDetailsNewRole(String superviseId,String city,String number,String numberRow){
        return  mManager.createRetrofitService(NewRoleService.class).getTotalAllianceBusinessDetails(superviseId,city,number,numberRow);
    }
    //需求新增角色 获取盟商详情
    public Observable<BaseJson<TotalAllianceBusinessDetails>>  getTotalAllianceBusinessDetailsOtherRole(String otheruserId,String city,String number,String numberRow){
        // Here the first argument is named otheruserId, yet it fills the same slot as superviseId
        // in the other variants.
        return  mManager.createRetrofitService(OtherRoleService.class).getTotalAllianceBusinessDetails(otheruserId,city,number,numberRow);
    }
    //大区经理 获取盟商详情
    public Observable<BaseJson<TotalAllianceBusinessDetails>>  getTotalAllianceBusinessDetailsRegionalManager(String userId,String city,String number,String numberRow){
        return  mManager.createRetrofitService(RegionalManagerService.class).getTotalAllianceBusinessDetails(userId,city,number,numberRow);
    }


    //代理总监获取盟商详情
    public Observable<BaseJson<ManageAgentBean>>  getManageAgent(String userId){
        // These four repeat ManageAgentRepository's calls, hitting getManageAgent on the matching
        // role service with the same userId.
        return  mManager.createRetrofitService(SupervisorService.class).getManageAgent(userId);
    }
    //新权益 获取盟商详情 代理总监
    public Observable<BaseJson<ManageAgentBean>>  getManageAgentNewRole(String userId){
        return  mManager.createRetrofitService(NewRoleService.class).getManageAgent(userId);
    }
    //需求新增角色 获取盟商详情 代理总监
    public Observable<BaseJson<ManageAgentBean>>  getManageAgentOtherRole(String userId){
        return  mManager.createRetrofitService(OtherRoleService.class).getManageAgent(userId);
    }
    //大区经理 获取盟商详情 代理总监
    public Observable<BaseJson<ManageAgentBean>>  getManageAgentRegionalManager(String userId){
        return  mManager.createRetrofitService(RegionalManagerService.class).getManageAgent(userId);
    }



    /**
     * Supervisor variant of the jurisdiction query; like the other three it yields a list of
     * strings.
     */
    public Observable<BaseJson<List<String>>>supervisorJurisdiction(String userId){
        return mManager.createRetrofitService(SupervisorService.class).supervisorJurisdiction(userId);
    }
    //新权益 获取管辖范围督导
    public Observable<BaseJson<List<String>>>newRoleJurisdiction(String userId){
        return mManager.createRetrofitService(NewRoleService.class).newRoleJurisdiction(userId);
    }
    //需求新增角色 获取管辖范围督导
    public Observable<BaseJson<List<String>>>supervisorJurisdictionOtherRole(String userId){
        // The method name says supervisor, but the call goes to
        // OtherRoleService.otherRoleJurisdiction.
        return mManager.createRetrofitService(OtherRoleService.class).otherRoleJurisdiction(userId);
    }
    //大区经理 获取管辖范围督导
    public Observable<BaseJson<List<String>>>regionalManagerJurisdiction(String userId){
        return mManager.createRetrofitService(RegionalManagerService.class).regionalManagerJurisdiction(userId);
    }



    /**
     * Empty: no subscriptions or resources are held here, only the injected manager.
     */
    @Override
    public void onDestroy() {

    }
}
