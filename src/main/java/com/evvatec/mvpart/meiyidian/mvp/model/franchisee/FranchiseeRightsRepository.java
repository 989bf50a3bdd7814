/*
 * Supports the franchisee rights page: it loads the details of one rights item for a franchisee
 * from FranchiseeService, and it submits a membership order to OrderService to obtain payment
 * signing data. Both calls get their service from the injected IRepositoryManager and return its
 * Observable unchanged.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.franchisee;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BusinessEquityBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class FranchiseeRightsRepository implements IModel {
    private IRepositoryManager mManager;


    public FranchiseeRightsRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }


    /**
     * 获取权益详情
     * @param rightsInterestsId
     * @param allianceBusinessId
     * @return
     */
    public Observable<BaseJson<BusinessEquityBean>> getAllianceBusinessEquity(String rightsInterestsId, String allianceBusinessId) {
        return mManager.createRetrofitService(FranchiseeService.class).getAllianceBusinessEquity(rightsInterestsId, allianceBusinessId);
    }

    /**
     * 获取支付信息
     * @param body
     * @return
     */
    public Observable<BaseJson<SignBean>> memberOrderAdd(RequestBody body) {
        // The OkHttp RequestBody is built by the caller and forwarded untouched, so its content
        // type and encoding are set by the caller.
        return mManager.createRetrofitService(OrderService.class).memberOrderAdd(body);
    }


    @Override
    public void onDestroy() {

    }
}
