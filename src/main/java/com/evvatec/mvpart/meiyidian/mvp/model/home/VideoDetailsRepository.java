/*
 * Loads one material and one FAQ entry, toggles collection and like entries, and records a
 * transmit for a material. Material lookups and transmits go to MaterialService; collection, like
 * and FAQ calls go to UserService. Both services come from the injected IRepositoryManager on each
 * call. Every method returns the service Observable unchanged, and the manager is the only shared
 * state.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.home;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.MaterialService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FaqBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class VideoDetailsRepository implements IModel {
    /**
     * Set by the constructor and used by all seven request methods.
     */
    private IRepositoryManager mManager;


    public VideoDetailsRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<MaterialBean>> loadByOneMaterial(String id, String userId) {
        // id and userId are forwarded together, so the service receives the viewer along with the
        // material.
        return mManager.createRetrofitService(MaterialService.class).loadByOneMaterial(id, userId);
    }

    public Observable<BaseJson<Object>> addMyCollect(RequestBody requestBody) {
        // Collect and like calls send a caller-built RequestBody untouched; the remove variants
        // follow the same pattern.
        return mManager.createRetrofitService(UserService.class).addMyCollect(requestBody);
    }

    public Observable<BaseJson<Object>> deleteCollect(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).deleteCollect(requestBody);
    }

    public Observable<BaseJson<Object>> addLike(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).addLike(requestBody);
    }

    public Observable<BaseJson<Object>> removeLike(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).removeLike(requestBody);
    }

    public Observable<BaseJson<FaqBean>> getOneFaq(String id) {
        // The FAQ lookup goes through UserService rather than MaterialService, even though it sits
        // next to material calls.
        return mManager.createRetrofitService(UserService.class).getOneFaq(id);
    }

    public Observable<BaseJson<Object>> addTransmit(String materialId) {

        // Unlike the RequestBody methods, this takes only a material id string and forwards it
        // directly.
        return mManager.createRetrofitService(MaterialService.class).addTransmit(materialId);
    }
}
