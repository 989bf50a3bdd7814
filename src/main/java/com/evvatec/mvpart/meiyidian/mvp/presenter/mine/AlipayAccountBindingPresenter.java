/*
 * Handles the two steps of binding an account: requesting an SMS code, then submitting the binding
 * with that code. captcha wraps phone and type in a JSON body. bindingAliPay passes its four
 * strings to the repository as separate arguments. Both run the request on an IO thread, keep
 * loading state on the main thread, and report success through the caller's Message. The view has
 * to call captcha first to obtain the smsCode that bindingAliPay sends, but nothing here checks
 * that order.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.AlipayAccountBindingRepository;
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
 * captcha delivers what 0 and bindingAliPay what 1; both carry the server message (a String) in
 * obj, since the data of either reply is untyped. A response that is not successful only shows its
 * message and delivers no code.
 */
public class AlipayAccountBindingPresenter extends BasePresenter<AlipayAccountBindingRepository> {
    /**
     * Used by both requests' subscribers and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public AlipayAccountBindingPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AlipayAccountBindingRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void captcha(Message msg, String phone, String type) {
        // Android's JSONObject drops a key whose value is null, so a null phone or type is left
        // out of the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("type", type);
        } catch (Exception e) {
            // If a put fails, only the stack trace is printed and the body goes out with what it
            // holds.
            e.printStackTrace();
        }
        // The later subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the
        // main thread; the request itself runs on IO.
        mModel.captcha(RequestBodyUitl.createRequestBody(jsonObject))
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
                            // The message text is sent instead of the data.
                            msg.obj = userBeanBaseJson.getMessage();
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

    public void bindingAliPay(Message msg, String userId, String realName, String account, String smsCode) {
        // Unlike captcha, there is no JSON body here; the four values go to the repository as
        // separate arguments.
        mModel.bindingAliPay(userId, realName, account, smsCode)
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
                            msg.what = 1;
                            // On success the view gets the server's text, not any data, under what
                            // 1.
                            msg.obj = userBeanBaseJson.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Thrown errors go to mErrorHandler; no code is delivered to the view.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base presenter's onDestroy.
        this.mErrorHandler = null;
    }
}
