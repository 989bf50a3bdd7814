/*
 * Sends a password change as a JSON body through ChangePasswordRepository and hands the server's
 * reply text back to the caller's Message. The request runs on an IO thread, while loading state
 * and the reply are handled on the main thread.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.ChangePasswordRepository;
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
 * updatePassword delivers what 1 with the server message (a String) in obj. A response that is not
 * successful only shows its message and delivers no code.
 */
public class ChangePasswordPresenter extends BasePresenter<ChangePasswordRepository> {
    /**
     * Given to the subscriber in updatePassword; cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public ChangePasswordPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ChangePasswordRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void updatePassword(Message msg, String oldPwd, String newPwd, String userId) {
        // Keys are put in the order userId, oldPwd, newPwd. Android's JSONObject removes a key
        // whose value is null, so a null argument is left out of the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("oldPwd", oldPwd);
            jsonObject.put("newPwd", newPwd);
        } catch (Exception e) {
            // A failed put is only printed, and the request still goes out.
            e.printStackTrace();
        }
        // The later subscribeOn(mainThread) governs doOnSubscribe, so showLoading runs on the main
        // thread; a retry count of zero means the change is not resent after a failure.
        mModel.updatePassword(RequestBodyUitl.createRequestBody(jsonObject))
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
                            // The view receives the server's text, not data, under what 1.
                            msg.obj = userBeanBaseJson.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegates to mErrorHandler; no code reaches the view, and doFinally
                        // still hides the loading state.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base presenter's own cleanup.
        this.mErrorHandler = null;
    }
}
