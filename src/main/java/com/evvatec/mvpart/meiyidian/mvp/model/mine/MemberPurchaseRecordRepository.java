/*
 * Retrieves a user's membership purchase orders one page at a time through VIPService, obtained
 * from the repository manager.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.VIPService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipOrderBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MemberPurchaseRecordRepository implements IModel {
    private IRepositoryManager mManager;

    public MemberPurchaseRecordRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }

    /*
     * 获取会员订单
     * */
    public Observable<BaseJson<List<VipOrderBean>>> getByVipOrder(String userId, String pageNumber) {
        // pageNumber is a String passed through unchanged. The list comes back without a PageData
        // wrapper, so no paging metadata arrives with it.
        return mManager.createRetrofitService(VIPService.class).getByVipOrder(userId, pageNumber);
    }
}
