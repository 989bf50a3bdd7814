/*
 * Model that creates a VIP order by posting a caller-built request body to VIPService. It returns
 * the Observable of the signed-order response, and the request goes out only when that Observable
 * is subscribed.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.vip;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.VIPService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class MemberPurchaseNoCommodityRepository implements IModel {

    private IRepositoryManager mManager;

    public MemberPurchaseNoCommodityRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    /**
     * 生成会员订单
     */
    public Observable<BaseJson<SignBean>> vipOrderAdd(RequestBody requestBody){
        // The body is forwarded untouched, so the order fields and their JSON shape come wholly
        // from the caller.
        return mManager.createRetrofitService(VIPService.class)
                .vipOrderAdd(requestBody);
    }

    /**
     * Empty; the class holds no subscriptions.
     */
    @Override
    public void onDestroy() {

    }
}
