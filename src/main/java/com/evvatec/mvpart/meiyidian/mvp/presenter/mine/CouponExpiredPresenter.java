/*
 * Fetches one user's expired coupons through the repository on a background thread and returns the
 * page to the view by filling in the caller's Message. A loading indicator is shown when the
 * request is subscribed and hidden when it ends.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.CouponExpiredRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * loadByEnd delivers what 0 with the PageData<CouponBean>. A response that is not successful only
 * shows its message and delivers no code.
 */
public class CouponExpiredPresenter extends BasePresenter<CouponExpiredRepository> {
    /**
     * Passed to the subscriber in loadByEnd, which handles errors that never reach onNext.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * The repository becomes mModel in the base class. The error handler comes from the same
     * AppComponent.
     */
    public CouponExpiredPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CouponExpiredRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void loadByEnd(Message msg, String userId) {
        // The network call runs on the io scheduler because that subscribeOn is nearest the
        // source. A retry count of 0 sends the first failure straight to onError.
        mModel.loadByEnd(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with the base presenter so the request can be
                    // ended along with the presenter.
                    addDispose(disposable);
                    // Runs on the main thread, because the subscribeOn below doOnSubscribe decides
                    // which thread it fires on.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<PageData<CouponBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<PageData<CouponBean>> pageDataBaseJson) {
                        if (pageDataBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = pageDataBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(pageDataBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures go only to mErrorHandler. The target gets no result code, and
                        // doFinally still hides the loading state.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after base teardown. loadByEnd builds its subscriber from this field, so it must
        // not be called after onDestroy.
        this.mErrorHandler = null;
    }
}
