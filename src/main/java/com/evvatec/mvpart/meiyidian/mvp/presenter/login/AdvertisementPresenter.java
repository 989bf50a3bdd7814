/*
 * Fetches the guide advertisement and passes it to the view on the given MVPArt Message.
 * getGuideAd takes no arguments, runs the repository call on an IO thread, shows loading on the
 * main thread when subscribed, and hides it when the stream ends. Transport errors go to the
 * RxErrorHandler kept from construction until onDestroy.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.login;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.GuideAdBean;
import com.evvatec.mvpart.meiyidian.mvp.model.login.AdvertisementRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Splash ad presenter. getGuideAd delivers what 0 with the GuideAdBean. A response that is not
 * successful only shows its message and delivers no code.
 */
public class AdvertisementPresenter extends BasePresenter<AdvertisementRepository> {
    /**
     * Handler from the AppComponent that the subscriber in getGuideAd is built with.
     */
    private RxErrorHandler mErrorHandler;

    public AdvertisementPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AdvertisementRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getGuideAd(Message msg) {
        // The request starts only when subscribe is reached, and addDispose keeps its subscription
        // so it can be disposed during teardown.
        mModel.getGuideAd()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // Executes on the main thread because of the subscribeOn(mainThread) below;
                    // the network call stays on the IO scheduler set above.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<GuideAdBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<GuideAdBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            // obj is the GuideAdBean exactly as getData() returns it, with no null
                            // check before the view reads it.
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // msg.what keeps whatever value the caller set, and hideLoading still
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
        // Cleared after super.onDestroy has finished.
        this.mErrorHandler = null;
    }
}
