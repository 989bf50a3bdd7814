/*
 * Serves the product order detail screen with four requests split across OrderService and
 * FranchiseeService: loading order details, marking an order as shipped, and the QR-code lookup
 * and redemption pair. Each call fetches its service from the injected IRepositoryManager and
 * returns the Observable directly.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.franchisee;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderDetailsData;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VerifyOrderBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class FranchiseeOrderProductDetailsRepository implements IModel {
    private IRepositoryManager mManager;


    public FranchiseeOrderProductDetailsRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    //详情查看接口，userId 不传给服务端
    public Observable<BaseJson<OrderDetailsData>> getByOrder(String userId, String orderId, String modeDistribution) {
        // The userId parameter is ignored and null is always sent in its place, so callers may
        // pass any value without changing the request.
        return mManager.createRetrofitService(OrderService.class).getByOrder(null, orderId, modeDistribution);
    }

    //已发货
    public Observable<BaseJson<Object>> yesShipments(String orderId) {
        return mManager.createRetrofitService(FranchiseeService.class).yesShipments(orderId);
    }

    //二维码二次验证核销
    public Observable<BaseJson<Object>> ewmCoupons(String orderNumber) {
        // Only the order number is taken; null is sent as the second argument.
        return mManager.createRetrofitService(OrderService.class).ewmCoupons(orderNumber, null);
    }

    //根据二维码扫描获取订单
    public Observable<BaseJson<VerifyOrderBean>> verifyOrder(String orderNumber, String allianceBusinessId) {
        return mManager.createRetrofitService(OrderService.class).verifyOrder(orderNumber, allianceBusinessId);
    }

    @Override
    public void onDestroy() {

    }
}
