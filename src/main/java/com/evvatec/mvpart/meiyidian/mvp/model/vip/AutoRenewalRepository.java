/*
 * Model layer for the VIP auto-renewal screen. Each public method asks the injected repository
 * manager for a Retrofit service interface, calls one endpoint on it and returns the resulting
 * RxJava Observable without subscribing, so no request is sent until a caller subscribes. Bank
 * card listing goes through BankCardService and the three renewal and benefit calls through
 * VIPService. The class holds no state besides the manager and requires no call order.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.vip;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.BankCardService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.VIPService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipMoney;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class AutoRenewalRepository implements IModel {

    /**
     * Source of every Retrofit service used here; it is set once by the constructor and never
     * reassigned.
     */
    private IRepositoryManager mManager;

    public AutoRenewalRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    /**
     * 查询银行列表
     */
    public Observable<BaseJson<List<BankCardBean>>> getBankCardList(RequestBody requestBody) {
        // The request body is forwarded unchanged, so its JSON content is built entirely by the
        // caller.
        return mManager.createRetrofitService(BankCardService.class)
                .getBankCardList(requestBody);
    }

    /**
     * 取消开通会员自动续费
     */
    public Observable<BaseJson<String>> cancelAutomaticRenewal(String vipId, String userId) {
        return mManager.createRetrofitService(VIPService.class)
                .cancelAutomaticRenewal(vipId, userId);
    }

    /**
     * 根据id获取会员权益信息
     */
    public Observable<BaseJson<VipMoney>> getVipTypeBenefit(String vipId, String userId) {
        return mManager.createRetrofitService(VIPService.class)
                .getVipTypeBenefit(vipId, userId);
    }

    /**
     * 开通会员自动续费
     */
    public Observable<BaseJson<String>> openAutomaticRenewal(String vipId, String userId, String bankId) {
        // Same pair of ids as cancelAutomaticRenewal plus bankId, which is passed through as
        // given.
        return mManager.createRetrofitService(VIPService.class)
                .openAutomaticRenewal(vipId, userId, bankId);
    }

    /**
     * Left empty because the class keeps no subscriptions or caches; disposing a request is up to
     * whoever subscribed to it.
     */
    @Override
    public void onDestroy() {

    }
}
