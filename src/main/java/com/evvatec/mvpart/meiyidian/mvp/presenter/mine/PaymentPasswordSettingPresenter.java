/*
 * Submits a payment password for a user to PaymentPasswordSettingRepository as a JSON body of
 * userId and payPwd, then reports the server's answer to the caller's Message target. The request
 * is subscribed on the io scheduler, loading is shown once when the subscription starts and hidden
 * on completion, error or disposal, and the result is observed on the main thread. mErrorHandler,
 * taken from AppComponent in the constructor, is the state the subscriber depends on, and
 * onDestroy clears it.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.PaymentPasswordSettingRepository;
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
 * Presenter for setting the payment password. addPayPwd delivers what 0 with the response
 * data.
 *
 * A response that is not successful only shows its message and delivers no code.
 */
public class PaymentPasswordSettingPresenter extends BasePresenter<PaymentPasswordSettingRepository> {
    /**
     * Handler given to the subscriber in addPayPwd; null after onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public PaymentPasswordSettingPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(PaymentPasswordSettingRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * payPwd is put into the body exactly as received; this method neither checks nor transforms
     * it.
     */
    public void addPayPwd(Message msg, String userId, String payPwd) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("payPwd", payPwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.addPayPwd(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The disposable goes to the base presenter through addDispose, and the
                    // following showLoading runs on the main thread because the later
                    // subscribeOn(mainThread) governs this doOnSubscribe.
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
                            // getData is typed only as Object, so the target must check or cast
                            // obj itself and may receive null even when what is 0.
                            msg.what = 0;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures reach mErrorHandler through the superclass; the target sees no
                        // what code, and doFinally still hides loading.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Once the handler is cleared, addPayPwd must not be called again on this presenter.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
