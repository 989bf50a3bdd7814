/*
 * Sends two UserService requests through the repository manager, captcha and updatePassword, each
 * with a RequestBody the caller builds. Nothing links them here, so any required order between the
 * two is kept by the caller.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class ChangePasswordRepository implements IModel {

    private IRepositoryManager mManager;

    public ChangePasswordRepository(IRepositoryManager manager){
        this.mManager=manager;
    }


    public Observable<BaseJson<Object>> captcha(RequestBody requestBody){
        return mManager.createRetrofitService(UserService.class).captcha(requestBody);
    }

    public Observable<BaseJson<Object>> updatePassword(RequestBody requestBody){
        return mManager.createRetrofitService(UserService.class).updatePassword(requestBody);
    }

    @Override
    public void onDestroy() {

    }
}
