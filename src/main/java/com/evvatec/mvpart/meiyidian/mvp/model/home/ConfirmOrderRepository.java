/*
 * Gathers the requests the order-confirmation screen needs: placing orders of several kinds,
 * paying zero-amount orders, and reading the default address, freight, user coupons and bank
 * cards. Each method asks the repository manager for a Retrofit service (order, VIP, user or bank
 * card) and returns its Observable untouched. Subscribing and error handling fall to the caller.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.home;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.BankCardService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.VIPService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AddressBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FreightBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserCouponData;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

/**
 * @Description ：ConfirmOrderRepository  确认订单数据管理
 */
public class ConfirmOrderRepository implements IModel {
    private IRepositoryManager mManager;

    public ConfirmOrderRepository(IRepositoryManager repository) {
        mManager = repository;
    }




    //下订单
    public Observable<BaseJson<BaseJson<SignBean>>> orderAdd(RequestBody requestBody) {
        // Like comboOrder and productOrder, the reply nests one BaseJson inside another, so the
        // caller unwraps twice to reach the SignBean.
        return mManager.createRetrofitService(OrderService.class).orderAdd(requestBody);

    }


    //商品组合订单
    public Observable<BaseJson<BaseJson<SignBean>>> comboOrder(RequestBody requestBody) {
        return mManager.createRetrofitService(OrderService.class).comboOrder(requestBody);

    }

    //商品订单
    public Observable<BaseJson<BaseJson<SignBean>>> productOrder(RequestBody requestBody) {
        return mManager.createRetrofitService(OrderService.class).productOrder(requestBody);

    }

    //	会员充值订单
    public Observable<BaseJson<SignBean>> vipOrderAdd(RequestBody requestBody) {
        // The membership top-up goes to the VIP service. Unlike the first three order calls, its
        // reply carries the SignBean in a single BaseJson.
        return mManager.createRetrofitService(VIPService.class).vipOrderAdd(requestBody);
    }

    //礼金购物订单
    public Observable<BaseJson<SignBean>> giftOrder(RequestBody requestBody) {
        return mManager.createRetrofitService(OrderService.class).giftOrder(requestBody);
    }

    //0元支付
    public Observable<BaseJson<Object>> zeroPay(String sign) {
        // Takes only the sign string, not a request body, and the reply carries no typed data.
        return mManager.createRetrofitService(OrderService.class).zeroPay(sign);
    }

    //默认地址
    public Observable<BaseJson<AddressBean>> getByDefault(String userId) {
        return mManager.createRetrofitService(UserService.class).getByDefault(userId);
    }

    //运费
    public Observable<BaseJson<FreightBean>> getFreight(String distance,String modeDistribution) {
        // Distance and delivery mode go through as Strings. The freight figure comes back in
        // FreightBean rather than being calculated in this class.
        return mManager.createRetrofitService(OrderService.class).getFreight(distance,modeDistribution);
    }

    //用户优惠券列表
    public Observable<BaseJson<UserCouponData<PageData<CouponBean>>>> userCoupon(String userId, String type, String productIds) {
        // The coupon page arrives wrapped three deep: BaseJson, then UserCouponData, then PageData
        // of CouponBean.
        return mManager.createRetrofitService(UserService.class).userCoupon(userId, type, productIds);
    }

    /**
     * Bank cards are requested with a body the caller builds.
     */
    public Observable<BaseJson<List<BankCardBean>>> getBankCardList(RequestBody requestBody) {
        return mManager.createRetrofitService(BankCardService.class).getBankCardList(requestBody);
    }


    @Override
    public void onDestroy() {

    }
}
