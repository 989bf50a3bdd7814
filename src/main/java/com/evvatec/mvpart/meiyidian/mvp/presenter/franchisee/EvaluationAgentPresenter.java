/*
 * Supports the franchisee's screen for evaluating an agent or supervisor with two requests that
 * share one RxErrorHandler. getEvaluateDetails loads a page of past evaluations, and getExplain
 * loads the agreement text for an explainId. Both run on the io scheduler, show loading on the
 * main thread at subscription and hide it in doFinally. A successful BaseJson sets a distinct what
 * code and obj on the caller's Message before sending it to the target. The two calls are
 * independent and can be made in any order.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FranchiseeEvaluateDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.franchisee.EvaluationAgentRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 评价代理商/督导. getEvaluateDetails delivers what 0 with a FranchiseeEvaluateDetailsBean;
 * getExplain delivers what 1 with an AnnouncementBean.
 * A response that is not successful only shows its message and delivers no code.
 */
public class EvaluationAgentPresenter extends BasePresenter<EvaluationAgentRepository> {
    /**
     * Error handler from AppComponent, passed to each subscriber and nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public EvaluationAgentPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EvaluationAgentRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 代理商评价列表 (paged). what 0.
     */
    public void getEvaluateDetails(Message msg, String page, String allianceBusinessId) {
        // page comes before allianceBusinessId and is forwarded as a String. The later
        // subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread.
        mModel.getEvaluateDetails(page, allianceBusinessId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with the presenter before loading appears.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<FranchiseeEvaluateDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<FranchiseeEvaluateDetailsBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            // A single page is delivered; earlier pages are not merged here.
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only forwards to ErrorHandleSubscriber; msg is not sent when the list
                        // fails.
                        super.onError(t);
                    }
                });
    }

    /**
     * 代理商评价协议说明. what 1.
     */
    public void getExplain(Message msg, String explainId) {
        // explainId selects which explanation text the repository returns, and it is forwarded
        // unchanged.
        mModel.getExplain(explainId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Tracked separately from the list request, so both can be in flight at once.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AnnouncementBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AnnouncementBean> json) {
                        if (json.isSuccess()) {
                            // what 1 separates the explanation from the evaluation list's 0 on the
                            // same target.
                            msg.what = 1;
                            // The AnnouncementBean is handed over as it stands, for the target to
                            // render.
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error goes to mErrorHandler through the base class, and the
                        // explanation is not delivered.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after base cleanup, so neither request method should run after this.
        this.mErrorHandler = null;
    }
}
