/*
 * Model for topping up a balance: two PayService calls take prebuilt bodies and return different
 * payload types, SignBean for topUp and WXPayBean for wxTopUp, while getExplain reads an
 * AnnouncementBean by id from ProtocolService. All three return the Observable without
 * transforming it.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.PayService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ProtocolService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WXPayBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class RechargeRepository implements IModel {
    private IRepositoryManager mManager;

    public RechargeRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<SignBean>> topUp(RequestBody requestBody){
        return mManager.createRetrofitService(PayService.class).topUp(requestBody);
    }

    /**
     * This call takes the same input shape as topUp, and only the service method and the typed
     * payload differ, so callers must handle the bean type that matches the method they chose.
     */
    public Observable<BaseJson<WXPayBean>> wxTopUp(RequestBody requestBody){
        return mManager.createRetrofitService(PayService.class).wxTopUp(requestBody);
    }

    public Observable<BaseJson<AnnouncementBean>> getExplain(String explainId){
        return mManager.createRetrofitService(ProtocolService.class).getExplain(explainId);
    }

}
