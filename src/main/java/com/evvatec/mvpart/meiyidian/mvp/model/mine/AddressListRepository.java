/*
 * Backs the address list screen with UserService calls from the repository manager: loading a
 * user's shipping addresses, deleting one and changing the default. The methods share no state, so
 * after a delete or a default change the caller has to call loadByShippingAddress again to see the
 * new list.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AddressBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class AddressListRepository implements IModel {

    private IRepositoryManager mManager;

    public AddressListRepository(IRepositoryManager manager){
        this.mManager=manager;
    }


    public Observable<BaseJson<List<AddressBean>>> loadByShippingAddress(String id){
        return mManager.createRetrofitService(UserService.class).loadByShippingAddress(id);
    }
    /**
     * deleteAddress has two overloads, by id string or by prebuilt RequestBody, and each maps to
     * the matching UserService overload.
     */
    public Observable<BaseJson<Object>> deleteAddress(String id){
        return mManager.createRetrofitService(UserService.class).deleteAddress(id);
    }
    public Observable<BaseJson<Object>> deleteAddress(RequestBody requestBody){
        return mManager.createRetrofitService(UserService.class).deleteAddress(requestBody);
    }
    public Observable<BaseJson<Object>> updateDefault(RequestBody requestBody){
        return mManager.createRetrofitService(UserService.class).updateDefault(requestBody);
    }

    @Override
    public void onDestroy() {

    }
}
