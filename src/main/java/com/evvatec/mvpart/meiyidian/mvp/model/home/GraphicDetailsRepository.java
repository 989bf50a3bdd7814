/*
 * Serves the image-and-text detail page. It loads one material from the material service, uses the
 * user service to toggle favourites and likes and to load FAQ entries, and raises the forward
 * count through the material service. Every method builds its service from the repository manager
 * and returns the Observable unsubscribed.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.home;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.MaterialService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FaqBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

/**
 * @Description 图文详情管理：GraphicDetailsRepository
 */
public class GraphicDetailsRepository implements IModel {
    private IRepositoryManager mManager;

    public GraphicDetailsRepository(IRepositoryManager repository) {
        mManager = repository;
    }


    //图文详情
    public Observable<BaseJson<MaterialBean>> loadByOneMaterial(String id, String userId) {
        // Sends both the material id and the user id; the reply is a single MaterialBean.
        return mManager.createRetrofitService(MaterialService.class).loadByOneMaterial(id, userId);
    }

    //加入收藏
    public Observable<BaseJson<Object>> addMyCollect(RequestBody requestBody) {
        // Adding and removing a favourite are separate calls, each taking a body the caller
        // builds. Likes follow the same pattern below.
        return mManager.createRetrofitService(UserService.class).addMyCollect(requestBody);

    }


    //取消收藏
    public Observable<BaseJson<Object>> deleteCollect(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).deleteCollect(requestBody);
    }

    //	添加点赞
    public Observable<BaseJson<Object>> addLike(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).addLike(requestBody);

    }

    //取消点赞
    public Observable<BaseJson<Object>> removeLike(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).removeLike(requestBody);
    }

    //	通过id查询FAQ
    public Observable<BaseJson<FaqBean>> getOneFaq(String id) {
        return mManager.createRetrofitService(UserService.class).getOneFaq(id);
    }

    //添加转发量
    public Observable<BaseJson<Object>> addTransmit(String id) {
        // Only the material id is sent, with no user id.
        return mManager.createRetrofitService(MaterialService.class).addTransmit(id);

    }


    @Override
    public void onDestroy() {

    }
}
