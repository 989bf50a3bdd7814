/*
 * Fetches a user's withdrawal data from WithdrawService through the repository manager, returned
 * as an Observable of a BaseJson envelope holding a WithdrawBean. The manager is its only state.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.WithdrawService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WithdrawBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AlipayAccountRepository implements IModel {

    private IRepositoryManager mManager;

    public AlipayAccountRepository(IRepositoryManager manager){
        this.mManager=manager;
    }

    public Observable<BaseJson<WithdrawBean>> withdrawalData(String userId){
        return mManager.createRetrofitService(WithdrawService.class).withdrawalData(userId);
    }

    @Override
    public void onDestroy() {

    }
}
