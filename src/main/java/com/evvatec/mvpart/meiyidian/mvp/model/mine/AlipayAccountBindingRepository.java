/*
 * Supports binding an Alipay account. captcha sends a RequestBody to UserService, and
 * bindingAliPay sends the user id, real name, account and SMS code to WithdrawService. The class
 * does not tie the two together: the caller supplies smsCode and decides when each request runs.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.WithdrawService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class AlipayAccountBindingRepository implements IModel {

    private IRepositoryManager mManager;

    public AlipayAccountBindingRepository(IRepositoryManager manager){
        this.mManager=manager;
    }


    public Observable<BaseJson<Object>> captcha(RequestBody requestBody){
        return mManager.createRetrofitService(UserService.class).captcha(requestBody);
    }

    public Observable<BaseJson<Object>> bindingAliPay(String userId,String realName,String account,String smsCode){
        return mManager.createRetrofitService(WithdrawService.class).bindingAliPay(userId,realName,account,smsCode);
    }

    @Override
    public void onDestroy() {

    }
}
