/*
 * Backs an order payment flow: the zeroPay call, a balance lookup, a balance payment with a pay
 * password, a pay-password query and an explanation text. These calls are spread over four
 * Retrofit services obtained from the repository manager. The class holds no state between calls,
 * so any order, such as querying the password before paying, is enforced by the caller.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.PayService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ProtocolService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BalanceBankBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class FranchiseeOrderPayRepository implements IModel {
    private IRepositoryManager mManager;

    public FranchiseeOrderPayRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }


    /**
     * 零元付
     * */
    public Observable<BaseJson<Object>> zeroPay(String orderCode) {
        // Sends only the order code, with no amount.
        return mManager.createRetrofitService(OrderService.class).zeroPay(orderCode);
    }

    /**
     * 立即支付余额显示
     * */
    public Observable<BaseJson<BalanceBankBean>> getBalance(String userId) {
        // Keyed by user id and returns a BalanceBankBean.
        return mManager.createRetrofitService(FranchiseeService.class).getBalance(userId);
    }

    /**
     * 确认支付订单
     * */
    public Observable<BaseJson<Object>> balancePay(String orderCode,String payPwd) {
        // The pay password is forwarded as the raw string given, with no hashing or masking in
        // this class.
        return mManager.createRetrofitService(PayService.class).balancePay(orderCode,payPwd);
    }


    /**
     * 判断支付密码
     * */
    public Observable<BaseJson<String>> ofPayPwd(String userId) {
        // Returns a String payload, which the caller interprets.
        return mManager.createRetrofitService(PayService.class).ofPayPwd(userId);
    }

    /**
     * 权益说明
     * */
    public Observable<BaseJson<AnnouncementBean>> getExplain(String id) {
        // InvitationCodeRepository.getExplain makes the same ProtocolService call. The id decides
        // which text comes back.
        return mManager.createRetrofitService(ProtocolService.class).getExplain(id);
    }
}
