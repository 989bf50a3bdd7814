/*
 * Requests a user's coupons from UserService.userCoupon through the repository manager, filtered
 * by a status string and a productIds string that are passed through unchanged. The result nests a
 * PageData of CouponBean inside UserCouponData inside BaseJson, so callers unwrap three levels to
 * reach the coupon list.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserCouponData;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CouponUnusedRepository implements IModel {

    private IRepositoryManager mManager;

    public CouponUnusedRepository(IRepositoryManager manager){
        this.mManager=manager;
    }


    public Observable<BaseJson<UserCouponData<PageData<CouponBean>>>> userCoupon(String userId, String status, String productIds){
        return mManager.createRetrofitService(UserService.class).userCoupon(userId,status,productIds);
    }

    @Override
    public void onDestroy() {

    }
}
