/*
 * Drives the franchisee product order list: it fetches pages of orders by type and status,
 * searches by product name, order number or franchisee name, marks orders shipped, and runs the
 * QR-code lookup and redemption calls. List and shipping requests go to FranchiseeService and
 * QR-code requests to OrderService, each obtained from the injected IRepositoryManager at call
 * time.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.franchisee;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VerifyOrderBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class FranchiseeProductOrderRepository implements IModel {
    private IRepositoryManager mManager;


    public FranchiseeProductOrderRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }


    //产品订单列表列表
    public Observable<BaseJson<List<OrderBean>>> getProductOrder(String allianceBusinessId, String type, String status, String pageNumber) {
        // The argument order differs from getSearchOrder: here status comes before pageNumber, and
        // the service receives them in exactly this order.
        return mManager.createRetrofitService(FranchiseeService.class).getProductOrder(allianceBusinessId, type, status, pageNumber);
    }

    //根据条件筛选
    public Observable<BaseJson<List<OrderBean>>> getSearchOrder(String allianceBusinessId, String type, String pageNumber, String productName, String orderNumber, String allianceBusinessName) {
        // No status is sent for searches; pageNumber sits third, before the three search fields.
        return mManager.createRetrofitService(FranchiseeService.class).getSearchOrder(allianceBusinessId, type, pageNumber, productName, orderNumber, allianceBusinessName);
    }

    //已发货
    public Observable<BaseJson<Object>> yesShipments(String orderId) {
        return mManager.createRetrofitService(FranchiseeService.class).yesShipments(orderId);
    }

    //二维码二次验证核销
    public Observable<BaseJson<Object>> ewmCoupons(String orderNumber) {
        // Takes only the order number and passes null as the second argument.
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
