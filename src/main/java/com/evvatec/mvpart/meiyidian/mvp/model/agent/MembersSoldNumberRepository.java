/*
 * Reads member card sales for a franchisee from FranchiseeService. One call gives a list of
 * per-card counts by franchisee id; the other gives a paged detail list narrowed by vipId. Each
 * returns the service Observable as is.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipNumberBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipNumberDetailsBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MembersSoldNumberRepository implements IModel {
    private IRepositoryManager mManager;

    public MembersSoldNumberRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * 卖出会员卡数
     * @param allianceBusinessId
     * @return
     */
    public Observable<BaseJson<List<VipNumberBean>>> getOneVipNumber(String allianceBusinessId) {
        return mManager.createRetrofitService(FranchiseeService.class).getOneVipNumber(allianceBusinessId);
    }

    /**
     * 卖出会员卡数详情
     * @param pageNumber
     * @param allianceBusinessId
     * @param vipId
     * @return
     */
    public Observable<BaseJson<List<VipNumberDetailsBean>>> getVipNumberDetails(String pageNumber, String allianceBusinessId, String vipId) {
        // Forwards pageNumber, allianceBusinessId and vipId unchanged and in the same order, all
        // as strings.
        return mManager.createRetrofitService(FranchiseeService.class).getVipNumberDetails(pageNumber,allianceBusinessId,vipId);
    }

    /**
     * Empty, as only the manager reference is held.
     */
    @Override
    public void onDestroy() {
    }


}
