/*
 * Handles the forgot-password flow: requesting an SMS code and resetting the password with it.
 * Both methods build a JSON object from their arguments, wrap it with RequestBodyUitl into a
 * request body, send it on an IO thread, and show loading on the main thread until the stream
 * ends. A successful BaseJson sets a code in msg.what and a value in msg.obj before msg is handed
 * to its target, and transport errors go to the RxErrorHandler held from construction until
 * onDestroy.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.login;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.login.ForgetRepository;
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
 * Forgot-password presenter. Result codes are forgetPassword 0 and captcha 2. A response that is
 * not successful only shows its message and delivers no code.
 */
public class ForgetPresenter extends BasePresenter<ForgetRepository> {
    /**
     * Shared error handler given to both subscribers; onDestroy sets it to null.
     */
    private RxErrorHandler mErrorHandler;

    public ForgetPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ForgetRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Requests an SMS code; the view passes type "1". what 2 carries the server message as a String.
     */
    public void captcha(Message msg, String phone, String type) {
        // Body sent is {"phone": phone, "type": type}; with the view's type "1" this is {"phone":
        // "<number>", "type": "1"}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            // With Android's JSONObject a null value removes the key instead of storing null, so a
            // null phone or type is left out of the body rather than failing here.
            jsonObject.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body is built even if a put above threw, because the exception is only printed and
        // the call still goes ahead.
        mModel.captcha(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // Runs on the main thread because of the subscribeOn(mainThread) below, while
                    // the request still runs on the IO scheduler.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> json) {
                        if (json.isSuccess()) {
                            msg.what = 2;
                            // Unlike the other results in this presenter, obj is the server's
                            // message text, not getData(), so the view can show it directly.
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

    /**
     * Resets the password. what 0 means success; the view does not read obj.
     */
    public void forgetPassword(Message msg, String phone, String code, String password) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            // The reset body uses the keys phone, yzm and pwd, for example {"phone": p, "yzm": c,
            // "pwd": w}; renaming a key changes what the server receives.
            jsonObject.put("yzm", code);
            jsonObject.put("pwd", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shares the IO, loading and error path with captcha; only the body and the result code
        // differ.
        mModel.forgetPassword(RequestBodyUitl.createRequestBody(jsonObject))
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
                            msg.what = 0;
                            // obj is set from getData() even though it is typed as Object; the
                            // code in what alone marks the reset as done.
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // No code is delivered, so the view stays on the reset screen;
                            // hideLoading still runs through doFinally.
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
        // Cleared only after the base teardown.
        this.mErrorHandler = null;
    }
}
