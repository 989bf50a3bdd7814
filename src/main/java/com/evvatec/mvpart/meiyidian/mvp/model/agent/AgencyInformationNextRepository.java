/*
 * Groups update and upload requests. Each method asks the repository manager for a service
 * interface and returns that service's Observable as is, so callers choose threads, subscribe and
 * handle errors. The class keeps no state beyond the manager.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.AgentService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.SupplierService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UpLoadService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AgencyInformationNextRepository implements IModel {
    private IRepositoryManager mManager;

    public AgencyInformationNextRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }



    /**
     * 修改加盟商信息
     * @param body
     * @return
     */
    public Observable<BaseJson<Object>> updateAllianceBusiness(RequestBody body) {
        return mManager.createRetrofitService(FranchiseeService.class).updateAllianceBusiness(body);
    }

    /**
     * 代理商信息修改
     * @param body
     * @return
     */
    public Observable<BaseJson<Object>> updateAgent(RequestBody body) {
        return mManager.createRetrofitService(AgentService.class).updateAgent(body);
    }

    /**
     * Sends the given multipart parts in one call and expects a single string inside the response
     * envelope.
     */
    public Observable<BaseJson<String>> ue_upload(List<MultipartBody.Part> parts) {
        return mManager.createRetrofitService(UpLoadService.class).ue_upload(parts);
    }


    /**
     * Same upload service as ue_upload, but the response carries a list of strings instead of one.
     */
    public Observable<BaseJson<List<String>>> multipleUpdate(List<MultipartBody.Part> parts){
        return  mManager.createRetrofitService(UpLoadService.class).multipleUpdate(parts);
    }
    /**
     * 修改供应商信息
     * @param body
     * @return
     */
    public Observable<BaseJson<Object>> updateSupplier(RequestBody body) {
        return mManager.createRetrofitService(SupplierService.class).updateSupplier(body);
    }

    /**
     * Nothing to release; only the manager reference is held.
     */
    @Override
    public void onDestroy() {
    }


}
