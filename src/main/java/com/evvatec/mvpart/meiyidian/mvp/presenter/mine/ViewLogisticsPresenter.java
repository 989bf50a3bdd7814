/*
 * Fetches the logistics entries for one number and passes them to the view through a Message. The
 * request runs on an IO thread, and loading is shown on subscription and hidden in doFinally on
 * the main thread, whatever the outcome. A successful response fills msg with what 0 and the list
 * and sends it to its target. Failures go to the RxErrorHandler held from construction until
 * onDestroy.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WuLiuBean;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.ViewLogisticsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the logistics screen. getWuLiu delivers what 0 with a List<WuLiuBean>.
 *
 * A response that is not successful only shows its message and delivers no code.
 */
public class ViewLogisticsPresenter extends BasePresenter<ViewLogisticsRepository> {
    private RxErrorHandler mErrorHandler;

    public ViewLogisticsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ViewLogisticsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getWuLiu(Message msg, String number) {
        // With RetryWithDelay(0, 2) the request is tried once only. The main-thread subscribeOn
        // below affects only doOnSubscribe, since the IO one nearer the source decides where the
        // call runs.
        mModel.getWuLiu(number)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<WuLiuBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<WuLiuBean>> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
                            // Unlike a recycling send, this keeps msg's target set, which
                            // doFinally still needs in order to call hideLoading after onNext.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
