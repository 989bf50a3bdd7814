/*
 * Signs a user in and loads their profile through LoginRepository, returning each result on the
 * MVPArt Message the caller provides. login sends a JSON body built from the account and password,
 * while otherLogin and getByUser pass their strings straight to the repository. Every request runs
 * on an IO thread, shows loading on the main thread when subscribed and hides it when the stream
 * ends, and a successful BaseJson fills msg.what and msg.obj before msg goes to its target.
 * Transport errors go to the RxErrorHandler taken at construction and cleared in onDestroy.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.login;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OtherLoginBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;
import com.evvatec.mvpart.meiyidian.mvp.model.login.LoginRepository;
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

/**
 * Login presenter shared by LoginActivity and PhoneLoginActivity. Result codes are login 0,
 * getByUser 1 and otherLogin 2. A response that is not successful only shows its message and
 * delivers no code.
 */
public class LoginPresenter extends BasePresenter<LoginRepository> {
    /**
     * Handler given to all three subscribers; it is null after onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public LoginPresenter(AppComponent appComponent) {
        // The repository created here becomes mModel for login, otherLogin and getByUser.
        super(appComponent.repositoryManager().createRepository(LoginRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Account and password login. what 0 carries the List<String> [token, userId].
     */
    public void login(Message msg, String phone, String password) {
        // The body is {"account": phone, "pwd": password}; the phone argument fills the account
        // key, so any account string the server accepts can be sent here.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", phone);
            // Android's JSONObject drops a key whose value is null, so a null password is omitted
            // from the body instead of being sent as null.
            jsonObject.put("pwd", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The call goes ahead even if a put above threw, since the exception is only printed.
        mModel.login(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // Shown on the main thread because of the subscribeOn(mainThread) placed
                    // below; the network call stays on the IO scheduler.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<String>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<String>> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            // obj is the List<String> as getData() returns it; nothing here checks
                            // its size before the view indexes into it.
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
     * Third-party login; type is "0" for QQ and "1" for WeChat as the view passes it. what 2
     * carries the OtherLoginBean.
     */
    public void otherLogin(Message msg, String openId, String type) {
        // No JSON body here: openId and type go straight to the repository in this order.
        mModel.otherLogin(openId, type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<OtherLoginBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<OtherLoginBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 2;
                            // obj is the OtherLoginBean from getData(), passed on without a null
                            // check.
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
     * Loads the full profile. what 1 carries the UserBean.
     */
    public void getByUser(Message msg, String userId) {
        // Only userId is sent; the result arrives with what 1, so a view handling both login and
        // getByUser can tell them apart by the code.
        mModel.getByUser(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<UserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<UserBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 1;
                            // The same Message instance is reused, so this overwrites any what and
                            // obj left from an earlier login result.
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // No code is delivered for a failed profile load; hideLoading still
                            // runs through doFinally.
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
        // Released after super.onDestroy has run.
        this.mErrorHandler = null;
    }
}
