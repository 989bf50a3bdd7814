/*
 * Model for the forgot-password screen, exposing two user-service calls that each return the
 * service's response stream unchanged for the caller to subscribe to.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.login;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

/**
 * 文件名：ForgetRepository
 * 简单描述：忘记密码界面用的仓库
 */
public class ForgetRepository implements IModel {
    private IRepositoryManager mManager;

    public ForgetRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    public Observable<BaseJson<Object>> forgetPassword(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).forgetPassword(requestBody);
    }

    /**
     * Requests a captcha; RegisterRepository makes the same call, and both hand the request body
     * through without inspecting it.
     */
    public Observable<BaseJson<Object>> captcha(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).captcha(requestBody);
    }

    @Override
    public void onDestroy() {

    }
}
