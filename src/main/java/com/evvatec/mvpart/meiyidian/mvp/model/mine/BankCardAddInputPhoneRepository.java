/*
 * Forwards the steps for adding a bank card to BankCardService, obtained from the repository
 * manager on each call. The steps are card details by card number, the list of paying
 * organisations, identity authentication and signing. identifyauth and sign take RequestBody
 * payloads the caller builds, and both answer with a plain string inside BaseJson. The class keeps
 * no state between steps, so the caller sets any order between them.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.BankCardService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardMessageBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankMessageBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class BankCardAddInputPhoneRepository implements IModel {

    private IRepositoryManager mManager;

    public BankCardAddInputPhoneRepository(IRepositoryManager manager){
        this.mManager=manager;
    }


    public Observable<BaseJson<BankCardMessageBean>> getCardDetail(String cardNo){
        return mManager.createRetrofitService(BankCardService.class).getCardDetail(cardNo);
    }

    public Observable<BaseJson<String>> identifyauth(RequestBody requestBody){
        return mManager.createRetrofitService(BankCardService.class).identifyauth(requestBody);
    }

    public Observable<BaseJson<List<BankMessageBean>>> payorglist(){
        return mManager.createRetrofitService(BankCardService.class).payorglist();
    }
    public Observable<BaseJson<String>> sign(RequestBody requestBody){
        return mManager.createRetrofitService(BankCardService.class).sign(requestBody);
    }


    @Override
    public void onDestroy() {

    }
}
