/*
 * Runs the phone-binding requests of BindingPhoneRepository and reports each result back through a
 * caller-supplied Message. Each public method builds its request, either a JSON body or a raw id,
 * and runs the repository call on the io scheduler while the view shows a loading indicator. A
 * successful BaseJson fills msg.what with a code and msg.obj with the payload, then delivers the
 * message to its target; the codes are binding 0, verifyYzm 1, bind 2 and getByUser 3. A
 * server-side rejection only shows its message, and transport errors go to the RxErrorHandler
 * taken from the AppComponent.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.login;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OtherLoginBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;
import com.evvatec.mvpart.meiyidian.mvp.model.login.BindingPhoneRepository;
import com.evvatec.mvpart.meiyidian.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

public class BindingPhonePresenter extends BasePresenter<BindingPhoneRepository> {
    /**
     * Shared by every ErrorHandleSubscriber below so that transport errors are handled in one
     * place; onDestroy sets it to null.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * The repository and the error handler come from the same AppComponent; the repository becomes
     * mModel through the BasePresenter constructor.
     */
    public BindingPhonePresenter(AppComponent basePresenter) {
        super(basePresenter.repositoryManager().createRepository(BindingPhoneRepository.class));
        this.mErrorHandler = basePresenter.rxErrorHandler();
    }



    /**
     * Posts phone with type fixed to "3". On success the target gets what = 0, the returned String
     * in obj and the server message in str.
     */
    public void binding(Message msg, String phone) {
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put declares a checked JSONException. If it is thrown, the stack trace is
        // printed and the request is still sent with the keys added so far. With Android's
        // org.json, a null value removes the key instead of storing null.
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("type", "3");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The io subscribeOn is nearest the source, so it picks the thread for the network call.
        // The later mainThread subscribeOn only moves doOnSubscribe, so showLoading runs on the UI
        // thread. observeOn delivers onNext on the UI thread, and doFinally hides the indicator
        // after success, error or disposal. RetryWithDelay gets 0 as its retry count and 2 as its
        // delay in seconds, so a failure passes straight through without a retry.
        mModel.binding(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // addDispose registers the subscription with the base presenter, which keeps
                    // it with the presenter's other subscriptions.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> userBeanBaseJson) {
                        // isSuccess separates a server-side rejection from a good reply. A
                        // rejection is shown as text and is never delivered as a Message, so the
                        // target's handler for what = 0 does not run.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.str = userBeanBaseJson.getMessage();
                            // what tells the target which request answered; this call delivers the
                            // filled message to that target.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    // Only defers to ErrorHandleSubscriber, which hands the error to
                    // mErrorHandler; doFinally still hides the loading indicator.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * Posts phone and yzm. On success the target gets what = 1 with the server message, not the
     * data, in obj; str is left as the caller set it.
     */
    public void verifyYzm(Message msg, String phone, String yzm) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("yzm", yzm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.verifyYzm(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 1;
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

    /**
     * Posts account, type and key exactly as given. On success the target gets what = 2, the
     * OtherLoginBean in obj and the server message in str.
     */
    public void bind(Message msg, String account, String type,String key) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", account);
            jsonObject.put("type", type);
            jsonObject.put("key", key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.bind(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<OtherLoginBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<OtherLoginBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 2;
                            msg.obj = userBeanBaseJson.getData();
                            msg.str = userBeanBaseJson.getMessage();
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
     * Passes id straight to the repository with no JSON body. On success the target gets what = 3
     * with the UserBean in obj; str is never set here, so it keeps whatever the caller's Message
     * already held.
     */
    public void getByUser(Message msg, String id) {
        mModel.getByUser(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<UserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<UserBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 3;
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
     * Runs the base cleanup first, then drops the error-handler reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
