/*
 * Requests a verification code and then changes the phone number, both through UserService. The
 * two calls share no state here, so the caller sequences them and builds both bodies.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class ModifyPhoneNumberRepository implements IModel {
    private IRepositoryManager mManager;

    public ModifyPhoneNumberRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }


    /**
     * 修改手机号获取验证码
     * */
    public Observable<BaseJson<Object>> captcha(RequestBody body) {
        // Returns an untyped payload, so success is reported only through the wrapper.
        return  mManager.createRetrofitService(UserService.class).captcha(body);
    }


    /**
     * 修改手机号
     * */
    public Observable<BaseJson<Object>> updatePhone(RequestBody body) {
        // Takes a body built by the caller, carrying whatever the service needs to change the
        // number.
        return  mManager.createRetrofitService(UserService.class).updatePhone(body);
    }
}
