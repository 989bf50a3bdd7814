/*
 * Drives the automatic-renewal screen: each public method sends one repository request, shows the
 * target's loading indicator while it runs and, on a successful response, hands the payload back
 * through the caller's Message with its own what code (0 bank cards, 1 cancel result, 2 open
 * result, 3 benefit data). All four methods build the same RxJava chain, so the request runs on
 * the io scheduler while the subscription side effects and the result handling run on the Android
 * main thread. A failed business response only shows the server's message and sends no Message,
 * and transport errors go to the shared RxErrorHandler. The Message target must be set before any
 * call, since every branch calls msg.getTarget().
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.vip;

import android.util.Log;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipMoney;
import com.evvatec.mvpart.meiyidian.mvp.model.vip.AutoRenewalRepository;
import com.evvatec.mvpart.meiyidian.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

public class AutoRenewalPresenter extends BasePresenter<AutoRenewalRepository> {
    /**
     * App-wide error handler given to every ErrorHandleSubscriber built here; onDestroy clears it,
     * so a request started after that would build its subscriber with null.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * Gets the repository that BasePresenter exposes as mModel from the component's repository
     * manager, and keeps the component's error handler.
     */
    public AutoRenewalPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AutoRenewalRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void cancelAutomaticRenewal(Message msg, String vipTypeId, String userId) {
        // The first subscribeOn puts the network call on the io scheduler; RetryWithDelay from
        // RxErrorHandler takes a retry count and a delay in seconds, so (0, 2) re-subscribes no
        // failed request.
        mModel.cancelAutomaticRenewal(vipTypeId, userId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn(mainThread) is what makes this doOnSubscribe, and so
                    // showLoading, run on the main thread; doFinally then hides the loader after
                    // success, error or disposal alike, so every showLoading is paired.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> userBeanBaseJson) {
                        Log.e(TAG, "onNext: " + userBeanBaseJson.toString());
                        // A success is sent as what = 1 so the target can tell the cancel result
                        // from the open (2) and benefit (3) results that reach the same target;
                        // any other response only shows the server's message.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 1;
                            msg.obj = userBeanBaseJson.getData();
                            // Delivers the filled Message to its target.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The superclass received mErrorHandler in its constructor and handles the
                        // throwable; the loader is still hidden by doFinally.
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads the VipMoney for a VIP type and user, delivered as what = 3.
     */
    public void getVipTypeBenefit(Message msg, String vipTypeId, String userId) {
        mModel.getVipTypeBenefit(vipTypeId, userId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<VipMoney>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<VipMoney> userBeanBaseJson) {
                        Log.e(TAG, "onNext: " + userBeanBaseJson.toString());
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
     * Same chain as cancelAutomaticRenewal with the chosen bank card id added; success is
     * delivered as what = 2 with the server's string data.
     */
    public void openAutomaticRenewal(Message msg, String vipTypeId, String userId, String bandCardId) {
        mModel.openAutomaticRenewal(vipTypeId, userId, bandCardId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> userBeanBaseJson) {
                        Log.e(TAG, "onNext: " + userBeanBaseJson.toString());
                        if (userBeanBaseJson.isSuccess()) {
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
     * Unlike the other methods, the request is a JSON body built by RequestBodyUitl instead of
     * separate arguments; the card list arrives as what = 0.
     */
    public void getBankCardList(Message msg, String userId) {
        JSONObject json = new JSONObject();
        try {
            // org.json's put removes the key when the value is null, so a null userId gives an
            // empty body object; the catch only logs, and the request is still sent.
            json.put("userId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.getBankCardList(RequestBodyUitl.createRequestBody(json)).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<BankCardBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<BankCardBean>> userBeanBaseJson) {
                        Log.e(TAG, "onNext: " + userBeanBaseJson.toString());
                        if (userBeanBaseJson.isSuccess()) {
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

    @Override
    public void onDestroy() {
        // Superclass teardown runs before the error handler reference is dropped.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
