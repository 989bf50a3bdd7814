/*
 * Shows one announcement and marks it read, with both calls going through the repository that the
 * AppComponent provides and back to the view through the caller's Message. The two calls share the
 * same chain: the request runs on an IO thread, a loader is shown while it is pending, and the
 * result is posted on the main thread. They differ in code and payload: the detail carries data
 * with what 0, while the status update carries only what 1. The code does not require either call
 * to come first. The view sees only the codes it receives.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.home;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.home.NoticeDetailsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Announcement detail. getOneAnnouncement delivers what 0 with an AnnouncementBean, and
 * updateAnnouncement (marks it read) what 1 with no object. A response that is not successful
 * only shows its message and delivers no code.
 */
public class NoticeDetailsPresenter extends BasePresenter<NoticeDetailsRepository> {
    /**
     * Captured by every subscriber in this class; null after onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public NoticeDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(NoticeDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 公告详情. Success: what 0, obj is the AnnouncementBean.
     */
    public void getOneAnnouncement(Message msg, String id) {
        // The id is sent as given. With a retry count of 0 the call is not repeated, and observeOn
        // routes onNext, onError and doFinally to the main thread.
        mModel.getOneAnnouncement(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Tracked before the loader is shown, so onDestroy can dispose the request
                    // even while the loader is up.
                    addDispose(disposable);//添加到容器统一处理解绑
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AnnouncementBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AnnouncementBean> json) {
                        // A reply that reports failure only shows its text; handleMessage is not
                        // called, so no what code arrives.
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
                            // Delivered unrecycled, so the bean in obj stays readable afterwards.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors go through ErrorHandleSubscriber to mErrorHandler; doFinally
                        // still hides the loader.
                        super.onError(t);
                    }
                });
    }

    /**
     * 更新公告状态. Success: what 1, no object.
     */
    public void updateAnnouncement(Message msg, String id) {
        // This chain matches getOneAnnouncement's, with the same IO and main-thread split and no
        // retries, so a failed status update is not retried.
        mModel.updateAnnouncement(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Tracked just like the detail request, so onDestroy also stops a pending
                    // status update.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> json) {
                        if (json.isSuccess()) {
                            // obj is not set here, so it keeps whatever value msg already held;
                            // the view should rely only on what 1.
                            msg.what = 1;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only delegates to the base subscriber and mErrorHandler.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super releases both kinds of request before the handler is cleared.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
