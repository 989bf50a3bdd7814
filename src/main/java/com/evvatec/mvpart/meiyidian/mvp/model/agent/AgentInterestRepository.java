/*
 * Offers two requests: an equity lookup by agent and rights id through AgentService, and creating
 * a member order from a request body through OrderService. Both return the service Observable
 * without changes.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.AgentService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BusinessEquityBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class AgentInterestRepository implements IModel {
    private IRepositoryManager mManager;

    public AgentInterestRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * 根据代理商id、权益id查询相应的信息
     * @param rightsInterestsId
     * @param agentId
     * @return
     */
    public Observable<BaseJson<BusinessEquityBean>> getAgentEquity(String rightsInterestsId, String agentId) {
        // Argument order is swapped on the way through: agentId goes first and rightsInterestsId
        // second, unlike this method's own parameter order.
        return mManager.createRetrofitService(AgentService.class).getAgentEquity(agentId,rightsInterestsId);
    }

    /**
     * 添加会员订单
     * @param body
     * @return
     */
    public Observable<BaseJson<SignBean>> memberOrderAdd(RequestBody body) {
        // The response is a SignBean envelope; the body contents are built entirely by the caller.
        return mManager.createRetrofitService(OrderService.class).memberOrderAdd(body);
    }

    @Override
    public void onDestroy() {
    }


}
