/*
 * Serves the bank card list screen through BankCardService from the repository manager. It loads
 * the user's cards with a RequestBody the caller builds, the list of paying organisations and the
 * signCancel request. payorglist makes the same call as in BankCardAddInputPhoneRepository.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.BankCardService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankMessageBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class BankCardRepository implements IModel {

    private IRepositoryManager mManager;

    public BankCardRepository(IRepositoryManager manager){
        this.mManager=manager;
    }

    public Observable<BaseJson<List<BankCardBean>>> getBankCardList(RequestBody requestBody){
        return mManager.createRetrofitService(BankCardService.class).getBankCardList(requestBody);
    }
    public Observable<BaseJson<List<BankMessageBean>>> payorglist(){
        return mManager.createRetrofitService(BankCardService.class).payorglist();
    }
    /**
     * The server's answer comes back as a string inside BaseJson, and interpreting it is left to
     * the caller.
     */
    public Observable<BaseJson<String>> signCancel(RequestBody requestBody){
        return mManager.createRetrofitService(BankCardService.class).signCancel(requestBody);
    }

    @Override
    public void onDestroy() {

    }
}
