/*
 * Model behind a user's home page: it reads the page and deletes items through FindService, and
 * adds follows through MaterialService, with each call returning the service's Observable
 * directly.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.FindService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.MaterialService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FindUserBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class MyUserInfoActivityRepository implements IModel {
    private IRepositoryManager mManager;

    public MyUserInfoActivityRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * currentId and viewFlag pass through as given, and this layer does not check or default them.
     */
    public Observable<BaseJson<FindUserBean>> getUserHomePage(String currentId, String viewFlag){
        return mManager.createRetrofitService(FindService.class).getUserHomePage(currentId, viewFlag);
    }

    /**
     * Follow data arrives as a prebuilt request body, and the payload is typed Object, so callers
     * rely on the BaseJson wrapper rather than on a typed result.
     */
    public Observable<BaseJson<Object>> addFollow(RequestBody requestBody){
        return mManager.createRetrofitService(MaterialService.class).addFollow(requestBody);
    }

    public Observable<BaseJson<Object>> deleteItem(String itemId, String userId){
        return mManager.createRetrofitService(FindService.class).deleteItem(itemId, userId);
    }
}
