/*
 * Loads one page of a shop's evaluations, filtered by type, and passes it to the view through a
 * Message. The request runs on an IO thread, with loading shown and hidden on the main thread. A
 * successful response sets what 0 with the data and is delivered to msg's target. Failures are
 * handed to the RxErrorHandler the presenter holds from construction until onDestroy.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.nearby_store;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ShopEvaluationBean;
import com.evvatec.mvpart.meiyidian.mvp.model.nearby_store.ShopEvaluationRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Shop evaluation presenter. getShopEvaluation delivers what 0. A response that is not
 * successful only shows its message and delivers no code.
 */
public class ShopEvaluationPresenter extends BasePresenter<ShopEvaluationRepository> {
    /**
     * Captured once here and given to every subscriber built in getShopEvaluation.
     */
    private RxErrorHandler mErrorHandler;

    public ShopEvaluationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ShopEvaluationRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * One page of a shop's evaluations; type is the filter ("", "3", "2" or "1") and goes to the
     * repository's third parameter, which the service sends as the type query. what 0 carries the
     * ShopEvaluationBean.
     */
    public void getShopEvaluation(Message msg, String page, String allianceBusinessId, String type) {
        // page and allianceBusinessId pass through unchanged. A new filter or page needs a new
        // call, since each call starts its own subscription and loading cycle; RetryWithDelay(0,
        // 2) adds no retries.
        mModel.getShopEvaluation(page, allianceBusinessId, type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Adding the disposable to the presenter lets the base class dispose a request
                    // that is still running, which also fires doFinally and hides loading.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<ShopEvaluationBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ShopEvaluationBean> json) {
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
                        // This only delegates to ErrorHandleSubscriber, which reports through
                        // mErrorHandler. msg is not sent, so the view gets no what code when the
                        // request itself fails.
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
