/*
 * Submits an evaluation through FranchiseeService, passing the caller-built request body unchanged
 * and returning the service's Observable. The Object result type means the response data is not
 * read here.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class EvaluationRepository implements IModel {
    private IRepositoryManager mManager;

    public EvaluationRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     *  添加对代理商、督导的评价
     * @param body
     * @return
     */
    public Observable<BaseJson<Object>> addEvaluationAgentSupervisor(RequestBody body) {
        return mManager.createRetrofitService(FranchiseeService.class).addEvaluationAgentSupervisor(body);
    }

    /**
     * Empty: holds no resources apart from the injected manager.
     */
    @Override
    public void onDestroy() {
    }


}
