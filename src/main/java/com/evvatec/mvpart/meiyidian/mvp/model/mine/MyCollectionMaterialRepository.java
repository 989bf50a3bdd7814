/*
 * Lists a user's collected items, removes collections by an id string and reposts a material,
 * combining UserService and MaterialService from the repository manager.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.MaterialService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CollectBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyCollectionMaterialRepository implements IModel {
    private IRepositoryManager mManager;

    public MyCollectionMaterialRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }


    /**
     *   获取全部收藏
     *
     */
    public Observable<BaseJson<List<CollectBean>>>  getCollectProduct(String userId,String type) {
        // The type argument selects which collection comes back. MyCollectionProductRepository
        // calls this same UserService endpoint.
        return  mManager.createRetrofitService(UserService.class).getCollectProduct(userId,type);
    }

    /**
     *  取消收藏
     *
     */
    public Observable<BaseJson<Object>>  deleteMyCollect(String ids) {
        // ids is one string. How several ids are joined in it is set by the caller and the
        // service.
        return  mManager.createRetrofitService(UserService.class).deleteMyCollect(ids);
    }

    /**
     * 转载
     *
     */
    public Observable<BaseJson<Object>>  addTransmit(String materialId) {
        // FindRepository.addTransmit makes the same MaterialService call.
        return  mManager.createRetrofitService(MaterialService.class).addTransmit(materialId);
    }
}
