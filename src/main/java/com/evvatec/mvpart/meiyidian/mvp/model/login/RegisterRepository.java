/*
 * Model for the registration screen, drawing on three services: sign-up through the login service,
 * captcha and user lookup through the user service, and the user agreement through the advertising
 * service; each stream is returned unchanged.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.login;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.LoginService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

/**
 * 文件名：RegisterRepository
 * 简单描述：注册界面用的仓库
 */
public class RegisterRepository implements IModel {
    private IRepositoryManager mManager;

    public RegisterRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    public Observable<BaseJson<List<String>>> sign(RequestBody requestBody) {
        return mManager.createRetrofitService(LoginService.class).sign(requestBody);
    }

    public Observable<BaseJson<Object>> captcha(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).captcha(requestBody);
    }

    /**
     * Passes an argument fixed in code, so callers cannot supply their own value;
     * SetPasswordRepository and UserAgreementRepository make the identical call.
     */
    public Observable<BaseJson<AnnouncementBean>> getUserAgreement() {
        return mManager.createRetrofitService(AdvertisingService.class).getUserAgreement("");
    }

    public Observable<BaseJson<UserBean>> getByUser(String user_id) {
        return mManager.createRetrofitService(UserService.class).getByUser(user_id);
    }

    /**
     * Holds nothing but the manager reference, so there is nothing to release here.
     */
    @Override
    public void onDestroy() {

    }
}
