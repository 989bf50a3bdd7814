/*
 * Submits feedback by passing a request body, built by the caller, to UserService obtained from
 * the repository manager.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class FeedbackRepository implements IModel {
    private IRepositoryManager mManager;

    public FeedbackRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    public Observable<BaseJson<Object>> userFeedback(RequestBody body){
        // The caller builds the whole RequestBody. The payload is typed Object, so no specific
        // data type comes back.
        return mManager.createRetrofitService(UserService.class).userFeedback(body);
    }
}
