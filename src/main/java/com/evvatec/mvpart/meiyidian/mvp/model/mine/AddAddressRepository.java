/*
 * Wraps the UserService address calls used when creating or editing a shipping address: reading
 * one address by id, adding, updating and setting the default. Every method asks the repository
 * manager for the service and returns the call's Observable unchanged. Building the request, such
 * as filling each RequestBody, is left to the caller.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AddressBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class AddAddressRepository implements IModel {

    private IRepositoryManager mManager;

    public AddAddressRepository(IRepositoryManager manager){
        this.mManager=manager;
    }


    /**
     * This overload takes each address field as a separate string, including isDefault. The
     * RequestBody overload below sends a prebuilt body to a different UserService method instead.
     */
    public Observable<BaseJson<Object>> updateAddress(String id, String detailedAddress, String userId, String consignee, String consigneePhone, String city, String isDefault){
        return mManager.createRetrofitService(UserService.class).updateAddress(id,detailedAddress,userId,
                consignee,consigneePhone,city,isDefault);
    }

    public Observable<BaseJson<Object>> updateAddress(RequestBody requestBody){
        return mManager.createRetrofitService(UserService.class).updateAddress(requestBody);
    }
    public Observable<BaseJson<Object>> addAddress(RequestBody requestBody){
        return mManager.createRetrofitService(UserService.class).addAddress(requestBody);
    }
    public Observable<BaseJson<Object>> updateDefault(RequestBody requestBody){
        return mManager.createRetrofitService(UserService.class).updateDefault(requestBody);
    }
    public Observable<BaseJson<AddressBean>> getByShippingAddress(String id){
        return mManager.createRetrofitService(UserService.class).getByShippingAddress(id);
    }


    @Override
    public void onDestroy() {

    }
}
