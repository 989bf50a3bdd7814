/*
 * Loads one equity definition and creates an order from a body built by the caller, using
 * RightsInterestsService and OrderService from the repository manager. Nothing links the two calls
 * here, so matching the shown equity to the submitted order is the caller's job.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.RightsInterestsService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EquityBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class FranchiseesSettledRepository implements IModel {
    private IRepositoryManager mManager;

    public FranchiseesSettledRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }


    /**
     * 获取加盟商权益
     *
     * @return
     */
    public Observable<BaseJson<EquityBean>> getOneEquity(String nId, String gardeId) {
        // Both ids are forwarded by position in the order nId, then gardeId.
        return mManager.createRetrofitService(RightsInterestsService.class).getOneEquity(nId, gardeId);
    }


    /**
     * 加盟商生成订单
     *
     * @return
     */
    public Observable<BaseJson<SignBean>> memberOrderAdd(RequestBody body) {
        // The response is typed SignBean rather than Object, so this call returns data the caller
        // must read.
        return mManager.createRetrofitService(OrderService.class).memberOrderAdd(body);
    }
}
