/*
 * Sends two phone-based requests to PaymentPasswordManagementRepository: one checks an entered SMS
 * code and the other asks for a code of a given type. Each method builds a JSON body from its
 * String arguments, subscribes on the io scheduler, shows loading when the subscription starts and
 * hides it on completion, error or disposal. Results are observed on the main thread, and a
 * success writes a what code and the server message into the caller's Message before dispatching
 * it to the target. The two methods share mModel and mErrorHandler, both set in the constructor;
 * onDestroy clears the handler, so requests must be made before it.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.PaymentPasswordManagementRepository;
import com.evvatec.mvpart.meiyidian.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

/**
 * Presenter for verifying the SMS code before a payment-password or phone change. Result codes
 * are verifyYzm 0 and captcha 2. Both carry the server message as a String in obj, as
 * BindingPhonePresenter.verifyYzm does, because the response data is untyped.
 *
 * A response that is not successful only shows its message and delivers no code.
 */
public class PaymentPasswordManagementPresenter extends BasePresenter<PaymentPasswordManagementRepository> {
    /**
     * Set once from AppComponent and given to each subscriber; null once onDestroy has run.
     */
    private RxErrorHandler mErrorHandler;

    public PaymentPasswordManagementPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(PaymentPasswordManagementRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * phone and yzm are sent exactly as given; no format or length check happens here, so any
     * validation falls to the caller or the server.
     */
    public void verifyYzm(Message msg, String phone, String yzm) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Both keys are put inside one try, so if the first put throws, yzm is never added and
            // the request still goes out with whatever the object already holds.
            jsonObject.put("phone", phone);
            jsonObject.put("yzm", yzm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.verifyYzm(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable through addDispose hands the subscription to the
                    // base presenter rather than leaving it untracked in this method.
                    addDispose(disposable);
                    // Runs on the main thread because of the subscribeOn(mainThread) placed after
                    // this doOnSubscribe; the earlier subscribeOn(io) keeps the request itself on
                    // the io scheduler.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            // obj is the server's message text, not getData(); if the message is
                            // null, obj is null, yet what 0 still tells the target the check
                            // passed.
                            msg.obj = json.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegates to ErrorHandleSubscriber, which reports to mErrorHandler; no
                        // what code is dispatched, and doFinally still hides loading.
                        super.onError(t);
                    }
                });
    }

    /**
     * type is put into the body beside phone without change; this class gives it no meaning and
     * performs no checks on it.
     */
    public void captcha(Message msg, String phone, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.captcha(RequestBodyUitl.createRequestBody(jsonObject))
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
                    public void onNext(BaseJson<Object> json) {
                        if (json.isSuccess()) {
                            // Using 2 keeps captcha results apart from verifyYzm's 0 in a target
                            // that serves both; example: a success carrying message text M
                            // dispatches what 2 with obj M.
                            msg.what = 2;
                            msg.obj = json.getMessage();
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
        // After super.onDestroy the handler is cleared, so neither request method may be called
        // again on this instance.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
