/*
 * Loads one page of a user's membership purchase orders through the repository on a background
 * thread and hands the list to the view in the caller's Message. The request is bracketed by
 * showLoading and hideLoading on the main thread.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import java.util.List;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipOrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.MemberPurchaseRecordRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * getByVipOrder delivers what 0 with a List<VipOrderBean>. A response that is not successful only
 * shows its message and delivers no code.
 */
public class MemberPurchaseRecordPresenter extends BasePresenter<MemberPurchaseRecordRepository> {
    /**
     * The subscriber in getByVipOrder uses this for errors that bypass onNext.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * mModel comes from the repository manager by class. The error handler is shared from the
     * component.
     */
    public MemberPurchaseRecordPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MemberPurchaseRecordRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * pageNumber is a String and is passed through unchanged. The presenter does no page counting,
     * so the caller tracks which page to ask for next.
     */
    public void getByVipOrder(Message msg, String userId, String pageNumber) {
        // Only the network call runs on io. With 0 retries, a failure ends the request at once.
        mModel.getByVipOrder(userId, pageNumber)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Kept by the base presenter so the subscription does not outlive it.
                    addDispose(disposable);
                    // Runs on the main thread because the later subscribeOn controls where
                    // doOnSubscribe fires.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<VipOrderBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<VipOrderBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            // The list for this page is forwarded even when it is empty. The
                            // target has to detect an empty list itself, for example to stop
                            // loading further pages.
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the error handler reacts to failures. The target gets no what code.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after base teardown. getByVipOrder must not run afterwards.
        this.mErrorHandler = null;
    }
}
