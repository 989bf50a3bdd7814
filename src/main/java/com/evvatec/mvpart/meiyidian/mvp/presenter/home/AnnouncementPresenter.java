/*
 * Loads one page of announcements and returns it to the screen through the caller's Message. The
 * repository Observable runs on the io scheduler, and the later subscribeOn(mainThread) makes
 * showLoading run on the main thread. observeOn(mainThread) makes onNext and doFinally run there
 * too, so hideLoading follows success, error or disposal. Successful replies set what and obj and
 * go to the target. Other replies show their message, and thrown errors go to the shared
 * RxErrorHandler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.home;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;
import com.evvatec.mvpart.meiyidian.mvp.model.home.AnnouncementRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Announcement list. loadByAnnouncement delivers what 0 with a PageData<AnnouncementBean>.
 * A response that is not successful only shows its message and delivers no code.
 */
public class AnnouncementPresenter extends BasePresenter<AnnouncementRepository> {
    /**
     * Error handler from the AppComponent. It is passed to the subscriber and cleared in
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public AnnouncementPresenter(AppComponent appComponent) {
        // This repository is mModel, the source of the announcement request.
        super(appComponent.repositoryManager().createRepository(AnnouncementRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 公告列表. Success: what 0, obj is the PageData<AnnouncementBean>.
     */
    public void loadByAnnouncement(Message msg, String page) {
        // page is forwarded as a String, so page formatting is left to the caller.
        mModel.loadByAnnouncement(page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//添加到容器统一处理解绑
                    // Shown on subscribe and paired with hideLoading in doFinally below.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<PageData<AnnouncementBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<PageData<AnnouncementBean>> userBeanBaseJson) {
                        // A server-side failure still arrives here as a normal reply, so isSuccess
                        // decides whether anything is delivered.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            // obj is the PageData as returned, and the target casts it for what 0.
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only delegates, so errors are reported through mErrorHandler.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy to drop the reference to the shared handler.
        this.mErrorHandler = null;
    }
}
