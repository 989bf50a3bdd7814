/*
 * Model for an agent's earnings details that forwards paging, a time range, the user id and a type
 * to UserService.getEarningsDetails and returns its Observable.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EarningsDetailsBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class RecommendedAgentDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public RecommendedAgentDetailsRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * This uses the five-argument form, while RecommendedSpendingDetailsRepository passes an extra
     * recommendType to a six-argument form of the same service method.
     */
    public Observable<BaseJson<EarningsDetailsBean>> getEarningsDetails(String pageNumber, String startTime, String endTime, String userId, String type){
        return mManager.createRetrofitService(UserService.class).getEarningsDetails(pageNumber, startTime, endTime, userId, type);
    }
}
