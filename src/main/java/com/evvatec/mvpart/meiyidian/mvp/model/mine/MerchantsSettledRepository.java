/*
 * Loads the full list of equity definitions through RightsInterestsService, obtained from the
 * repository manager.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.RightsInterestsService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EquityBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MerchantsSettledRepository implements IModel {
    private IRepositoryManager mManager;

    public MerchantsSettledRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }


    /**
     * 获取商家权益
     *
     * @return
     */
    public Observable<BaseJson<List<EquityBean>>> getEquity() {
        // Unlike FranchiseesSettledRepository.getOneEquity, it takes no ids and returns a list
        // rather than a single bean.
        return mManager.createRetrofitService(RightsInterestsService.class).getEquity();
    }
}
