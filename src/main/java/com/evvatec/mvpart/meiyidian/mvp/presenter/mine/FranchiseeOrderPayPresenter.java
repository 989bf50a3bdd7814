/*
 * Serves a payment screen with five independent requests: balance lookup, explanation text,
 * payment-password check, balance payment and zero-amount payment. Each one runs the same
 * pipeline. The repository call runs on io, the view's loading state is toggled on the main
 * thread, and a successful reply is written into the caller's Message under its own what code. The
 * methods share no state apart from mModel and mErrorHandler, so they can be called in any order.
 * If two of them share one Message, their what and obj values overwrite each other.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BalanceBankBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.FranchiseeOrderPayRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Result codes: balancePay 0, getBalance 1 (BalanceBankBean), zeroPay 2, ofPayPwd 3 (String) and
 * getExplain 4 (AnnouncementBean). The view handles 0 and 2 alike. A response that is not
 * successful only shows its message and delivers no code.
 */
public class FranchiseeOrderPayPresenter extends BasePresenter<FranchiseeOrderPayRepository> {
    /**
     * Every subscriber in this class receives this handler for errors that never reach onNext.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * mModel is built from the repository manager by class. The error handler comes from the same
     * AppComponent.
     */
    public FranchiseeOrderPayPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(FranchiseeOrderPayRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Looks up the user's balance and delivers the BalanceBankBean from the reply.
     */
    public void getBalance(Message msg, String userId) {
        // Because the subscribeOn(io) is nearest the source, only the network call runs off the
        // main thread. The retry count of 0 lets a single failure through to onError.
        mModel.getBalance(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // The base presenter tracks this subscription so it can be cut off together
                    // with the presenter.
                    addDispose(disposable);
                    // Fires on the main thread because of the subscribeOn(mainThread) placed below
                    // this operator.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<BalanceBankBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<BalanceBankBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 1;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only delegates to the error handler. The view gets no code, and
                        // doFinally still hides the loading state.
                        super.onError(t);
                    }
                });
    }

    /**
     * Fetches the explanation entry whose id is given. The id is passed to the repository without
     * any checks.
     */
    public void getExplain(Message msg, String explainId) {
        mModel.getExplain(explainId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AnnouncementBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AnnouncementBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 4;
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

    /**
     * Queries the repository about the user's payment password. On success, obj is the reply's
     * String data, delivered unchanged.
     */
    public void ofPayPwd(Message msg, String userId) {
        mModel.ofPayPwd(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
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
                            // The String is handed over as-is. Interpreting it is left to the
                            // target's handler.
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

    /**
     * Pays with the account balance, sending sign and payPwd to the repository exactly as given.
     */
    public void balancePay(Message msg, String sign, String payPwd) {
        // Same threading as the other requests. With retries at 0, a failed payment attempt is not
        // resent automatically.
        mModel.balancePay(sign, payPwd)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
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
                            msg.what = 0;
                            // The data is an untyped Object and may be null. Callers should rely
                            // on the what code, not on obj.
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

    /**
     * Completes a zero-amount payment using only the sign value.
     */
    public void zeroPay(Message msg, String sign) {
        // Follows the same io-then-main-thread path. A failure is not repeated.
        mModel.zeroPay(sign)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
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
                            // This code is distinct from balancePay's 0, even though both mean a
                            // completed payment.
                            msg.what = 2;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Passes the throwable to the base subscriber, so mErrorHandler decides
                        // how it is shown.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after base teardown. None of the five request methods should run after
        // onDestroy, because each builds its subscriber from this field.
        this.mErrorHandler = null;
    }
}
