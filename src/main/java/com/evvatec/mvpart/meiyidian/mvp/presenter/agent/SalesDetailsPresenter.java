/*
 * Fetches the sales details of one product at one franchisee and returns them through an MVPArt
 * Message. getSalesVolumeDetails passes both ids to the repository created in the constructor. It
 * runs the call on the io scheduler, and the loading calls and result handling run on the main
 * thread. A successful BaseJson sets what and obj before the Message goes to its target. Errors
 * reach the shared RxErrorHandler, which is dropped in onDestroy.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.agent.SalesDetailsRepository;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SalesVolumeDetailsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 销售详情. getSalesVolumeDetails delivers what 0 with a SalesVolumeDetailsBean.
 * A response that is not successful only shows its message and delivers no code.
 */
public class SalesDetailsPresenter extends BasePresenter<SalesDetailsRepository> {
    /**
     * Error handler from AppComponent, shared by every subscriber this presenter creates.
     */
    private RxErrorHandler mErrorHandler;

    public SalesDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SalesDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 一个商品的销售详情. what 0.
     */
    public void getSalesVolumeDetails(Message msg, String allianceBusinessId, String productId) {
        // allianceBusinessId comes before productId, matching the method's own parameters. The
        // later subscribeOn(mainThread) makes showLoading in doOnSubscribe run on the main thread,
        // while the request stays on io.
        mModel.getSalesVolumeDetails(allianceBusinessId, productId)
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
                .subscribe(new ErrorHandleSubscriber<BaseJson<SalesVolumeDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SalesVolumeDetailsBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            // One SalesVolumeDetailsBean covers the single product requested.
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only delegates to ErrorHandleSubscriber; the target gets no message,
                        // only the hidden loading indicator.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set to null after base cleanup; requests made later would pass null to
        // ErrorHandleSubscriber.
        this.mErrorHandler = null;
    }
}
