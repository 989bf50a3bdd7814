/*
 * Model for the login screen: password login and third-party login go through the login service,
 * the user lookup goes through the user service, and each method hands back the service's stream
 * without subscribing to it or changing it.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.login;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.LoginService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OtherLoginBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

/**
 * 文件名：LoginRepository
 * 简单描述：登录界面使用的仓库
 */
public class LoginRepository implements IModel {
    /**
     * Set once in the constructor; a null manager is not rejected and would make the first request
     * throw NullPointerException.
     */
    private IRepositoryManager mManager;

    public LoginRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    public Observable<BaseJson<List<String>>> login(RequestBody requestBody) {
        return mManager.createRetrofitService(LoginService.class).login(requestBody);
    }

    /**
     * uuid and type are forwarded as given, with no check for null or empty values.
     */
    public Observable<BaseJson<OtherLoginBean>> otherLogin(String uuid, String type) {
        return mManager.createRetrofitService(LoginService.class).otherLogin(uuid, type);
    }

    public Observable<BaseJson<UserBean>> getByUser(String user_id) {
        return mManager.createRetrofitService(UserService.class).getByUser(user_id);
    }

    @Override
    public void onDestroy() {

    }
}
