/*
 * Model for binding a phone number: each method asks the repository manager for a login or user
 * service and returns that service's response stream as is, with no caching or transformation, so
 * the caller decides when requests run and on which thread.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.login;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.LoginService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OtherLoginBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

/**
 * 文件名：BindingPhoneRepository
 * 简单描述：绑定手机号使用的仓库
 */
public class BindingPhoneRepository implements IModel {
    private IRepositoryManager mManager;

    public BindingPhoneRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    public Observable<BaseJson<String>> binding(RequestBody requestBody) {
        return mManager.createRetrofitService(LoginService.class).binding(requestBody);
    }

    public Observable<BaseJson<Object>> verifyYzm(RequestBody requestBody) {
        return mManager.createRetrofitService(LoginService.class).verifyYzm(requestBody);
    }

    public Observable<BaseJson<OtherLoginBean>> bind(RequestBody requestBody) {
        return mManager.createRetrofitService(LoginService.class).bind(requestBody);
    }

    /**
     * Looks up a user through the user service rather than the login service; user_id is forwarded
     * unchecked, so null or empty values reach the service exactly as given.
     */
    public Observable<BaseJson<UserBean>> getByUser(String user_id) {
        return mManager.createRetrofitService(UserService.class).getByUser(user_id);
    }

    @Override
    public void onDestroy() {

    }
}
