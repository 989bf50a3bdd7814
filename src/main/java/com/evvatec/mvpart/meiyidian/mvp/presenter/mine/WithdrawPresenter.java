/*
 * Fetches a user's withdrawal balance, submits a withdrawal application, loads a rule explanation
 * and binds an openId to a user, each through one WithdrawRepository call whose reply goes back to
 * the view on the caller's Message. Every request runs the repository call on the io scheduler and
 * shows and hides the view's loading indicator on the main thread. On a successful BaseJson it
 * sets msg.what to tell the view which call answered: 0 balance, 1 application, 2 explanation, 3
 * binding. Unsuccessful replies go to showMessage, and thrown errors go to the RxErrorHandler held
 * from construction until onDestroy.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WithdrawBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.bindWxBean;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.WithdrawRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * Presenter (管理器) 用来申请从 Model 层获取数据, 供 View 层使用,
 * 此类是 View 层和 Model 层的纽带, 它获取到数据后还要交给 View 层去展示
 * ================================================
 */
public class WithdrawPresenter extends BasePresenter<WithdrawRepository> {
    /**
     * Given to every ErrorHandleSubscriber below, so thrown request errors end up here and not in
     * the view's message handling.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * Builds the repository through the app's repository manager and hands it to BasePresenter,
     * which exposes it as mModel to the request methods.
     */
    public WithdrawPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(WithdrawRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    //余额
    public void withdrawalData(Message msg, String userId) {
        // With RetryWithDelay(0, 2) a failed call is not retried, so one error reaches onError at
        // once. The first subscribeOn puts the repository call on the io scheduler, while the
        // later subscribeOn(mainThread) makes doOnSubscribe run on the main thread, so showLoading
        // is called from the UI thread.
        mModel.withdrawalData(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((disposable) -> {
                    // Registers the subscription with the presenter so super.onDestroy can dispose
                    // it and no reply reaches a view that is gone.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<WithdrawBean>>(mErrorHandler) {
                    // Runs on the main thread because of observeOn; a delivered reply can still be
                    // a failure, so isSuccess decides between handing data to the view and only
                    // showing a message.
                    @Override
                    public void onNext(BaseJson<WithdrawBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // Delivers msg to its target without recycling it, so the caller's
                            // Message keeps the what and obj set here after the handler returns.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    // Only defers to ErrorHandleSubscriber, which passes the error to
                    // mErrorHandler; the view gets no what code, though doFinally still hides the
                    // loading indicator.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //用户提现申请
    public void withdrawalApply(Message msg, String userId, String type, String amount, String smallApp, String reUserName, String jsCode, String openId) {
        // All seven strings go to the repository unchanged; nothing is checked here, so an empty
        // amount is sent as is and any rejection returns as an unsuccessful BaseJson shown through
        // showMessage.
        mModel.withdrawalApply(userId, type, amount, smallApp, reUserName, jsCode, openId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((disposable) -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SignBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SignBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 1;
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

    //获取规则说明
    public void getExplain(Message msg, String explainId) {
        // explainId selects the explanation to fetch; on success the AnnouncementBean reaches the
        // view as msg.obj with what 2.
        mModel.getExplain(explainId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((disposable) -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AnnouncementBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AnnouncementBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 2;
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

    //用户绑定微信
    public void bindWx(Message msg, String userId, String openId) {
        mModel.bindWx(userId,openId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((disposable) -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<bindWxBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<bindWxBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Only what is set here, so msg.obj still holds whatever the caller's
                            // Message carried; the code 3 is the whole result.
                            msg.what =3;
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

    /**
     * super.onDestroy runs first so pending subscriptions are disposed before the handler
     * reference is dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

}
