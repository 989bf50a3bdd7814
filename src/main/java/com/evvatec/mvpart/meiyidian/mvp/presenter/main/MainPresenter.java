/*
 * Fetches the app's global settings through MainRepository and hands a successful result back to
 * the Message's target. The network call runs on an IO thread, while loading state and delivery
 * happen on the main thread.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.main;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.AppConfig;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.main.MainRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Main screen presenter. getSmallAppSet delivers what 0 with the AppConfig. A response that is
 * not successful only shows its message and delivers no code.
 */
public class MainPresenter extends BasePresenter<MainRepository> {
    /**
     * Passed to the ErrorHandleSubscriber in getSmallAppSet and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public MainPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MainRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 查询后台全局参数. Success: what 0, obj is the AppConfig.
     */
    public void getSmallAppSet(Message msg) {
        // The request is subscribed on IO, the later subscribeOn(mainThread) puts showLoading on
        // the main thread, and observeOn(mainThread) delivers the reply and runs hideLoading there
        // too.
        mModel.getSmallAppSet()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AppConfig>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AppConfig> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // For a failed reply the view only sees the text; msg is not sent, so
                            // the view gets no what 0.
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegates the throwable to mErrorHandler; doFinally still hides the
                        // loading state.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base cleanup in super.onDestroy.
        this.mErrorHandler = null;
    }
}
