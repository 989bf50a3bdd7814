/*
 * Loads a single banner ad by id and passes it to the banner video screen. The repository
 * Observable runs on the io scheduler. The loading indicator is shown on the main thread at
 * subscribe time and hidden in doFinally whether the request completes, fails or is disposed. A
 * successful reply is placed in the caller's Message and sent to its target. Other replies only
 * show their message, and thrown errors reach the shared RxErrorHandler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.home;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BannerBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.home.BannerVideoRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Banner video screen. loadByOneAd delivers what 0 with a BannerBean.
 * A response that is not successful only shows its message and delivers no code.
 */
public class BannerVideoPresenter extends BasePresenter<BannerVideoRepository> {
    /**
     * Handler given to the subscriber. It is null after onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public BannerVideoPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(BannerVideoRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 单个广告(banner). Success: what 0, obj is the BannerBean.
     */
    public void loadByOneAd(Message msg, String id) {
        // id is forwarded unchanged. No check is made on it here.
        mModel.loadByOneAd(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//添加到容器统一处理解绑
                    // Runs on the main thread because of the subscribeOn(mainThread) placed after
                    // io.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<BannerBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<BannerBean> userBeanBaseJson) {
                        // Failures reported by the server come through onNext, so this check
                        // decides between delivering and only showing the message.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            // The BannerBean goes in obj, and the target reads it under what 0.
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Hands the throwable to mErrorHandler through ErrorHandleSubscriber.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling after super.onDestroy drops the presenter's reference to the app-wide handler.
        this.mErrorHandler = null;
    }
}
