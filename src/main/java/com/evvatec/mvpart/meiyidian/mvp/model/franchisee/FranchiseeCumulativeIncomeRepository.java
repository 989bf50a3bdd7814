/*
 * Supplies the franchisee income screens with three FranchiseeService requests: paged
 * total-earnings details, the caller's own franchisee list, and the agents tied to an invite code.
 * The only state is the IRepositoryManager passed in at construction. Each method obtains the
 * service from it at call time and hands back the resulting Observable without mapping or caching.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.franchisee;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.InviteAgentBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MyAllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalEarningsDetailsBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class FranchiseeCumulativeIncomeRepository implements IModel {
    private IRepositoryManager mManager;


    public FranchiseeCumulativeIncomeRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * 	总收益明细
     * @param pageNumber
     * @param allianceBusinessId
     * @param startTime
     * @param endTime
     * @param type
     * @param allianceBusinessEarningsId
     * @param agentId
     * @return
     */
    public Observable<BaseJson<TotalEarningsDetailsBean>> getTotalEarningsDetails(String pageNumber, String allianceBusinessId,
                                                                                  String startTime, String endTime, String type, String allianceBusinessEarningsId, String agentId) {
        // All seven strings are forwarded positionally in the declared order. Swapping two
        // adjacent arguments such as startTime and endTime still compiles but sends wrong values.
        return mManager.createRetrofitService(FranchiseeService.class).getTotalEarningsDetails(pageNumber, allianceBusinessId,
                startTime, endTime, type, allianceBusinessEarningsId, agentId);
    }

    /**
     * 	获取我的加盟商列表
     * @param allianceBusinessId
     * @param myCode
     * @param invitaCode
     * @return
     */
    public Observable<BaseJson<List<MyAllianceBusinessBean>>> getByMyAllianceBusiness(String allianceBusinessId, String myCode, String invitaCode) {
        // Returns a list wrapped in BaseJson rather than a single bean, unlike
        // getTotalEarningsDetails.
        return mManager.createRetrofitService(FranchiseeService.class).getByMyAllianceBusiness(allianceBusinessId, myCode, invitaCode);
    }

    /**
     * 根据加盟商邀请码来获取代理商列表
     * @param myCode
     * @return
     */
    public Observable<BaseJson<List<InviteAgentBean>>> getInviteAgent(String myCode) {
        return mManager.createRetrofitService(FranchiseeService.class).getInviteAgent(myCode);
    }


    @Override
    public void onDestroy() {

    }
}
