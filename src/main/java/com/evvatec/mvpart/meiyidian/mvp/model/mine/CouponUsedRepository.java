/*
 * Fetches a user's coupons through the UserService Retrofit interface, which it gets from the
 * injected repository manager on each call. The manager reference is the only state, and no call
 * order is required.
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

public class CouponUsedRepository implements IModel {
    private IRepositoryManager mManager;

    public CouponUsedRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /*
     * 我的优惠券
     * */
    public Observable<BaseJson<UserCouponData<PageData<CouponBean>>>> userCoupon(String user_id, String condition, String ids) {
        // All three strings are forwarded unchanged in the same order. Checking user_id, condition
        // and ids is left to the caller and the service. The result nests a PageData inside the
        // coupon data.
        return mManager.createRetrofitService(UserService.class).userCoupon(user_id, condition, ids);
    }
}
