/*
 * Requests a filtered wallet listing by forwarding screening parameters to UserService, which it
 * gets from the repository manager at call time. It keeps only the manager reference.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WalletBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class DetailScreeningRepository implements IModel {
    private IRepositoryManager mManager;

    public DetailScreeningRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * 明细
     * */
    public Observable<BaseJson<WalletBean>> getWalletScreening(String pageNumber, String physicalStoreId, String orderStartTime, String orderEndTime, String orderNumber, String type) {
        // The six String filters are passed by position. Because they share one type, swapping two
        // of them compiles fine but sends each value under the wrong parameter.
        return  mManager.createRetrofitService(UserService.class).getWalletScreening(pageNumber,physicalStoreId,orderStartTime,orderEndTime,orderNumber,type);
    }
}
