/*
 * Fetches the equity data shown to a supervisor or to a regional manager. Both methods take no
 * arguments, build their service through the injected manager and return an EquityBean Observable
 * unchanged, leaving the caller to pick the one for the role.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.supervision;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.RegionalManagerService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.SupervisorService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EquityBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SupervisoryInterestRepository implements IModel {
    private IRepositoryManager mManager;

    public SupervisoryInterestRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }
    //督导权益
    public Observable<BaseJson<EquityBean>>  getSupervisorEquity(){
        // No parameters are sent from this side, so the call carries no user id of its own.
        return  mManager.createRetrofitService(SupervisorService.class).getSupervisorEquity();
    }
    //大区经理权益
    public Observable<BaseJson<EquityBean>>  getRegionalManagerEquity(){
        return  mManager.createRetrofitService(RegionalManagerService.class).getRegionalManagerEquity();
    }

    @Override
    public void onDestroy() {

    }
}
