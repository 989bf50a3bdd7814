/*
 * Wraps the shop-evaluation request: the one query method builds a BusinessService through the
 * injected manager and returns its Observable unchanged, with no threading, caching or error
 * handling added here.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.nearby_store;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.BusinessService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ShopEvaluationBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ShopEvaluationRepository implements IModel {
    private IRepositoryManager mManager;

    public ShopEvaluationRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    /**
     * The strings go through in this order; since all three share a type, swapping page and the
     * business id would still compile.
     */
    public Observable<BaseJson<ShopEvaluationBean>>getShopEvaluation(String page, String allianceBusinessId, String token){
        return mManager.createRetrofitService(BusinessService.class).getShopEvaluation(page,allianceBusinessId,token);
    }

    @Override
    public void onDestroy() {

    }
}
