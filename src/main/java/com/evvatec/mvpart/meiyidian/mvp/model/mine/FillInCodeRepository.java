/*
 * Looks up inviter details by code and submits an invitation code, both through UserService from
 * the repository manager. The two calls share no state here, so the caller must sequence them, for
 * example looking up before submitting.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.InviteMyBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class FillInCodeRepository implements IModel {
    private IRepositoryManager mManager;

    public FillInCodeRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /*
     * 获取邀请人信息
     * */
    public Observable<BaseJson<InviteMyBean>> getInviteMy(String invitaCode){
        // The code string is sent exactly as given. Empty or unknown codes are handled by the
        // service, not here.
        return mManager.createRetrofitService(UserService.class).getInviteMy(invitaCode);
    }

    /*
     * 提交邀请码
     * */
    public Observable<BaseJson<Object>> updaetInvitaCode(RequestBody body){
        // Takes a body built by the caller and returns an untyped Object payload, so only the
        // wrapper reports the outcome.
        return mManager.createRetrofitService(UserService.class).updaetInvitaCode(body);
    }
}
