/*
 * Backs the coupon-collecting screen. It lists coupons for a user and ad from the advertising
 * service. Coupons are claimed either one request at a time through the user service or all at
 * once through the advertising service. Nothing is subscribed here.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.home;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CollectCouponsBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

/**
 * @Description 领券商品列表管理：CollectCouponsRepository
 */
public class CollectCouponsRepository implements IModel {
    private IRepositoryManager mManager;

    public CollectCouponsRepository(IRepositoryManager repository) {
        mManager = repository;
    }


    public Observable<BaseJson<List<CollectCouponsBean>>> loadByAll(String userId, String mAdId) {
        return mManager.createRetrofitService(AdvertisingService.class).loadByAll(userId,mAdId);
    }


    /**
     * The request body is built by the caller, and this method adds no fields to it.
     */
    public Observable<BaseJson<Object>> receiveCoupon(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).receiveCoupon(requestBody);
    }


    //一键领取
    public Observable<BaseJson<Object>> addCouponAll(String userId,String couponIds) {
        // Takes the coupon ids as a single String alongside the user id, unlike receiveCoupon,
        // which takes a request body.
        return mManager.createRetrofitService(AdvertisingService.class).addCouponAll(userId,couponIds);
    }

    @Override
    public void onDestroy() {

    }
}
