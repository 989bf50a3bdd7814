/*
 * Loads the home-page summary for four roles. Each method takes a userId and returns a
 * SupervisorHomeBean Observable, but calls a differently named endpoint on its own service
 * interface (supervisorHome, newRoleHome, otherRoleHome or regionalManagerHome), so the caller
 * must choose by role. The manager supplies each service per call, and the raw Observable goes
 * back with no scheduling or error handling added.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.supervision;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.NewRoleService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.OtherRoleService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.RegionalManagerService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.SupervisorService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SupervisorHomeBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SupervisionMainRepository implements IModel {
    private IRepositoryManager mManager;

    public SupervisionMainRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    //督导主页
    public Observable<BaseJson<SupervisorHomeBean>> supervisorHome(String userId) {
        // All four variants share one signature and bean type, so calling the wrong one still
        // compiles; the compiler cannot catch a role mismatch.
        return mManager.createRetrofitService(SupervisorService.class).supervisorHome(userId);
    }
    //新权益督导主页
    public Observable<BaseJson<SupervisorHomeBean>> newRoleHome(String userId){
        return mManager.createRetrofitService(NewRoleService.class).newRoleHome(userId);
    }
    //需求新增角色 督导主页
    public Observable<BaseJson<SupervisorHomeBean>> otherRoleHome(String userId){
        return mManager.createRetrofitService(OtherRoleService.class).otherRoleHome(userId);
    }
    //大区经理 督导主页
    public Observable<BaseJson<SupervisorHomeBean>> regionalManagerHome(String userId){
        return mManager.createRetrofitService(RegionalManagerService.class).regionalManagerHome(userId);
    }


    @Override
    public void onDestroy() {

    }
}
