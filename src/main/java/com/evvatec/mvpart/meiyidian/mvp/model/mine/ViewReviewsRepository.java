/*
 * Retrieves the evaluation for one order. It passes the order id to the order service and returns
 * the Observable of EvaluateBean as received.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EvaluateBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ViewReviewsRepository implements IModel {
    private IRepositoryManager mManager;

    public ViewReviewsRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * The order id is the only input and is not checked.
     */
    public Observable<BaseJson<EvaluateBean>> getEvaluate(String orderId) {
        return mManager.createRetrofitService(OrderService.class).getEvaluate(orderId);
    }

    @Override
    public void onDestroy() {
    }
}
