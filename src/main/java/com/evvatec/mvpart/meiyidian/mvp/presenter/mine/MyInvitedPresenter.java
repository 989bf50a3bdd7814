/*
 * Fetches one MyInviteBean for an invitaCode and identityType and hands it to the view through the
 * Message passed in. The call runs on an IO thread, while showLoading, the result and hideLoading
 * run on the main thread. The subscription is registered with the base presenter. Failures of the
 * call itself go to the shared RxErrorHandler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MyInviteBean;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.MyInvitedRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the invite list. getMyInvite delivers what 0 with a MyInviteBean.
 *
 * A response that is not successful only shows its message and delivers no code.
 */
public class MyInvitedPresenter extends BasePresenter<MyInvitedRepository> {
    /**
     * Given to the subscriber in getMyInvite and nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public MyInvitedPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyInvitedRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getMyInvite(Message msg, String invitaCode, String identityType) {
        // Both arguments reach the repository unchanged. A retry count of 0 sends any error
        // straight to onError without another attempt. Only the first subscribeOn places the
        // request, on IO; the later one puts doOnSubscribe on the main thread.
        mModel.getMyInvite(invitaCode, identityType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<MyInviteBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<MyInviteBean> json) {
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
                        // super hands the failure to mErrorHandler; no what code is delivered.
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
