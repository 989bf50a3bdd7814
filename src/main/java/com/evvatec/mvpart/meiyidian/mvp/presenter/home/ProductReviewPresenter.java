/*
 * Fetches one page of product evaluations and hands the result back to the view through the MVPArt
 * Message it is given. getAllEvaluate runs the repository call on an IO thread, shows and hides
 * the view's loading state on the main thread, and sends transport failures to the shared
 * RxErrorHandler. The handler is taken from the AppComponent at construction and cleared in
 * onDestroy.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.home;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductEvaluateBean;
import com.evvatec.mvpart.meiyidian.mvp.model.home.ProductReviewRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Product reviews. getAllEvaluate delivers what 1 with a ProductEvaluateBean (the view ignores what 0).
 * A response that is not successful only shows its message and delivers no code.
 */
public class ProductReviewPresenter extends BasePresenter<ProductReviewRepository> {
    /**
     * Handler from the AppComponent that every ErrorHandleSubscriber here is built with, so it
     * must still be set when a request is started.
     */
    private RxErrorHandler mErrorHandler;

    public ProductReviewPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ProductReviewRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 商品评价. Success: what 1, obj is the ProductEvaluateBean.
     */
    public void getAllEvaluate(Message msg, String productId, String pageNumber, String type) {
        // productId, pageNumber and type go to the repository in this order as plain strings; the
        // chain does nothing until subscribe is called at the end.
        mModel.getAllEvaluate(productId, pageNumber, type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//添加到容器统一处理解绑
                    // Runs on the main thread because of the subscribeOn(mainThread) placed below
                    // this step, while the request itself still runs on the IO scheduler chosen
                    // above, since the subscribeOn nearest the source decides where the call runs.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<ProductEvaluateBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ProductEvaluateBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 1;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // msg.what keeps whatever value the caller left in it, and doFinally
                            // still hides the loading indicator when the stream completes.
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Hands the error to ErrorHandleSubscriber, which passes it to
                        // mErrorHandler; the view gets no message code, only hideLoading.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base teardown so the presenter no longer holds the handler once its
        // view is gone.
        this.mErrorHandler = null;
    }
}
