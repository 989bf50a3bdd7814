/*
 * Model for the member benefits screen. It wraps two VIPService endpoints: one fetches a single
 * VIP's benefits by vip id and user id, and one lists VIP levels by type id and type. Each builds
 * its Retrofit service from the repository manager on demand and returns an unsubscribed
 * Observable.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.vip;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.VIPService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipEquityBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipTypeBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MemberBenefitsRepository implements IModel {

    private IRepositoryManager mManager;

    public MemberBenefitsRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    /**
     * 获取单个会员权益列表
     */
    public Observable<BaseJson<VipEquityBean>> getOneVipEquity(String vipId, String userId) {
        return mManager.createRetrofitService(VIPService.class)
                .getOneVipEquity(vipId, userId);
    }

    /**
     * 获取等级会员信息
     */
    public Observable<BaseJson<List<VipTypeBean>>> getVips(String vipTypeId, String type) {
        // Both arguments are sent as strings exactly as given; any check on type is left to the
        // server.
        return mManager.createRetrofitService(VIPService.class)
                .getVips(vipTypeId, type);
    }

    /**
     * No resources to free here.
     */
    @Override
    public void onDestroy() {

    }
}
