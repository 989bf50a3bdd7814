/*
 * Fetches four kinds of data from PaymentCompletedRepository and passes each successful payload
 * back to the calling view through the Message it was given. Every method builds the same Rx
 * chain. The request runs on an io thread. Subscribing registers the disposable and shows the
 * view's loading state on the main thread. The result is observed on the main thread, and loading
 * is hidden however the stream ends. A successful response sets msg.what and msg.obj and delivers
 * the message to its target. A failed response only shows its text, and transport errors go to the
 * shared RxErrorHandler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.vip;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.DatumBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ServiceMessageBean;
import com.evvatec.mvpart.meiyidian.mvp.model.vip.PaymentCompletedRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Payment-completed presenter. Result codes are getServicePhone 0 and 1 for each of
 * getUserDatum, getAgentDatum and getAllianceBusinessDatum. A response that is not successful
 * only shows its message and delivers no code.
 */
public class PaymentCompletedPresenter extends BasePresenter<PaymentCompletedRepository> {
    /**
     * Taken from the AppComponent once and passed to every ErrorHandleSubscriber. It is nulled in
     * onDestroy, so no request method may be called after that.
     */
    private RxErrorHandler mErrorHandler;

    public PaymentCompletedPresenter(AppComponent appComponent) {
        // The repository built here becomes mModel, the source of all four requests.
        super(appComponent.repositoryManager().createRepository(PaymentCompletedRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Platform service info. what 0 carries the ServiceMessageBean.
     */
    public void getServicePhone(Message msg) {
        // The first subscribeOn puts the repository call on an io thread. The second, placed after
        // doOnSubscribe, makes that subscribe callback run on the main thread, so showLoading
        // touches the view from the UI thread. RetryWithDelay takes a retry count, here 0, and a
        // delay in seconds, here 2, so a failed call is not repeated.
        mModel.getServicePhone()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable with the base presenter ties the request to the
                    // presenter's lifetime, so it is dropped when the presenter is destroyed.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<ServiceMessageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ServiceMessageBean> json) {
                        // isSuccess decides between delivery and a plain message. On failure
                        // msg.what and msg.obj stay untouched and the target's handleMessage is
                        // not called, so the view gets no result for this request.
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
                            // Hands msg to its target's handleMessage, where the view must cast
                            // msg.obj back to ServiceMessageBean.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    // Only forwards to ErrorHandleSubscriber, which passes the throwable to
                    // mErrorHandler; doFinally still hides the loading state.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * VIP user profile state. what 1 carries the DatumBean.
     */
    public void getUserDatum(Message msg, String userId) {
        // Same chain as getServicePhone, with userId passed unchanged to the repository. The agent
        // and alliance-business methods answer with the same code, so a view calling more than one
        // of them must track which request it made.
        mModel.getUserDatum(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<DatumBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DatumBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 1;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Agent profile state. what 1 carries the DatumBean.
     */
    public void getAgentDatum(Message msg, String userId) {
        // Identical to getUserDatum except for the repository call.
        mModel.getAgentDatum(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<DatumBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DatumBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 1;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Franchisee profile state. what 1 carries the DatumBean.
     */
    public void getAllianceBusinessDatum(Message msg, String userId) {
        // Identical to getUserDatum except for the repository call.
        mModel.getAllianceBusinessDatum(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<DatumBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DatumBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 1;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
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
        // Cleared after super.onDestroy, which disposes the subscriptions registered through
        // addDispose. Subscribers still running keep the handler reference they were built with.
        this.mErrorHandler = null;
    }
}
