/*
 * Loads one page of evaluations for an agent and delivers it through an MVPArt Message.
 * getEvaluate forwards page and agentId to the repository built in the constructor. It runs the
 * call on the io scheduler and shows loading on the main thread at subscription. A successful
 * BaseJson fills the caller's Message, which is then passed to its target. Failures go to the
 * shared RxErrorHandler, which onDestroy drops.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.agent.EvaluationSupervisionRepository;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FranchiseeEvaluateDetailsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 评价督导. getEvaluate delivers what 0 with a FranchiseeEvaluateDetailsBean.
 * A response that is not successful only shows its message and delivers no code.
 */
public class EvaluationSupervisionPresenter extends BasePresenter<EvaluationSupervisionRepository> {
    /**
     * Taken from AppComponent in the constructor and used by each request's subscriber.
     */
    private RxErrorHandler mErrorHandler;

    public EvaluationSupervisionPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EvaluationSupervisionRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 查询评价管理 (paged). what 0.
     */
    public void getEvaluate(Message msg, String page, String agentId) {
        // page is a String that is forwarded unchanged, so any paging arithmetic happens in the
        // caller. The first subscribeOn(io) runs the request off the main thread, and the later
        // subscribeOn(mainThread) puts the doOnSubscribe loading call on the main thread.
        mModel.getEvaluate(page, agentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // The subscription is kept by the presenter before the loading indicator
                    // appears.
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
                            // Each call delivers a single page as one
                            // FranchiseeEvaluateDetailsBean; this presenter merges nothing.
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegates to ErrorHandleSubscriber; msg gets no what or obj, and
                        // doFinally still hides loading.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set to null after the base cleanup, so no request should start afterwards.
        this.mErrorHandler = null;
    }
}
