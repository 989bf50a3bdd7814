/*
 * Fetches the agent home-page data and returns it through an MVPArt Message. agentHome runs an
 * RxJava chain on the repository created in the constructor and shows loading on the main thread
 * when subscribed. On a successful BaseJson it writes what and obj into the caller's Message and
 * sends it to the target. Network work stays on the io scheduler and results come back on the main
 * thread. Errors go to the shared RxErrorHandler, which is released in onDestroy.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.agent.AgentRepository;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AgentHomeBean;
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
 * 代理商首页. agentHome delivers what 0 with an AgentHomeBean.
 * A response that is not successful only shows its message and delivers no code.
 */
public class AgentPresenter extends BasePresenter<AgentRepository> {
    /**
     * Shared error handler from AppComponent, passed to every subscriber; it is null after
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public AgentPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AgentRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 获取代理商首页数据, keyed by the logged-in user's id. what 0.
     */
    public void agentHome(Message msg, String userId) {
        // The second subscribeOn(mainThread) controls where doOnSubscribe runs, so showLoading
        // happens on the main thread while the request itself stays on io. doFinally hides loading
        // on success, error or disposal.
        mModel.agentHome(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with the presenter so it is tracked before any
                    // result arrives.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AgentHomeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AgentHomeBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            // obj holds the whole AgentHomeBean; the target reads what and obj
                            // from this same Message.
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Hands the error to ErrorHandleSubscriber and mErrorHandler; nothing is
                        // sent to msg here.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy(); agentHome must not be called once this has run.
        this.mErrorHandler = null;
    }
}
