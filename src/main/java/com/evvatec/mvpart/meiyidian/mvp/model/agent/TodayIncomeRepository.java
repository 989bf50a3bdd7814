/*
 * Fetches one page of a day's earnings details for six kinds of account: alliance business, agent,
 * supervisor, new role, other role and regional manager. Each method gets the matching Retrofit
 * service from the injected repository manager, passes the page first and the account id second,
 * and returns the service's Observable untouched. All six share one result type, so a caller can
 * choose the method by role and handle the data the same way.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.AgentService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.NewRoleService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.OtherRoleService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.RegionalManagerService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.SupervisorService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.DayEarningsDetailsBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class TodayIncomeRepository implements IModel {
    private IRepositoryManager mManager;
    public TodayIncomeRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

  //当日收益明细
    public Observable<BaseJson<DayEarningsDetailsBean>> getDayEarningsDetails(String currentPage,String allianceBusinessId){
        // The service is looked up on every call rather than stored in a field, so the manager
        // stays the only field the class holds.
        FranchiseeService franchiseeService=mManager.createRetrofitService(FranchiseeService.class);
        return franchiseeService.getDayEarningsDetails(currentPage,allianceBusinessId);
    }

    //当日代理收益明细
    public Observable<BaseJson<DayEarningsDetailsBean>> agentDayEarningsDetails( String currentPage,String agentId){
        AgentService agentService=mManager.createRetrofitService(AgentService.class);

        return agentService.agentDayEarningsDetails(currentPage,agentId);
    }


    //当日督导收益明细
    public Observable<BaseJson<DayEarningsDetailsBean>> SupervisorDayEarningsDetails( String currentPage,String supervisorId){
        SupervisorService supervisorService=mManager.createRetrofitService(SupervisorService.class);

        return supervisorService.SupervisorDayEarningsDetails(currentPage,supervisorId);
    }



    //新角色当日收益明细
    public Observable<BaseJson<DayEarningsDetailsBean>> NewRoleDayEarningsDetails(String  currentPage,String newRoleAgreementId){
        // The id passed here is a new-role agreement id, whereas the other-role method takes a
        // user id, so callers must supply the agreement's identifier.
        NewRoleService newRoleService=mManager.createRetrofitService(NewRoleService.class);

        return newRoleService.newRoleDayEarningsDetails(currentPage,newRoleAgreementId);
    }


    //其他角色当日收益明细
    public Observable<BaseJson<DayEarningsDetailsBean>> OtherRoleDayEarningsDetails(String currentPage,String otherRoleUserId){
       OtherRoleService otherRoleService=mManager.createRetrofitService(OtherRoleService.class);
        return otherRoleService.OtherRoleDayEarningsDetails(currentPage,otherRoleUserId);
    }


    //区域经理当日收益明细
    public Observable<BaseJson<DayEarningsDetailsBean>> RegionalManagerDayEarningsDetails( String  currentPage,String regionalManagerId){
        RegionalManagerService regionalManagerService=mManager.createRetrofitService(RegionalManagerService.class);
        return regionalManagerService.RegionalManagerDayEarningsDetails(currentPage,regionalManagerId);
    }


    @Override
    public void onDestroy() {

    }
}
