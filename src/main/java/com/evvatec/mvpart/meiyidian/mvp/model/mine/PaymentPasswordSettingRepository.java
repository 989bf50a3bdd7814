/*
 * Model with a single request that forwards a prebuilt body to PayService.addPayPwd and returns
 * the Observable.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.PayService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class PaymentPasswordSettingRepository implements IModel {
    private IRepositoryManager mManager;

    public PaymentPasswordSettingRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The body is passed through as it is, so its content and encoding are the caller's job, and
     * the reply carries no typed payload.
     */
    public Observable<BaseJson<Object>> addPayPwd(RequestBody requestBody){
        return mManager.createRetrofitService(PayService.class).addPayPwd(requestBody);
    }
}
