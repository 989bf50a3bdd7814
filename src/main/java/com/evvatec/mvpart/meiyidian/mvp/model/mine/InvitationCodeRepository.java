/*
 * Fetches a user's invitation code and an explanation text, using UserService and ProtocolService
 * obtained from the repository manager at call time.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ProtocolService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.InvitaCodeBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class InvitationCodeRepository implements IModel {
    private IRepositoryManager mManager;

    public InvitationCodeRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /*
     * 获取邀请码
     * */
    public Observable<BaseJson<InvitaCodeBean>> loadByInvitaCode(String userId) {
        // Keyed only by the user id.
        return mManager.createRetrofitService(UserService.class).loadByInvitaCode(userId);
    }

    /*
     * 邀请码说明
     * */
    public Observable<BaseJson<AnnouncementBean>> getExplain(String id) {
        // FranchiseeOrderPayRepository.getExplain makes the same ProtocolService call, so both
        // screens share one endpoint and the id chooses the text.
        return mManager.createRetrofitService(ProtocolService.class).getExplain(id);
    }
}
