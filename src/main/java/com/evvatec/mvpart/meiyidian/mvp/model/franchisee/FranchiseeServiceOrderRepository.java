/*
 * Drives the franchisee service order list with the same endpoints as the product order list.
 * Paged fetching and searching go to FranchiseeService, and QR-code lookup and redemption go to
 * OrderService. The injected IRepositoryManager is the only state, and every method returns the
 * service's Observable directly.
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

public class FranchiseeServiceOrderRepository implements IModel {
    private IRepositoryManager mManager;


    public FranchiseeServiceOrderRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    //服务订单列表列表
    public Observable<BaseJson<List<OrderBean>>> getProductOrder(String allianceBusinessId, String type, String status, String pageNumber) {
        // Calls the same FranchiseeService.getProductOrder endpoint as the product order list, so
        // only the arguments the caller passes, such as type, can tell the two requests apart.
        return mManager.createRetrofitService(FranchiseeService.class).getProductOrder(allianceBusinessId, type, status, pageNumber);
    }

    //根据条件筛选
    public Observable<BaseJson<List<OrderBean>>> getSearchOrder(String allianceBusinessId, String type, String pageNumber, String productName, String orderNumber, String allianceBusinessName) {
        return mManager.createRetrofitService(FranchiseeService.class).getSearchOrder(allianceBusinessId, type, pageNumber, productName, orderNumber, allianceBusinessName);
    }

    //二维码二次验证核销
    public Observable<BaseJson<Object>> ewmCoupons(String orderNumber, String number) {
        // Unlike the product order list, redemption here forwards the caller's number rather than
        // null.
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
