/*
 * Supplies the profile screen with two independent requests, each on a service the shared
 * repository manager creates: the user record from UserService and the message count from
 * MessageService. Neither call depends on the other. The message count request is the same one
 * HomeRepository and NearbyStoreRepository make.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.main;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.MessageService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessageNumBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MineRepository implements IModel {

    private IRepositoryManager mManager;

    public MineRepository(IRepositoryManager manager){
        this.mManager=manager;
    }


    public Observable<BaseJson<UserBean>> getByUser(String id){
        return mManager.createRetrofitService(UserService.class).getByUser(id);
    }

    public Observable<BaseJson<MessageNumBean>> messageNum(String id){
        return mManager.createRetrofitService(MessageService.class).messageNum(id);
    }

    @Override
    public void onDestroy() {

    }
}
