/*
 * Model for wallet data and bank cards that draws on two Retrofit service interfaces, UserService
 * and BankCardService, both created through the shared repository manager and returned as raw
 * Observables.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.BankCardService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WalletBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class MyPurseRepository implements IModel {
    private IRepositoryManager mManager;

    public MyPurseRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The page number travels as a string, as the service signature takes it, alongside the user
     * id.
     */
    public Observable<BaseJson<WalletBean>> getWallet(String pageNumber, String userId){
        return mManager.createRetrofitService(UserService.class).getWallet(pageNumber, userId);
    }
    /**
     * The request body is forwarded untouched, so the caller must already have built its content
     * and media type.
     */
    public Observable<BaseJson<List<BankCardBean>>> getBankCardList(RequestBody requestBody){
        return mManager.createRetrofitService(BankCardService.class).getBankCardList(requestBody);
    }
}
