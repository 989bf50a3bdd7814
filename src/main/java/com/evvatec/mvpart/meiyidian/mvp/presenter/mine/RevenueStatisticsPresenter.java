/*
 * Loads invite earnings for one user over a time range from RevenueStatisticsRepository and passes
 * the result to the caller's Message target. The request is subscribed on the io scheduler,
 * loading is shown when the subscription starts and hidden on completion, error or disposal, and
 * onNext runs on the main thread. mErrorHandler, taken from AppComponent in the constructor, is
 * given to the subscriber and cleared in onDestroy.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.InviteEarningsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.RevenueStatisticsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the revenue statistics screen. getInviteEarnings delivers what 0 with an
 * InviteEarningsBean.
 *
 * A response that is not successful only shows its message and delivers no code.
 */
public class RevenueStatisticsPresenter extends BasePresenter<RevenueStatisticsRepository> {
    private RxErrorHandler mErrorHandler;

    public RevenueStatisticsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RevenueStatisticsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * userId, startTime and endTime are passed through unchanged in this order; the presenter does
     * not parse the times or check their order.
     */
    public void getInviteEarnings(Message msg, String userId, String startTime, String endTime) {
        mModel.getInviteEarnings(userId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // addDispose gives the subscription to the base presenter, and since retryWhen
                    // lies upstream, this step and showLoading run once per call.
                    addDispose(disposable);
                    // The subscribeOn(mainThread) after doOnSubscribe makes this run on the main
                    // thread; the request itself runs on io.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<InviteEarningsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<InviteEarningsBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            // Example: a successful response for one range dispatches what 0 with
                            // obj holding a single InviteEarningsBean, which may be null if the
                            // response has no data.
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures go to mErrorHandler through the superclass; the target gets no
                        // what code.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // With the handler cleared, no further getInviteEarnings call should be made on this
        // instance.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
