/*
 * Model for membership data and the user's bank cards that uses VIPService and BankCardService
 * from the repository manager and returns each Observable without transforming it.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.BankCardService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.VIPService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MyVipBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class MyVIPRepository implements IModel {
    private IRepositoryManager mManager;

    public MyVIPRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Only the user id is sent, and the reply is typed as a list of MyVipBean inside BaseJson.
     */
    public Observable<BaseJson<List<MyVipBean>>> getMyVip (String userId){
        return mManager.createRetrofitService(VIPService.class).getMyVip(userId);
    }

    /**
     * This is the same call as MyPurseRepository.getBankCardList, so a change to BankCardService's
     * signature affects both models.
     */
    public Observable<BaseJson<List<BankCardBean>>> getBankCardList(RequestBody requestBody){
        return mManager.createRetrofitService(BankCardService.class).getBankCardList(requestBody);
    }
}
