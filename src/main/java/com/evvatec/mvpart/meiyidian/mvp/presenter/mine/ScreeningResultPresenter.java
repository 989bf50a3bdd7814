/*
 * Loads a filtered page of wallet records and hands it to the calling view through a Message. The
 * repository call runs on an IO thread while loading is shown and hidden on the main thread. A
 * successful response is written into msg and sent back to its target. Errors go to the
 * RxErrorHandler taken from the AppComponent, which onDestroy releases.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WalletBean;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.ScreeningResultRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for filtered wallet records. getWalletScreening delivers what 0 with a
 * WalletBean.
 *
 * A response that is not successful only shows its message and delivers no code.
 */
public class ScreeningResultPresenter extends BasePresenter<ScreeningResultRepository> {
    /**
     * Passed to each ErrorHandleSubscriber and null after onDestroy, so no request should start
     * from then on.
     */
    private RxErrorHandler mErrorHandler;

    public ScreeningResultPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ScreeningResultRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getWalletScreening(Message msg, String pageNumber, String userId, String startTime, String endTime, String orderNumber, String type) {
        // The arguments reach the repository unchanged and in this order. The first subscribeOn
        // puts the call on an IO thread, and RetryWithDelay(0, 2) allows no retries, so a failure
        // reaches onError at once.
        mModel.getWalletScreening(pageNumber, userId, startTime, endTime, orderNumber, type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // This runs on the main thread because of the later subscribeOn(mainThread),
                    // so showLoading can update the view. The disposable is registered with the
                    // presenter so the request can be cut off when the presenter is destroyed.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<WalletBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<WalletBean> json) {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
