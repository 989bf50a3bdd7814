/*
 * Fetches the review left on one order and returns it to the view through a Message. getEvaluate
 * subscribes on an IO thread, shows loading on subscription and hides it in doFinally on the main
 * thread. On success it stores the data in msg and sends msg to its target. Errors are passed to
 * the RxErrorHandler obtained from the AppComponent in the constructor.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EvaluateBean;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.ViewReviewsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for viewing an order's review. getEvaluate delivers what 0 with an EvaluateBean.
 *
 * A response that is not successful only shows its message and delivers no code.
 */
public class ViewReviewsPresenter extends BasePresenter<ViewReviewsRepository> {
    private RxErrorHandler mErrorHandler;

    public ViewReviewsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ViewReviewsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getEvaluate(Message msg, String orderId) {
        // orderId goes to the repository as is. No retries are made, so a network error ends the
        // chain and doFinally still hides the loading view.
        mModel.getEvaluate(orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<EvaluateBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<EvaluateBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // Because this is a normal onNext, the stream completes afterwards and
                            // doFinally hides loading as usual.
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
        // Subscribers already created keep their own handler reference; clearing the field only
        // stops new requests from getting one.
        this.mErrorHandler = null;
    }
}
