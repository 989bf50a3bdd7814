/*
 * Loads a filtered page of wallet records. Six caller-supplied strings, including the page number,
 * go unchanged to the user service's wallet screening call, and its Observable is returned for the
 * caller to subscribe to.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WalletBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ScreeningResultRepository implements IModel {
    private IRepositoryManager mManager;

    public ScreeningResultRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * All six parameters are strings, so the compiler cannot catch a swap. The order here must
     * match the service call exactly.
     */
    public Observable<BaseJson<WalletBean>> getWalletScreening(String pageNumber, String userId, String startTime, String endTime, String orderNumber, String type) {
        return mManager.createRetrofitService(UserService.class).getWalletScreening(pageNumber,userId,startTime,endTime,orderNumber,type);
    }

    @Override
    public void onDestroy() {
    }
}
