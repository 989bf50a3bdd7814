/*
 * Sends the payment requests of the order screen through the repository and reports each reply to
 * the view through the Message the caller passes in. The requests are an Alipay sign, a WeChat
 * sign, a balance payment, a pay-password query, the balance account, the bank card list, order
 * payment and quick-pay SMS validation. Every method builds its request and runs it on the io
 * scheduler, with the loading indicator shown on subscribe and hidden when the stream ends. On a
 * successful reply it sets msg.what to a code from 0 to 7 and msg.obj to the data, then hands msg
 * to its target; otherwise it shows the server message. Throwables go to the shared
 * RxErrorHandler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.vip;

import android.util.Log;

import com.google.gson.Gson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BalanceBankBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PayBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PayOrder;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WXPayBean;
import com.evvatec.mvpart.meiyidian.mvp.model.vip.OrderPaymentRepository;
import com.evvatec.mvpart.meiyidian.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The request methods do not depend on each other and may be called in any order; the view can
 * tell their replies apart only by msg.what, and each method reads msg.getTarget() when the stream
 * starts, finishes and delivers.
 */
public class OrderPaymentPresenter extends BasePresenter<OrderPaymentRepository> {
    /**
     * Given to every ErrorHandleSubscriber built below, which is how network and parsing failures
     * are reported; it is cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public OrderPaymentPresenter(AppComponent appComponent) {
        // The repository passed to the base class here is the mModel that every request method
        // below calls.
        super(appComponent.repositoryManager().createRepository(OrderPaymentRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 支付宝支付
     *
     * @param msg
     * @param sign  支付签名
     */
    public void aliPay(Message msg, String sign) {
        // Every method below repeats this pipeline: the request runs on io, and RetryWithDelay(0,
        // 2) sets at most zero retries with a two-second delay, so a failure reaches onError
        // without being resubscribed.
        mModel.aliPay(sign)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // showLoading touches the view, and it runs on the main thread because the
                    // subscribeOn(mainThread) after this doOnSubscribe decides where it runs; the
                    // earlier subscribeOn(io) still keeps the request itself on io.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after completion, after an error and after disposal, so the
                    // loading indicator is hidden in each of these cases.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<SignBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SignBean> userBeanBaseJson) {
                        // A reply that is not successful never sends msg, so the view receives no
                        // what code for it and sees only the server message.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // what and obj are set before the hand-off so the target reads a
                            // complete result; code 0 carries the Alipay SignBean.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only forwards to ErrorHandleSubscriber, which passes the throwable to
                        // mErrorHandler; msg is not sent here.
                        super.onError(e);
                    }
                });
    }

    /**
     * 微信支付
     *
     * @param msg
     * @param sign
     */
    public void wxPay(Message msg, String sign) {
        // Same pipeline as aliPay, asking the repository for a WeChat payment payload for the
        // given sign.
        mModel.wxPay(sign)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<WXPayBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<WXPayBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 1 carries the WXPayBean.
                            msg.what = 1;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 余额支付
     *
     * @param msg
     * @param sign
     * @param payPwd   支付密码
     */
    public void balancePay(Message msg, String sign, String payPwd) {
        // The sign and the payment password go to the repository unchanged; no checks are made on
        // them here.
        mModel.balancePay(sign, payPwd)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 2 carries the reply data untyped, since the response is
                            // declared as BaseJson<Object>.
                            msg.what = 2;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Queries the pay-password state for userId and delivers the server's String with what = 3; a
     * reply that is not successful shows its message instead.
     */
    public void ofPayPwd(Message msg, String userId) {
        mModel.ofPayPwd(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 3;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 余额账户
     *
     * @param msg
     * @param userId
     */
    public void getBalance(Message msg, String userId) {
        // Fetches the balance account for userId with the shared pipeline.
        mModel.getBalance(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<BalanceBankBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<BalanceBankBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 4 carries the BalanceBankBean.
                            msg.what = 4;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 银行卡账户
     *
     * @param msg
     * @param userId
     */
    public void getBankCardList(Message msg, String userId) {
        // The request body is {"userId": userId}, for example "1001" gives {"userId":"1001"}; a
        // null userId gives {}, because JSONObject.put with a null value removes the key.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.getBankCardList(RequestBodyUitl.createRequestBody(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<BankCardBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<BankCardBean>> userBeanBaseJson) {
                        // Logs the whole raw response at error level before the success check, so
                        // failed replies are logged too.
                        Log.e(TAG, "onNext: " + userBeanBaseJson.toString());
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 5;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Packs the order and payment details into one PayBean and sends it as a JSON body; a
     * successful reply posts the server's String with what = 6.
     */
    public void doPay(Message msg, String amount, String productName, String productAmount
            , String productCount, String bindBankCardId, String type, String ordernum, String isRenew, String userId) {
        // Parameters are mapped onto PayBean fields: bindBankCardId becomes account, type becomes
        // payType, ordernum becomes orderNumber.
        PayBean payBean = new PayBean();
        payBean.setAmount(amount);
        payBean.setUserId(userId);
        payBean.setAccount(bindBankCardId);
        payBean.setPayType(type);
        payBean.setOrderNumber(ordernum);
        payBean.setIsRenew(isRenew);
        PayOrder payOrder = new PayOrder();
        payOrder.setProductAmount(productAmount);
        payOrder.setProductCount(productCount);
        payOrder.setProductName(productName);
        // orderDesc is a list with exactly one PayOrder, built from productName, productAmount and
        // productCount.
        List<PayOrder> payOrders = new ArrayList<>();
        payOrders.add(payOrder);
        payBean.setOrderDesc(payOrders);
        JSONObject object = null;
        try {
            // The bean is serialized with Gson and parsed back, because createRequestBody takes a
            // JSONObject; Gson leaves out null fields by default, so a null isRenew or account is
            // absent from the body.
            String value = new Gson().toJson(payBean);
            object = new JSONObject(value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mModel.doPay(RequestBodyUitl.createRequestBody(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> userBeanBaseJson) {

                        // Logs the raw reply before the success check, as getBankCardList does.
                        Log.e(TAG, "onNext: " + userBeanBaseJson.toString());
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 6 carries the server's String reply to the payment request.
                            msg.what = 6;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 快捷支付验证
     *
     * @param msg
     * @param userId
     * @param BankCardId    银行卡ID
     * @param smsVerifyCode 短信验证码
     * @param payOrderId
     */
    public void quickPayValidate(Message msg, String userId, String BankCardId, String smsVerifyCode, String payOrderId) {
        // BankCardId is sent under "account", the same field that doPay fills from bindBankCardId;
        // any null argument drops its key from the body, as in getBankCardList.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("account", BankCardId);
            object.put("smsVerifyCode", smsVerifyCode);
            object.put("payOrderId", payOrderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.quickPayValidate(RequestBodyUitl.createRequestBody(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> userBeanBaseJson) {

                        Log.e(TAG, "onNext: " + userBeanBaseJson.toString());
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 7 carries the server's String reply to the SMS validation.
                            msg.what = 7;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class teardown runs first; the handler reference is then dropped so the
        // presenter keeps no hold on it after destruction.
        super.onDestroy();
        this.mErrorHandler = null;

    }
}
