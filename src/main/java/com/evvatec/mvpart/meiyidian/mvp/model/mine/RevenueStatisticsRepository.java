/*
 * Fetches invite earnings for one user over a time range. The three string arguments go unchanged
 * to the user service made by the injected repository manager, and that service's Observable is
 * returned untouched.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.InviteEarningsBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class RevenueStatisticsRepository implements IModel {
    /**
     * This is the only state. It is set once in the constructor and asked for a service instance
     * on every call.
     */
    private IRepositoryManager mManager;

    public RevenueStatisticsRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * Nothing is checked here, so null or badly formatted times reach the service as given.
     */
    public Observable<BaseJson<InviteEarningsBean>> getInviteEarnings(String userId, String startTime, String endTime) {
        return mManager.createRetrofitService(UserService.class).getInviteEarnings(userId, startTime, endTime);
    }

    @Override
    public void onDestroy() {
    }
}
