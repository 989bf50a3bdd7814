/*
 * Backs the franchisee home screen: one FranchiseeService call loads the home data for a user, and
 * two OrderService calls cover scanning a QR code to fetch an order and then confirming its
 * redemption. Each method obtains its service from the injected IRepositoryManager and returns the
 * Observable as is.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.franchisee;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FranchiseeBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VerifyOrderBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class FranchiseeMainRepository implements IModel {
    private IRepositoryManager mManager;


    public FranchiseeMainRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    public Observable<BaseJson<FranchiseeBean>> allianceBusinessHome(String userId){
        return mManager.createRetrofitService(FranchiseeService.class).allianceBusinessHome(userId);
    }

    //二维码二次验证核销
    public Observable<BaseJson<Object>> ewmCoupons(String orderNumber, String number) {
        // Unlike the product order repositories, this variant forwards the caller's number instead
        // of null.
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
