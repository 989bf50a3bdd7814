/*
 * Model for the set-password screen: it binds an account through the login service, looks up the
 * user through the user service, and fetches the user agreement through the advertising service,
 * each time asking the manager for the service and returning its stream unchanged.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.login;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.LoginService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OtherLoginBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

/**
 * 文件名：SetPasswordRepository
 * 简单描述：设置密码界面使用的仓库
 */
public class SetPasswordRepository implements IModel {
    private IRepositoryManager mManager;

    public SetPasswordRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Same call as BindingPhoneRepository.bind, typed with OtherLoginBean; the request body is
     * passed through without inspection.
     */
    public Observable<BaseJson<OtherLoginBean>> bind(RequestBody requestBody) {
        return mManager.createRetrofitService(LoginService.class).bind(requestBody);
    }

    /**
     * user_id reaches the service exactly as given.
     */
    public Observable<BaseJson<UserBean>> getByUser(String user_id) {
        return mManager.createRetrofitService(UserService.class).getByUser(user_id);
    }

    /**
     * The argument is fixed in code rather than taken from the caller.
     */
    public Observable<BaseJson<AnnouncementBean>> getUserAgreement() {
        return mManager.createRetrofitService(AdvertisingService.class).getUserAgreement("");
    }

    @Override
    public void onDestroy() {

    }
}
