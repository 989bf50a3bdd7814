/*
 * Model for editing a profile: ue_upload sends files through UpLoadService and gets back one
 * string, and updateUser posts a prebuilt body through UserService.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UpLoadService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileEditingRepository implements IModel {
    private IRepositoryManager mManager;

    public ProfileEditingRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<Object>> updateUser(RequestBody requestBody){
        return mManager.createRetrofitService(UserService.class).updateUser(requestBody);
    }

    /**
     * Unlike ProductEvaluationRepository.multipleUpdate, the reply here is typed as a single
     * String, not a list, even though a list of parts is sent.
     */
    public Observable<BaseJson<String>> ue_upload(List<MultipartBody.Part> files){
        return mManager.createRetrofitService(UpLoadService.class).ue_upload(files);
    }
}
