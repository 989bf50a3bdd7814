/*
 * Supplies help-center data: a question list from UserService and contact details from
 * ProtocolService, each obtained from the repository manager when called.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ProtocolService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FaqBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ServiceMessageBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HelpCenterRepository implements IModel {
    private IRepositoryManager mManager;

    public HelpCenterRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }


    /**
     * 常见问题
     * */
    public Observable<BaseJson<List<FaqBean>>> getFaq() {
        // Takes no arguments and returns the whole list in one response, with no paging.
        return mManager.createRetrofitService(UserService.class).getFaq();
    }

    /**
     * 获取客服电话
     */
    public Observable<BaseJson<ServiceMessageBean>> getServicePhone(){
        // Returns a ServiceMessageBean rather than a plain string, and the caller reads the
        // contact details from that bean.
        return mManager.createRetrofitService(ProtocolService.class).getServicePhone();
    }
}
