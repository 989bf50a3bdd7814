/*
 * Loads one agent's profile and hands it back through an MVPArt Message. getOneAgent builds an
 * RxJava chain on the repository that the constructor creates. It shows loading when subscribed,
 * and on a successful BaseJson it fills the caller's Message and passes it to the Message's
 * target. The request runs on the io scheduler, while the subscribe callback, the results and the
 * hiding of loading run on the Android main thread. Errors go to the shared RxErrorHandler, which
 * onDestroy releases.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.agent.AgencyInformationRepository;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AgentMessageBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 代理商资料. getOneAgent delivers what 0 with an AgentMessageBean.
 * A response that is not successful only shows its message and delivers no code.
 */
public class AgencyInformationPresenter extends BasePresenter<AgencyInformationRepository> {
    /**
     * Comes from AppComponent and is passed to each ErrorHandleSubscriber; it is null after
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public AgencyInformationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AgencyInformationRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 查询代理商信息. id is the agent id (may be null when the screen was opened without one). what 0.
     */
    public void getOneAgent(Message msg, String id) {
        // The order of steps matters. The first subscribeOn(io) sets where the request runs, and
        // the later subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the
        // main thread. observeOn moves onNext onto the main thread, and doFinally hides loading
        // after success, error or disposal.
        mModel.getOneAgent(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // The subscription is registered with the presenter before loading is shown.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AgentMessageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AgentMessageBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            // A null id is forwarded to mModel.getOneAgent unchanged, so the
                            // result depends on the repository.
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only delegates to ErrorHandleSubscriber, which routes t to
                        // mErrorHandler; msg is never delivered on this path.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup; a request started after this would give
        // ErrorHandleSubscriber a null handler.
        this.mErrorHandler = null;
    }
}
