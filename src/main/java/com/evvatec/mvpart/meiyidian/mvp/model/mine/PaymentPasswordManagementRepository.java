/*
 * Model that forwards two prebuilt request bodies, one to PayService.verifyYzm and one to
 * UserService.captcha, and returns each Observable unchanged. The two calls sit together here even
 * though they belong to different service interfaces.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.PayService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class PaymentPasswordManagementRepository implements IModel {
    private IRepositoryManager mManager;

    public PaymentPasswordManagementRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The payload is typed Object, so callers get only the BaseJson wrapper and no typed result.
     */
    public Observable<BaseJson<Object>> verifyYzm(RequestBody requestBody){
        return mManager.createRetrofitService(PayService.class).verifyYzm(requestBody);
    }

    public Observable<BaseJson<Object>> captcha(RequestBody requestBody){
        return mManager.createRetrofitService(UserService.class).captcha(requestBody);
    }
}
