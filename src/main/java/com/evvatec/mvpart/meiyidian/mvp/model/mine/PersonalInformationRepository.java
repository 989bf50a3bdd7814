/*
 * Model that loads one user's profile by id from UserService and hands back the Observable for the
 * caller to subscribe to.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class PersonalInformationRepository implements IModel {
    private IRepositoryManager mManager;


    public PersonalInformationRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The id goes through unchecked, so a null or empty id reaches the service call unchanged.
     */
    public Observable<BaseJson<UserBean>> getByUser(String userId){
        return mManager.createRetrofitService(UserService.class).getByUser(userId);
    }
}
