/*
 * Lists a user's collected items and removes collections by id string, both through UserService
 * obtained from the repository manager.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CollectBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyCollectionProductRepository implements IModel {
    private IRepositoryManager mManager;

    public MyCollectionProductRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     *   获取全部收藏
     *
     */
    public Observable<BaseJson<List<CollectBean>>> getCollectProduct(String userId,String type) {
        // Same endpoint as MyCollectionMaterialRepository.getCollectProduct. The type string the
        // caller passes chooses which items are listed.
        return  mManager.createRetrofitService(UserService.class).getCollectProduct(userId,type);
    }

    /**
     *  取消收藏商品
     *
     */
    public Observable<BaseJson<Object>>  deleteMyCollect(String ids) {
        // Takes one ids string rather than a body, unlike FindRepository.deleteCollect.
        return  mManager.createRetrofitService(UserService.class).deleteMyCollect(ids);
    }
}
