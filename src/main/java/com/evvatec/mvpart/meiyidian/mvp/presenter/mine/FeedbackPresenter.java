/*
 * Sends a user's feedback text to the server as a JSON body and reports success to the view
 * through the caller's Message. The body is built first, then posted on a background thread with a
 * loading state around it.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.FeedbackRepository;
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
 * userFeedback delivers what 0 with the server message (a String) in obj. A response that is not
 * successful only shows its message and delivers no code.
 */
public class FeedbackPresenter extends BasePresenter<FeedbackRepository> {
    /**
     * Used by the subscriber in userFeedback to handle request errors.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * The repository is created by class from the repository manager. The error handler is shared
     * from the component.
     */
    public FeedbackPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(FeedbackRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void userFeedback(Message msg, String userId, String content) {
        // The body holds exactly two keys. With the Android JSONObject, a null userId or content
        // removes that key instead of storing a null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("content", content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is turned into a request body before subscribing, on the caller's thread. Only
        // the network call moves to io, and with a retry count of 0 it is not repeated.
        mModel.userFeedback(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Registered with the base presenter so it can be ended with the presenter.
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
                            // On success the server's message text is forwarded, not the data
                            // field, so obj is a String.
                            msg.obj = userBeanBaseJson.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only delegates to the base subscriber and its handler. The target sees
                        // no result code.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after base teardown. userFeedback must not be called afterwards, because its
        // subscriber takes this field.
        this.mErrorHandler = null;
    }
}
