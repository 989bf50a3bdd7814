/*
 * Loads a user's coupon page from UserService.loadByEnd through the repository manager, passing
 * only the user id. Results come back as a PageData of CouponBean inside BaseJson, and the class
 * adds no paging parameters of its own.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CouponExpiredRepository implements IModel {

    private IRepositoryManager mManager;

    public CouponExpiredRepository(IRepositoryManager manager){
        this.mManager=manager;
    }


    public Observable<BaseJson<PageData<CouponBean>>> loadByEnd(String userId){
        return mManager.createRetrofitService(UserService.class).loadByEnd(userId);
    }

    @Override
    public void onDestroy() {

    }
}
