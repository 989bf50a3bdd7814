/*
 * Runs the account-setup requests of SetPasswordRepository and routes each reply back through a
 * caller-supplied Message. bind posts a JSON body, getByUser passes an id, and getUserAgreement
 * takes no request argument. Each call runs on the io scheduler while the UI thread shows a
 * loading indicator. A successful BaseJson sets what (bind 0, getByUser 1, getUserAgreement 2) and
 * obj before the message is delivered. A server-side rejection only shows its message, and
 * transport errors go to the RxErrorHandler from the AppComponent.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.login;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OtherLoginBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;
import com.evvatec.mvpart.meiyidian.mvp.model.login.SetPasswordRepository;
import com.evvatec.mvpart.meiyidian.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

public class SetPasswordPresenter extends BasePresenter<SetPasswordRepository> {
    /**
     * Passed to each ErrorHandleSubscriber so that network and parsing failures reach the app-wide
     * handler; onDestroy sets it to null.
     */
    private RxErrorHandler mErrorHandler;

    public SetPasswordPresenter(AppComponent basePresenter) {
        super(basePresenter.repositoryManager().createRepository(SetPasswordRepository.class));
        this.mErrorHandler = basePresenter.rxErrorHandler();
    }

    /**
     * Posts pwd, account, type, key and inviteCode in one JSON body. On success the target gets
     * what = 0, the OtherLoginBean in obj and the server message in str.
     */
    public void bind(Message msg, String pwd, String account, String type, String key, String inviteCode) {
        JSONObject jsonObject = new JSONObject();
        // A JSONException from put is only printed; the body is still sent with the keys added
        // before the failure.
        try {
            jsonObject.put("pwd", pwd);
            jsonObject.put("account", account);
            jsonObject.put("type", type);
            jsonObject.put("key", key);
            jsonObject.put("inviteCode", inviteCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The source runs on io because that subscribeOn is nearest to it. The second subscribeOn
        // puts doOnSubscribe, and so showLoading, on the UI thread. With 0 as RetryWithDelay's
        // retry count, a failure reaches the error handler at once.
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
                        // A reply that is not a success is shown with showMessage and is never
                        // delivered as a Message.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.str = userBeanBaseJson.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    // Keeps ErrorHandleSubscriber's handling, which routes the error to
                    // mErrorHandler; the loading indicator is hidden by doFinally either way.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * Passes id directly to the repository. On success the target gets what = 1 with the UserBean
     * in obj; str is not set.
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
                            msg.what = 1;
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
     * Needs no request data. On success the target gets what = 2 with the AnnouncementBean in obj.
     */
    public void getUserAgreement(Message msg) {
        mModel.getUserAgreement()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AnnouncementBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AnnouncementBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 2;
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
     * Base cleanup runs before the handler reference is released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
