/*
 * Drives a franchisee's service-order detail screen: it fetches one service order, redeems a QR
 * code to confirm the service, and looks a QR code up. Each method runs its repository call on an
 * io thread, shows loading on the main thread when subscribed, and hides it when the stream ends.
 * A successful reply is written into the caller's Message under what 0, 1 or 2 (500 for a lookup
 * rejected with code "500") and handed to the target. Other failures appear as text on the view or
 * go to the shared RxErrorHandler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VerifyOrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.franchisee.FranchiseeOrderServiceDetailsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 加盟商服务订单详情
 */
public class FranchiseeOrderServiceDetailsPresenter extends BasePresenter<FranchiseeOrderServiceDetailsRepository> {

    /**
     * Shared error handler from the AppComponent, used by every subscriber below and cleared in
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public FranchiseeOrderServiceDetailsPresenter(AppComponent appComponent) {
        // The created repository becomes mModel in BasePresenter.
        super(appComponent.repositoryManager().createRepository(FranchiseeOrderServiceDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 服务订单详情(所有信息)
     * @param msg  what=0
     * @param userId
     * @param orderId
     */
    public void getServeOrder(Message msg,String userId,String orderId){
        // The first subscribeOn places the request on io, the second makes doOnSubscribe run on
        // the main thread, and observeOn returns results and doFinally to the main thread.
        mModel.getServeOrder(userId,orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The subscription is registered with the base presenter so it can be disposed
                    // from there.
                    addDispose(disposable);
                    // This sits below retryWhen, so a resubscription triggered by RetryWithDelay
                    // repeats only the request, not this loading call.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<OrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<OrderBean> userBeanBaseJson) {
                        // On success, what=0 tells the handler that obj is the OrderBean for this
                        // order.
                        if (userBeanBaseJson.isSuccess()){
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            // Failed replies show the server's message and send nothing to the
                            // handler.
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
     }

    /**
     * 服务订单二维码核销(确认服务)
     * @param msg  what=1
     * @param orderNumber 二维码编号
     * @param number
     */
    public void ewmCoupons(Message msg,String orderNumber,String number){
        // Both strings go unchanged to the repository; this presenter does no checks on them.
        mModel.ewmCoupons(orderNumber,number)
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
                    public void onNext(@NonNull BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()){
                            // what=1 marks a completed redemption, and obj is untyped reply data.
                            msg.what = 1;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 查询订单二维码
     * @param msg what=2, 返回码500时 what=500
     * @param orderNumber 订单编号
     * @param allianceBusinessId 加盟商id
     */
    public void verifyOrder(Message msg,String orderNumber,String allianceBusinessId){
        mModel.verifyOrder(orderNumber,allianceBusinessId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<VerifyOrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<VerifyOrderBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()){
                            // The lookup uses what=2 in this presenter, whereas the product
                            // presenters use 3 for the same request.
                            msg.what = 2;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else if (userBeanBaseJson.checkCode("500")){
                            // For code "500", obj is the message String, not a VerifyOrderBean, so
                            // the handler must branch on what before casting.
                            msg.what = 500;
                            msg.obj = userBeanBaseJson.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared handler after the base teardown; no request may be started afterwards.
        this.mErrorHandler = null;
    }

}
