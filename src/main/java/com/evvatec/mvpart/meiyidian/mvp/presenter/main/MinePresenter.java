/*
 * Backs the personal centre screen with two independent requests: one reloads the user, the other
 * fetches the unread message count. Both follow one chain: the request goes out on an IO thread,
 * and showLoading, the reply and hideLoading all run on the main thread. The results come back
 * through the Message the caller passed in, with different what codes so the view can tell the two
 * apart. Because each call shows and hides loading itself, running both at once lets the first one
 * to finish hide the loading state while the other is still pending.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.main;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessageNumBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.UserBean;
import com.evvatec.mvpart.meiyidian.mvp.model.main.MineRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Personal centre presenter. Result codes are getByUser 0 and messageNum 100. A response that is
 * not successful only shows its message and delivers no code.
 */
public class MinePresenter extends BasePresenter<MineRepository> {
    /**
     * Shared by both request methods' subscribers; released in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public MinePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MineRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Reloads the user. what 0 carries the UserBean.
     */
    public void getByUser(Message msg, String id) {
        // The later subscribeOn(mainThread) decides where doOnSubscribe runs, so showLoading is
        // called on the main thread while the request itself runs on IO.
        mModel.getByUser(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<UserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<UserBean> json) {
                        // The view gets what 0 only when the server flag reports success.
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // No code reaches the view on a thrown error; mErrorHandler handles it and
                        // doFinally still hides the loading state.
                        super.onError(t);
                    }
                });
    }

    /**
     * Unread message count. what 100 carries the MessageNumBean.
     */
    public void messageNum(Message msg, String userId) {
        // Same chain as getByUser; userId is passed to the repository unchanged.
        mModel.messageNum(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<MessageNumBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<MessageNumBean> json) {
                        if (json.isSuccess()) {
                            // 100 is used here rather than 1, keeping the count apart from
                            // getByUser's code 0 in the view's handler.
                            msg.what = 100;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegates to ErrorHandleSubscriber; the count is not delivered on
                        // failure.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy has run.
        this.mErrorHandler = null;
    }
}
