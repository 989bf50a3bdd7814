/*
 * Fetches the detail record of one transaction for a view, with one method for each kind of
 * transaction: product, membership level, complaint, award, withdrawal and top-up. Each method
 * sends the caller's userConsumptionId to a different repository call but shares one RxJava
 * pipeline. The request runs on an IO thread, the loading indicator is shown and hidden on the
 * main thread, and the subscription is registered so onDestroy can dispose it. Every kind replies
 * with TradingParticularsBean and is delivered with what = 0, so the view relies on which method
 * it called to read the result.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TradingParticularsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.TransactionDetailsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * mModel is a TransactionDetailsRepository built by the AppComponent's repository manager.
 */
public class TransactionDetailsPresenter extends BasePresenter<TransactionDetailsRepository> {
    /**
     * Supplies error routing to every ErrorHandleSubscriber in this class; it is cleared in
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public TransactionDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(TransactionDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /*** 获取产品交易明细*/
    public void productTradingParticulars(Message msg, String userConsumptionId) {
        // The first subscribeOn(io) sets where the request runs. The second,
        // subscribeOn(mainThread), makes doOnSubscribe run on the main thread, and
        // observeOn(mainThread) delivers the reply there. RetryWithDelay(0, 2) permits zero
        // retries, so the first failure reaches onError.
        mModel.productTradingParticulars(userConsumptionId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Lets the base presenter dispose this request when the presenter is
                    // destroyed.
                    addDispose(disposable);
                    // Safe to touch views here because this step runs on the main thread set by
                    // the later subscribeOn.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TradingParticularsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TradingParticularsBean> userBeanBaseJson) {
                        // A reply without a transport error can still be a failure; only success
                        // is forwarded.
                        if (userBeanBaseJson.isSuccess()) {
                            // Every method here uses code 0, since each view shows one kind of
                            // detail.
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // Sends without recycling, so the caller's Message stays usable after
                            // dispatch.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On failure the view shows the server's message and receives no
                            // Message; doFinally still hides the loader.
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The Throwable is handed to mErrorHandler through ErrorHandleSubscriber.
                        super.onError(t);
                    }
                });
    }

    /*** 获取会员等级交易明细*/
    public void vipTradingParticulars(Message msg, String userConsumptionId) {
        // Same pipeline and reply handling as productTradingParticulars; only the repository call
        // differs.
        mModel.vipTradingParticulars(userConsumptionId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TradingParticularsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TradingParticularsBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Same code 0 as the other detail kinds.
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /*** 获取投诉交易明细*/
    public void complaintTradingParticulars(Message msg, String userConsumptionId) {
        // Complaint transactions: same flow, same bean type and same what = 0 as the other detail
        // methods.
        mModel.complaintTradingParticulars(userConsumptionId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TradingParticularsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TradingParticularsBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }



    /*** 获取奖励交易明细*/
    public void awardTradingParticulars(Message msg, String userConsumptionId) {
        // Award transactions, again with the shared pipeline and what = 0.
        mModel.awardTradingParticulars(userConsumptionId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TradingParticularsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TradingParticularsBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /*** 获取提现交易明细*/
    public void withdrawalTradingParticulars(Message msg, String userConsumptionId) {
        // Withdrawal transactions, with the same pipeline and result code.
        mModel.withdrawalTradingParticulars(userConsumptionId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TradingParticularsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TradingParticularsBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /*** 获取充值交易明细*/
    public void topUpTradingParticulars(Message msg, String userConsumptionId) {
        // Top-up transactions, which are handled the same way as the five methods above.
        mModel.topUpTradingParticulars(userConsumptionId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TradingParticularsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TradingParticularsBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // No OkGo requests are made here, so there are no tags to cancel. super.onDestroy disposes
        // the Rx subscriptions, and the handler is dropped after that.
        this.mErrorHandler = null;
    }

}
