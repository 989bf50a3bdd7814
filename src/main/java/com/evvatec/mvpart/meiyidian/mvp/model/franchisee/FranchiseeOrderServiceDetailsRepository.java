/*
 * Loads a service order's details and handles the QR-code lookup and redemption for it, all
 * through OrderService. The injected IRepositoryManager is the only state, and each method returns
 * the service's Observable without transformation.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.franchisee;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VerifyOrderBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class FranchiseeOrderServiceDetailsRepository implements IModel {
    private IRepositoryManager mManager;


    public FranchiseeOrderServiceDetailsRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * 服务订单详情，userId 不传给服务端
     * @param userId
     * @param orderId
     * @return
     */
    public Observable<BaseJson<OrderBean>> getServeOrder(String userId, String orderId){
        // The userId argument is dropped and null is passed instead, matching getByOrder in the
        // product details repository.
        return mManager.createRetrofitService(OrderService.class).getServeOrder(null, orderId);
    }

    //二维码二次验证核销
    public Observable<BaseJson<Object>> ewmCoupons(String orderNumber, String number) {
        // Here both orderNumber and number are forwarded, so the caller supplies the second value
        // itself.
        return mManager.createRetrofitService(OrderService.class).ewmCoupons(orderNumber, number);
    }

    //根据二维码扫描获取订单
    public Observable<BaseJson<VerifyOrderBean>> verifyOrder(String orderNumber, String allianceBusinessId) {
        return mManager.createRetrofitService(OrderService.class).verifyOrder(orderNumber, allianceBusinessId);
    }

    @Override
    public void onDestroy() {

    }
}
