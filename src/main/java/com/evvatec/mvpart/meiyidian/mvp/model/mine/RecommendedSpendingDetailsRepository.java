/*
 * Model for spending details built on the six-argument form of UserService.getEarningsDetails,
 * returning an EarningsDetailsBean Observable like the other three earnings-detail models.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EarningsDetailsBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class RecommendedSpendingDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public RecommendedSpendingDetailsRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * recommendType is the sixth argument and goes last, and the other five keep the same order as
     * in the five-argument call.
     */
    public Observable<BaseJson<EarningsDetailsBean>> getEarningsDetails(String pageNumber, String startTime, String endTime, String userId, String type, String recommendType){
        return mManager.createRetrofitService(UserService.class).getEarningsDetails(pageNumber, startTime, endTime, userId, type, recommendType);
    }
}
