/*
 * Loads the rights information for a supervisor or a regional manager and passes it to the view
 * through a Message. Neither method takes arguments. Each calls its own repository method on an IO
 * thread, shows loading on subscription and hides it in doFinally on the main thread, and on
 * success sets what 0 with an EquityBean and sends msg to its target. Failures go to the
 * RxErrorHandler taken from the AppComponent.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.supervision;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EquityBean;
import com.evvatec.mvpart.meiyidian.mvp.model.supervision.SupervisoryInterestRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Rights presenter for supervisors and regional managers. Both calls deliver what 0. A response
 * that is not successful only shows its message and delivers no code.
 */
public class SupervisoryInterestPresenter extends BasePresenter<SupervisoryInterestRepository> {
    /**
     * Given to the subscriber of each request and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public SupervisoryInterestPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SupervisoryInterestRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Supervisor rights. what 0 carries the EquityBean.
     */
    public void getSupervisorEquity(Message msg) {
        // No parameters reach the repository, so this presenter does not pass which user's rights
        // to fetch. No retries are made after a failure.
        mModel.getSupervisorEquity()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Main-thread execution comes from the later subscribeOn(mainThread), which
                    // lets showLoading update the view. The disposable ties the request to the
                    // presenter's lifetime.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<EquityBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<EquityBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
                            // Not recycled, so msg keeps its target for the hideLoading call in
                            // doFinally.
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

    /**
     * Regional manager rights. what 0 carries the EquityBean.
     */
    public void getRegionalManagerEquity(Message msg) {
        // Same chain as getSupervisorEquity. Both deliver what 0 with the same bean type, so the
        // view cannot tell them apart from msg alone.
        mModel.getRegionalManagerEquity()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<EquityBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<EquityBean> json) {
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
                        // Only reports t through mErrorHandler; msg is not sent.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Any request still registered is disposed by the base class, which also triggers
        // doFinally.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
