/*
 * Loads paged evaluation details for agent, supervisor, new-role and regional-manager users, and
 * an explanation text by id from the protocol service. Each method looks up the matching Retrofit
 * service from the injected repository manager and returns its Observable unchanged, so callers
 * subscribe and handle errors themselves. The four evaluation methods share one result type, so a
 * caller can pick the method by role and process every result the same way.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.AgentService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.NewRoleService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ProtocolService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.RegionalManagerService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.SupervisorService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EvaluateDetailsBena;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ReceivedEvaluationRepository implements IModel {
    private IRepositoryManager mManager;
    public ReceivedEvaluationRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    /**
     * The id and page strings are forwarded without checks, so an empty or null value goes into
     * the service call as is.
     */
    public Observable<BaseJson<EvaluateDetailsBena>> getEvaluateDetails(String agentId, String currentPage){
        AgentService agentService = mManager.createRetrofitService(AgentService.class);
        return agentService.getEvaluateDetails(agentId,currentPage);
    }

    public Observable<BaseJson<EvaluateDetailsBena>> getEvaluateDetailsSupervisor(String supervisorId, String currentPage){
        SupervisorService supervisorService = mManager.createRetrofitService(SupervisorService.class);
        return supervisorService.getEvaluateDetails(currentPage,supervisorId);
    }


    public Observable<BaseJson<EvaluateDetailsBena>> getEvaluateDetailsNewRole(String newRoleId, String currentPage){
        NewRoleService newRoleService = mManager.createRetrofitService(NewRoleService.class);
        return newRoleService.getEvaluateDetails(currentPage,newRoleId);
    }


    public Observable<BaseJson<EvaluateDetailsBena>> getEvaluateDetailsRegionalManager(String regionalManagerId, String currentPage){
        RegionalManagerService regionalManagerService = mManager.createRetrofitService(RegionalManagerService.class);
        return regionalManagerService.getEvaluateDetails(currentPage,regionalManagerId);
    }

    /**
     * Unlike the other methods this one is not paged and yields an announcement-typed result; it
     * is the only call here that goes to the protocol service.
     */
    public Observable<BaseJson<AnnouncementBean>> getExplain(String explainId) {
        ProtocolService protocolService = mManager.createRetrofitService(ProtocolService.class);
        return protocolService.getExplain(explainId);
    }


    @Override
    public void onDestroy() {

    }
}
