/*
 * Lists a user's reward messages of a given type and deletes single messages through
 * RewardRepository, returning each result on the Message the caller supplies. Each request runs
 * the repository call on an IO thread, shows loading when the subscription starts, hides it in
 * doFinally on completion, error or disposal, and on a successful BaseJson sets msg.what and
 * msg.obj before handing msg to its target. Transport failures bypass the view's message handling
 * and go to the RxErrorHandler kept from construction until onDestroy.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.home;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.meiyidian.mvp.model.home.RewardRepository;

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
 * Reward messages. messages delivers what 0 with a List<MessagesBean>; messageDel delivers what 1.
 * A response that is not successful only shows its message and delivers no code.
 */
public class RewardPresenter extends BasePresenter<RewardRepository> {
    /**
     * Shared error handler; each ErrorHandleSubscriber below receives it, so it has to be set
     * before messages or messageDel is called.
     */
    private RxErrorHandler mErrorHandler;

    public RewardPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RewardRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 消息列表. Success: what 0, obj is the List<MessagesBean>.
     */
    public void messages(Message msg, String userId, String type, String page) {
        // The three strings are passed straight to the repository in this order; page is not
        // validated or converted here.
        mModel.messages(userId, type, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//添加到容器统一处理解绑
                    // Shown on the main thread because of the subscribeOn(mainThread) just below,
                    // even though the request runs on the IO scheduler.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<MessagesBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<MessagesBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            // obj holds the list exactly as getData() returns it; nothing here
                            // checks for a null or empty list before the view receives it.
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 删除消息. Success: what 1, obj is getData().
     */
    public void messageDel(Message msg, String userId, String linkId, String type) {
        // Argument order for the repository is userId, linkId, type, which differs from messages;
        // since all three are Strings, a swap would compile without warning.
        mModel.messageDel(userId, linkId, type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//添加到容器统一处理解绑
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 1;
                            // The delete payload is typed as Object, so only what 1 tells the view
                            // which request finished.
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Passed on to ErrorHandleSubscriber and from there to mErrorHandler; no
                        // code reaches the view, which only sees hideLoading.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy has run its teardown.
        this.mErrorHandler = null;
    }
}
