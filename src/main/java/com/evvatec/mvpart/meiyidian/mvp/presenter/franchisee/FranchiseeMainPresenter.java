/*
 * Loads home data for a user id, sends an order number with a number, and verifies an order number
 * against an alliance business id. Each reply is passed to the view through the caller's Message.
 * Each request runs on an IO thread, with a loader shown and hidden on the main thread. Replies
 * are told apart by what: 0 for FranchiseeBean, 1 for the ewmCoupons reply, 2 for VerifyOrderBean,
 * and 500 for a verify reply with code "500", whose obj is then the server message string.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FranchiseeBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VerifyOrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.franchisee.FranchiseeMainRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class FranchiseeMainPresenter extends BasePresenter<FranchiseeMainRepository> {
    /**
     * Given to each subscriber so stream errors reach the app-wide handler, and cleared in
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public FranchiseeMainPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(FranchiseeMainRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 经销商 首页
     *
     * @param msg
     * @param userId
     */
    public void allianceBusinessHome(Message msg, String userId) {
        // Same thread layout as the other methods: the request subscribes on IO, while the later
        // mainThread subscribeOn makes showLoading run on the main thread.
        mModel
                .allianceBusinessHome(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<FranchiseeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<FranchiseeBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // what 0 carries the FranchiseeBean from a successful reply.
                            msg.what = 0;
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
     * 经销商 扫码核销
     *
     * @param msg
     * @param orderNumber
     * @param number
     */
    public void ewmCoupons(Message msg, String orderNumber, String number) {
        // The repository returns BaseJson<Object>, so the data placed in msg.obj under what 1 has
        // no fixed type here.
        mModel
                .ewmCoupons(orderNumber, number)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        // Only isSuccess is checked, so whatever getData returns is delivered
                        // unchecked with what 1.
                        if (userBeanBaseJson.isSuccess()) {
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
     * 验证订单信息
     *
     * @param msg
     * @param orderNumber
     * @param allianceBusinessId
     */
    public void verifyOrder(Message msg, String orderNumber, String allianceBusinessId) {
        mModel
                .verifyOrder(orderNumber,allianceBusinessId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<VerifyOrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<VerifyOrderBean> userBeanBaseJson) {
                        // The checks run in order, so a successful reply always gives what 2 with
                        // a VerifyOrderBean, and only an unsuccessful reply is tested for "500".
                        // For example, a reply failing with code "500" and message M arrives as
                        // what 500 with obj M, a String, while any other failure code just shows
                        // its message. The view must check what before casting obj.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 2;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else if (userBeanBaseJson.checkCode("500")) {
                            // code 500: hand the server message to the view instead of a toast
                            msg.what = 500;
                            msg.obj = userBeanBaseJson.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors go to mErrorHandler only, and neither what 2 nor what 500
                        // is sent for them.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler reference after the base teardown, so no request should start after
        // this.
        this.mErrorHandler = null;
    }
}
