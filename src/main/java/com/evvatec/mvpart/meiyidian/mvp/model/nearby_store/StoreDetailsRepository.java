/*
 * Backs a store-details screen with three network calls: loading one business through
 * BusinessService, and adding or removing a collect entry through UserService. Each method asks
 * the injected manager for its service interface on every call and returns that Observable as is,
 * so scheduling, subscription and error handling stay with the caller.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.nearby_store;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.BusinessService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BusinessData;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class StoreDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public StoreDetailsRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }
    public Observable<BaseJson<BusinessData>>oneAllianceBusiness(String id,String token){
        // The second argument is fixed at "1" here, so callers supply only the id and the token.
        return mManager.createRetrofitService(BusinessService.class).oneAllianceBusiness(id,"1",token);
    }

    /**
     * The request body goes through untouched; building its content is up to the caller.
     */
    public Observable<BaseJson<Object>> addMyCollect(RequestBody requestBody){
        return mManager.createRetrofitService(UserService.class).addMyCollect(requestBody);
    }
    public Observable<BaseJson<Object>> deleteCollect (RequestBody requestBody){
        return mManager.createRetrofitService(UserService.class).deleteCollect(requestBody);
    }

    @Override
    public void onDestroy() {

    }
}
