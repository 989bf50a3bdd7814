/*
 * Fetches the detail record of a single transaction. Six methods each take the same
 * userConsumptionId and call a different user-service endpoint, one per transaction kind: product,
 * VIP, complaint, award, withdrawal and top-up. All return TradingParticularsBean. Nothing here
 * inspects the id, so the caller must choose the method that matches the record's kind.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TradingParticularsBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class TransactionDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public TransactionDetailsRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * The five methods below share this exact shape. Only the service endpoint differs.
     */
    public Observable<BaseJson<TradingParticularsBean>> productTradingParticulars(String userConsumptionId) {
        return mManager.createRetrofitService(UserService.class).productTradingParticulars(userConsumptionId);
    }
    public Observable<BaseJson<TradingParticularsBean>> vipTradingParticulars(String userConsumptionId) {
        return mManager.createRetrofitService(UserService.class).vipTradingParticulars(userConsumptionId);
    }
    /**
     * Same id type and result as the other kinds; only the endpoint differs.
     */
    public Observable<BaseJson<TradingParticularsBean>> complaintTradingParticulars(String userConsumptionId) {
        return mManager.createRetrofitService(UserService.class).complaintTradingParticulars(userConsumptionId);
    }
    public Observable<BaseJson<TradingParticularsBean>> awardTradingParticulars(String userConsumptionId) {
        return mManager.createRetrofitService(UserService.class).awardTradingParticulars(userConsumptionId);
    }

    /**
     * A withdrawal record must be read through this method. Nothing redirects a mismatched id to
     * the right endpoint.
     */
    public Observable<BaseJson<TradingParticularsBean>> withdrawalTradingParticulars(String userConsumptionId) {
        return mManager.createRetrofitService(UserService.class).withdrawalTradingParticulars(userConsumptionId);
    }

    /**
     * The last of the six kinds, with the same pass-through shape.
     */
    public Observable<BaseJson<TradingParticularsBean>> topUpTradingParticulars(String userConsumptionId) {
        return mManager.createRetrofitService(UserService.class).topUpTradingParticulars(userConsumptionId);
    }

    @Override
    public void onDestroy() {
    }
}
