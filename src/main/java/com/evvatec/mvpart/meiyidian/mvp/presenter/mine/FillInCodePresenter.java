/*
 * Serves the invite-code screen with two requests through FillInCodeRepository: read the
 * invitation data for a referrer code, and save a referrer code for a user. Both use the same
 * chain: the request runs on an IO thread, loading is shown on subscribe and hidden by doFinally.
 * On success the caller's Message gets what 0 or 1 and goes back to its target. The update call
 * delivers the server's message text as obj, not its data. Failed replies are shown as text, and
 * thrown errors go to the RxErrorHandler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.InviteMyBean;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.FillInCodeRepository;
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

public class FillInCodePresenter extends BasePresenter<FillInCodeRepository> {
    private RxErrorHandler mErrorHandler;

    public FillInCodePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(FillInCodeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Passes the referrer code straight to the repository with no local check.
     */
    public void getInviteMy(Message msg, String referrerInvitaCode) {
        mModel.getInviteMy(referrerInvitaCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with BasePresenter; showLoading runs on the main
                    // thread because of the later subscribeOn(mainThread).
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on completion, error or disposal, so loading is hidden on every exit.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<InviteMyBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<InviteMyBean> userBeanBaseJson) {
                        // On success, what 0 and an InviteMyBean as obj; on failure only
                        // showMessage is called.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Posts userId and referrerInvitaCode as JSON; a null value drops its key under Android's
     * JSONObject.put.
     */
    public void updaetInvitaCode(Message msg, String userId, String referrerInvitaCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("referrerInvitaCode",referrerInvitaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.updaetInvitaCode(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 1;
                            // Unlike the other requests, obj is the reply's message string, so the
                            // view receives text rather than the reply data.
                            msg.obj = userBeanBaseJson.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the handler is released.
        super.onDestroy();
        mErrorHandler = null;
    }
}
