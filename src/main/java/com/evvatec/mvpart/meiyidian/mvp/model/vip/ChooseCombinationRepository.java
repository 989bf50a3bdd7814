/*
 * Model for choosing a VIP package. Both methods take the same id string and call VIPService,
 * obtained from the repository manager, to fetch either the package combinations or the package
 * stock. Each returns a cold Observable that sends nothing until subscribed, and no state is kept
 * between calls.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.vip;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.VIPService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VIPStockBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipCombinationBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ChooseCombinationRepository implements IModel {

    private IRepositoryManager mManager;

    public ChooseCombinationRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    /**
     * 获取会员组合信息
     */
    public Observable<BaseJson<List<VipCombinationBean>>> getVipCombination(String id) {
        // The result is a list wrapped in BaseJson, so an empty list and a failed call are told
        // apart by the BaseJson status, not by the list.
        return mManager.createRetrofitService(VIPService.class)
                .getVipCombination(id);
    }

    /**
     * 获取套餐库存
     */
    public Observable<BaseJson<VIPStockBean>> getStock(String id) {
        return mManager.createRetrofitService(VIPService.class)
                .getStock(id);
    }

    /**
     * Nothing to release; the only field is the manager reference.
     */
    @Override
    public void onDestroy() {

    }
}
