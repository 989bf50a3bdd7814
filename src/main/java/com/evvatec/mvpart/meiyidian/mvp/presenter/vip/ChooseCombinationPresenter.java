/*
 * Loads the VIP combination options and the stock of a chosen combination, and returns each result
 * through the caller's Message: what 0 carries the combination list, what 1 the stock, and what
 * 500 the stock payload when the server answers with code 500. Both requests run on the io
 * scheduler, with the subscription side effects and the results on the main thread, and each call
 * is wrapped in the target's showLoading/hideLoading. Other failed responses only show the
 * server's message, and transport errors go to the shared RxErrorHandler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.vip;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VIPStockBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipCombinationBean;
import com.evvatec.mvpart.meiyidian.mvp.model.vip.ChooseCombinationRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ChooseCombinationPresenter extends BasePresenter<ChooseCombinationRepository> {
    /**
     * Error handler shared by both subscribers; onDestroy releases it.
     */
    private RxErrorHandler mErrorHandler;

    public ChooseCombinationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ChooseCombinationRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getVipCombination(Message msg, String id) {
        // io for the request, main thread for doOnSubscribe (through the second subscribeOn) and
        // for delivery; RetryWithDelay(0, 2) allows no retries.
        mModel.getVipCombination(id).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<VipCombinationBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<VipCombinationBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void getStock(Message msg, String combinationId) {
        mModel.getStock(combinationId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<VIPStockBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<VIPStockBean> userBeanBaseJson) {
                        // A code-500 response is not handled as a plain failure: its data is still
                        // forwarded as what = 500. For example, a response that fails isSuccess
                        // but passes checkCode("500") reaches the target as what 500, while any
                        // other failing code only calls showMessage.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 1;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else if (userBeanBaseJson.checkCode("500")) {
                            msg.what = 500;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Drops the error handler after the superclass teardown.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
