/*
 * Model behind order payment. It bundles payment calls that take a signed text (Alipay, WeChat
 * Pay) or an order id and password (balance), a payment-password check, the franchisee balance,
 * the bank card list, and quick card payment with its bind-and-pay confirmation. Each method picks
 * one of three Retrofit interfaces (PayService, FranchiseeService, BankCardService) from the
 * repository manager and returns its Observable unsubscribed. The repository keeps no state and
 * imposes no order; the presenter decides which call comes first.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.vip;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.BankCardService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.PayService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BalanceBankBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WXPayBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class OrderPaymentRepository implements IModel {

    private IRepositoryManager mManager;

    public OrderPaymentRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    /**
     * 支付宝支付
     */
    public Observable<BaseJson<SignBean>> aliPay(String signText) {
        return mManager.createRetrofitService(PayService.class)
                .aliPay(signText);
    }

    /**
     * 微信支付
     */
    public Observable<BaseJson<WXPayBean>> wxPay(String signText) {
        // The second argument is always the fixed string "0"; callers only supply the signed text.
        return mManager.createRetrofitService(PayService.class)
                .wxPay(signText, "0");
    }


    /**
     * 余额支付
     */
    public Observable<BaseJson<Object>> balancePay(String orderId, String password) {
        // Both the order id and the password string are passed to the service interface unchanged.
        return mManager.createRetrofitService(PayService.class)
                .balancePay(orderId, password);
    }

    /**
     * 查询是否设置支付密码
     */
    public Observable<BaseJson<String>> ofPayPwd(String userId) {
        return mManager.createRetrofitService(PayService.class)
                .ofPayPwd(userId);
    }

    /**
     * 获取加盟商余额
     */
    public Observable<BaseJson<BalanceBankBean>> getBalance(String userId) {
        // The only call here that goes through FranchiseeService; the balance comes back as a
        // BalanceBankBean.
        return mManager.createRetrofitService(FranchiseeService.class)
                .getBalance(userId);
    }

    /**
     * 查询银行列表
     */
    public Observable<BaseJson<List<BankCardBean>>> getBankCardList(RequestBody requestBody) {
        // Identical to the bank list call in AutoRenewalRepository: same service, same body
        // pass-through.
        return mManager.createRetrofitService(BankCardService.class)
                .getBankCardList(requestBody);
    }

    /**
     * 快捷支付
     */
    public Observable<BaseJson<String>> doPay(RequestBody requestBody) {
        // Like quickPayValidate, this takes a request body built by the caller, and the response
        // data is a plain string.
        return mManager.createRetrofitService(BankCardService.class)
                .doPay(requestBody);
    }

    /**
     * 确认绑卡并支付
     */
    public Observable<BaseJson<String>> quickPayValidate(RequestBody requestBody) {
        return mManager.createRetrofitService(BankCardService.class)
                .quickPayValidate(requestBody);
    }

    /**
     * Empty because nothing is held between calls.
     */
    @Override
    public void onDestroy() {

    }
}
