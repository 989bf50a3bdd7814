/*
 * Model for submitting a product evaluation: multipleUpdate uploads files through UpLoadService
 * and gets back a list of strings, and addEvaluate posts a prebuilt body through OrderService.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UpLoadService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProductEvaluationRepository implements IModel {
    private IRepositoryManager mManager;

    public ProductEvaluationRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Every part in the list is handed to the service in one call, and the reply is typed as a
     * list of strings rather than a single value.
     */
    public Observable<BaseJson<List<String>>> multipleUpdate(List<MultipartBody.Part> file){
        return mManager.createRetrofitService(UpLoadService.class).multipleUpdate(file);
    }

    public Observable<BaseJson<Object>> addEvaluate(RequestBody jsonBody){
        return mManager.createRetrofitService(OrderService.class).addEvaluate(jsonBody);
    }
}
