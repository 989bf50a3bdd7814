/*
 * Supports withdrawals: loading a user's withdrawal data, submitting a withdrawal application,
 * fetching an explanation text by id and binding an openId to a user. Withdrawal calls use the
 * withdraw service and the explanation uses the protocol service, both created from the shared
 * manager. Each method returns the service Observable without changes.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ProtocolService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.WithdrawService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WithdrawBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.bindWxBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class WithdrawRepository implements IModel {
    private IRepositoryManager mManager;

    public WithdrawRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<BaseJson<WithdrawBean>> withdrawalData(String userId) {
        return mManager.createRetrofitService(WithdrawService.class).withdrawalData(userId);
    }

    /**
     * Seven strings go through in this exact order. Because the amount is a string, formatting and
     * range checks belong to the caller. The result is SignBean rather than a bare
     * acknowledgement.
     */
    public Observable<BaseJson<SignBean>> withdrawalApply(String userId, String type, String amount, String smallApp, String
            reUserName, String jsCode, String openId) {
        return mManager.createRetrofitService(WithdrawService.class).withdrawalApply(userId, type, amount, smallApp, reUserName,jsCode, openId);
    }

    /**
     * Served by the protocol service rather than the withdraw service.
     */
    public Observable<BaseJson<AnnouncementBean>> getExplain(String explainId) {
        return mManager.createRetrofitService(ProtocolService.class).getExplain(explainId);
    }

    /**
     * Returns bindWxBean, whose name is lowercase as it stands. Both ids are forwarded unchanged.
     */
    public Observable<BaseJson<bindWxBean>> bindWx(String userId, String openId) {
        return mManager.createRetrofitService(WithdrawService.class).bindWx(userId, openId);
    }

    @Override
    public void onDestroy() {
    }
}
