/*
 * Fetches one page of recommended registered-user earnings from
 * RecommendedRegisteredDetailsRepository for the caller's Message target. The request is
 * subscribed on the io scheduler and observed on the main thread, with loading shown once when the
 * subscription starts and hidden on completion, error or disposal. The presenter shares mModel and
 * mErrorHandler, both set in the constructor; onDestroy clears the handler, after which no request
 * should start.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EarningsDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.RecommendedRegisteredDetailsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the recommended registered-user earnings list. getEarningsDetails delivers what 0
 * with an EarningsDetailsBean.
 *
 * A response that is not successful only shows its message and delivers no code.
 */
public class RecommendedRegisteredDetailsPresenter extends BasePresenter<RecommendedRegisteredDetailsRepository> {
    private RxErrorHandler mErrorHandler;

    public RecommendedRegisteredDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RecommendedRegisteredDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * All five arguments are Strings handed through unchanged and in order; the presenter neither
     * parses pageNumber nor checks that startTime precedes endTime.
     */
    public void getEarningsDetails(Message msg, String pageNumber, String startTime, String endTime, String userId, String type) {
        mModel.getEarningsDetails(pageNumber, startTime, endTime, userId, type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered through addDispose with the base presenter; retries resubscribe
                    // only upstream of retryWhen, so this runs once per call.
                    addDispose(disposable);
                    // Because a subscribeOn(mainThread) comes after this doOnSubscribe,
                    // showLoading executes on the main thread while the request runs on io.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<EarningsDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<EarningsDetailsBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            // Example: a success for type T and pageNumber "1" dispatches what 0
                            // with obj holding that page's EarningsDetailsBean, which can be null
                            // if the response has no data.
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegates to ErrorHandleSubscriber, which reports to mErrorHandler; the
                        // target receives no what code.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clearing the handler after the base teardown ends this presenter's use for requests.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
