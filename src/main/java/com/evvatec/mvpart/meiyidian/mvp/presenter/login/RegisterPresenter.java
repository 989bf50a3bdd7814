/*
 * Runs the four registration requests through one RxJava pattern: the call goes out on an IO
 * thread, the view's loading state is shown and hidden on the main thread, and a successful reply
 * is written into the caller's Message and handed back to that Message's target. Each method needs
 * a Message whose target is the view, because both the loading calls and the result go through
 * msg.getTarget(). sign and captcha first build a JSON body with RequestBodyUitl. getUserAgreement
 * and getByUser pass their argument to the repository as it is. Thrown errors go to the
 * RxErrorHandler taken from the AppComponent.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.login;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;
import com.evvatec.mvpart.meiyidian.mvp.model.login.RegisterRepository;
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
 * Register presenter. Result codes are sign 0, getUserAgreement 1, captcha 2 and getByUser 3. A
 * response that is not successful only shows its message and delivers no code.
 */
public class RegisterPresenter extends BasePresenter<RegisterRepository> {
    /**
     * Shared by every ErrorHandleSubscriber this presenter creates; it is set in the constructor
     * and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public RegisterPresenter(AppComponent appComponent) {
        // The repository manager builds the RegisterRepository that every request method reaches
        // as mModel.
        super(appComponent.repositoryManager().createRepository(RegisterRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Loads the user agreement. what 1 carries the AnnouncementBean.
     */
    public void getUserAgreement(Message msg) {
        // The request is subscribed on an IO thread. The later subscribeOn(mainThread) moves only
        // the doOnSubscribe block, so showLoading runs on the main thread. observeOn(mainThread)
        // brings onNext and doFinally there as well.
        mModel.getUserAgreement()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The subscription is handed to the base presenter, so the pending request can
                    // be cancelled together with the presenter's other requests.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AnnouncementBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AnnouncementBean> json) {
                        // isSuccess is the server's own status flag, so a reply can arrive without
                        // any network error and still land in the else branch.
                        if (json.isSuccess()) {
                            msg.what = 1;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A failed reply ends here: what and obj are left unchanged and the
                            // target is not sent the message.
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only delegates to ErrorHandleSubscriber, which passes the throwable to
                        // mErrorHandler. The view gets no code, but doFinally still hides the
                        // loading state.
                        super.onError(t);
                    }
                });
    }

    /**
     * Requests an SMS code; the view passes type "0". what 2 carries the server message as a String.
     */
    public void captcha(Message msg, String phone, String type) {
        // Android's JSONObject removes a key whose value is null, so a null phone or type leaves
        // that key out of the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("type", type);
        } catch (Exception e) {
            // If a put throws, the stack trace is printed and the request is still sent with the
            // keys put before the failure.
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
                            msg.what = 2;
                            // The reply's data is not read here; obj holds the server's message
                            // text instead.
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
     * Registers the account. what 0 carries the List<String> [token, userId].
     */
    public void sign(Message msg, String phone, String code, String password, String inviteCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body's key names differ from the parameter names: phone is sent as account and
            // code as yzm.
            jsonObject.put("account", phone);
            jsonObject.put("yzm", code);
            jsonObject.put("pwd", password);
            // A null inviteCode drops the key, so the body has three fields; an empty string is
            // still sent as a key with an empty value.
            jsonObject.put("inviteCode", inviteCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.sign(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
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
     * Loads the new user's profile. what 3 carries the UserBean.
     */
    public void getByUser(Message msg, String id) {
        // Same chain as getUserAgreement, with the user id passed through to the repository
        // unchanged.
        mModel.getByUser(id)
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
                            msg.what = 3;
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
        // Runs after the base class's cleanup, so the handler reference is dropped last.
        this.mErrorHandler = null;
    }
}
