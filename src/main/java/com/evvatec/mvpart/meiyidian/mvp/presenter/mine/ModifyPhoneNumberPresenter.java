/*
 * Builds JSON request bodies for two calls and posts them through the repository: captcha sends a
 * phone and a type, and updatePhone sends the signed-in user's id, a phone and yzm. Each call runs
 * on an IO thread, shows and hides loading on the main thread, and reports success through the
 * caller's Message. Transport errors go to the shared RxErrorHandler. The two methods share only
 * that handler and the base presenter's disposables.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.ModifyPhoneNumberRepository;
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
 * captcha delivers what 2 and updatePhone what 1; both carry the server message (a String) in obj.
 * The view passes no user id to updatePhone, so the signed-in user's id is added to its body. A
 * response that is not successful only shows its message and delivers no code.
 */
public class ModifyPhoneNumberPresenter extends BasePresenter<ModifyPhoneNumberRepository> {
    /**
     * Supplied by the AppComponent to both subscribers and nulled in onDestroy, after the base
     * cleanup.
     */
    private RxErrorHandler mErrorHandler;

    public ModifyPhoneNumberPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ModifyPhoneNumberRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * msg must carry a target, because showLoading, hideLoading and showMessage are each called on
     * msg.getTarget().
     */
    public void captcha(Message msg, String phone, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json removes a key whose value is null, so a null phone or type leaves that key
            // out of the body instead of sending JSON null.
            jsonObject.put("phone", phone);
            jsonObject.put("type", type);
        } catch (Exception e) {
            // With literal keys and String values, put should not throw; if anything does, the
            // request still goes out with the keys already put.
            e.printStackTrace();
        }
        // Only the first subscribeOn moves the network call, to IO; the later
        // subscribeOn(mainThread) moves subscription-time work, so showLoading runs on the main
        // thread.
        mModel.captcha(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // The matching hideLoading in doFinally runs after completion, after an error
                    // and on disposal, so loading is hidden on every one of those paths.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 2;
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

    public void updatePhone(Message msg, String phone, String yzm) {
        JSONObject jsonObject = new JSONObject();
        try {
            // userId is put first. If getLoginUserInfoBean() returns null, the
            // NullPointerException is caught below before any key is set, and an empty JSON object
            // is still posted.
            jsonObject.put("userId", LoginUserInfoUtil.getLoginUserInfoBean().getId());
            jsonObject.put("phone", phone);
            jsonObject.put("yzm", yzm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.updatePhone(RequestBodyUitl.createRequestBody(jsonObject))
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
