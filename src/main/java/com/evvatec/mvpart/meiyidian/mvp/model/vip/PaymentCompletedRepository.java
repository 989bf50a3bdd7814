/*
 * Model for the screen shown after payment. It fetches the platform service phone, and a profile
 * record (DatumBean) for a user id from one of three services: franchisee, agent or VIP. Each
 * method creates its Retrofit interface from the repository manager and returns a cold Observable.
 * The repository never chooses between the three profile lookups; the caller picks one.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.vip;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.AgentService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ProtocolService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.VIPService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.DatumBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ServiceMessageBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class PaymentCompletedRepository implements IModel {

    private IRepositoryManager mManager;

    public PaymentCompletedRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    /**
     * 获取平台服务电话
     */
    public Observable<BaseJson<ServiceMessageBean>> getServicePhone() {
        // The only call here that needs no user id.
        return mManager.createRetrofitService(ProtocolService.class)
                .getServicePhone();
    }

    /**
     * 加盟商信息
     */
    public Observable<BaseJson<DatumBean>> getAllianceBusinessDatum(String userId) {
        // The three profile methods share the DatumBean result type, so one subscriber can handle
        // whichever service answered.
        return mManager.createRetrofitService(FranchiseeService.class)
                .getAllianceBusinessDatum(userId);
    }

    /**
     * 代理信息
     */
    public Observable<BaseJson<DatumBean>> getAgentDatum(String userId) {
        return mManager.createRetrofitService(AgentService.class)
                .getAgentDatum(userId);
    }

    /**
     * 用户信息
     */
    public Observable<BaseJson<DatumBean>> getUserDatum(String userId) {
        return mManager.createRetrofitService(VIPService.class)
                .getUserDatum(userId);
    }

    /**
     * Nothing to release.
     */
    @Override
    public void onDestroy() {

    }
}
