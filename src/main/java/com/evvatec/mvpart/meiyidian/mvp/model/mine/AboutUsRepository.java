/*
 * Requests the customer service contact details from ProtocolService through the repository
 * manager. It returns them as an Observable of a BaseJson envelope holding a ServiceMessageBean
 * and keeps no other state.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ProtocolService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ServiceMessageBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AboutUsRepository implements IModel {

    private IRepositoryManager mManager;

    public AboutUsRepository(IRepositoryManager manager){
        this.mManager=manager;
    }


    public Observable<BaseJson<ServiceMessageBean>> getServicePhone(){
        return mManager.createRetrofitService(ProtocolService.class).getServicePhone();
    }


    @Override
    public void onDestroy() {

    }
}
