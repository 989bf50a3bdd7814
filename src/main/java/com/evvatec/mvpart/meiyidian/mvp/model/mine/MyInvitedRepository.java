/*
 * Model layer that fetches invitation data by handing an invitation code and identity type to
 * UserService and returning the resulting Observable without mapping it.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MyInviteBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyInvitedRepository implements IModel {
    private IRepositoryManager mManager;

    public MyInvitedRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    /**
     * Nothing is released here because the only state is the injected manager reference.
     */
    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<MyInviteBean>> getMyInvite(String invitaCode, String identityType) {
        return mManager.createRetrofitService(UserService.class).getMyInvite(invitaCode, identityType);
    }
}
