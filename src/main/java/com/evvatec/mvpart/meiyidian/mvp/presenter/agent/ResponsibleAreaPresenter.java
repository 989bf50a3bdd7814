/*
 * Loads the regions an agent is responsible for and returns them through an MVPArt Message.
 * getTerritory calls the repository built in the constructor on the io scheduler. It shows loading
 * on the main thread at subscription and hides it in doFinally. A successful BaseJson fills what
 * and obj on the caller's Message, which then goes to the target. Errors go to the shared
 * RxErrorHandler, which onDestroy clears.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.agent.ResponsibleAreaRepository;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TerritoryBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 负责区域. getTerritory delivers what 0 with a TerritoryBean.
 * A response that is not successful only shows its message and delivers no code.
 */
public class ResponsibleAreaPresenter extends BasePresenter<ResponsibleAreaRepository> {
    /**
     * Taken from AppComponent and handed to each ErrorHandleSubscriber; it is null after
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public ResponsibleAreaPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ResponsibleAreaRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 代理商负责的区域. what 0.
     */
    public void getTerritory(Message msg, String agentId) {
        // The two subscribeOn calls do different jobs. The first, io, runs the request, and the
        // second, mainThread, is where doOnSubscribe runs and so where showLoading is called.
        mModel.getTerritory(agentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // The subscription is added to the presenter before the loading indicator
                    // appears.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TerritoryBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TerritoryBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            // The whole TerritoryBean is passed on, and the target reads it from
                            // obj.
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegates to ErrorHandleSubscriber; msg is left unsent and loading is
                        // still hidden.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after super.onDestroy(); getTerritory needs a live handler, so it must run before
        // this.
        this.mErrorHandler = null;
    }
}
