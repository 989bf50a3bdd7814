/*
 * Fetches the agent list a supervising user manages, with one entry point per role: supervisor,
 * new-rights role, other role and regional manager. Each method calls its own repository method
 * with the user id and runs the same chain: the request runs on an IO thread, loading is shown on
 * subscription and hidden in doFinally on the main thread, and on success what 0 with the
 * ManageAgentBean is sent to msg's target. Because every role uses what 0, the view tells the
 * results apart only by which method it called. Errors go to the RxErrorHandler held until
 * onDestroy.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.supervision;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ManageAgentBean;
import com.evvatec.mvpart.meiyidian.mvp.model.supervision.ManageAgentRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the agents a supervising role is responsible for. All four role variants
 * deliver what 0. A response that is not successful only shows its message and delivers no code.
 */
public class ManageAgentPresenter extends BasePresenter<ManageAgentRepository> {
    /**
     * Shared by the subscribers of all four methods and null after onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public ManageAgentPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ManageAgentRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Supervisor. what 0 carries the ManageAgentBean.
     */
    public void getManageAgent(Message msg, String userId) {
        // The first subscribeOn places the repository call on an IO thread. RetryWithDelay(0, 2)
        // gives no retries, so an error goes straight to onError.
        mModel.getManageAgent(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // This runs on the main thread because of the later subscribeOn(mainThread),
                    // which lets showLoading update the view. Registering the disposable ties the
                    // request to the presenter's lifetime.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<ManageAgentBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ManageAgentBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
                            // Sends msg without recycling it, so its target is still set when
                            // doFinally calls hideLoading.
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

    /**
     * New-rights role. what 0 carries the ManageAgentBean.
     */
    public void getManageAgentNewRole(Message msg, String userId) {
        // Same chain as getManageAgent; only the repository method differs, and the view receives
        // the same what 0.
        mModel.getManageAgentNewRole(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<ManageAgentBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ManageAgentBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    // Delegates to ErrorHandleSubscriber, which reports t through mErrorHandler.
                    // msg is never sent on a failure.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Other role. what 0 carries the ManageAgentBean.
     */
    public void getManageAgentOtherRole(Message msg, String userId) {
        // Same chain again, for the other role. Calling two role methods at once gives two loading
        // cycles and two what 0 deliveries, in whatever order the responses arrive.
        mModel.getManageAgentOtherRole(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<ManageAgentBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ManageAgentBean> json) {
                        // A non-successful envelope still lets the stream complete, so doFinally
                        // hides loading either way.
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
                        super.onError(t);
                    }
                });
    }

    /**
     * Regional manager. what 0 carries the ManageAgentBean.
     */
    public void getManageAgentRegionalManager(Message msg, String userId) {
        // Regional-manager variant of the same chain. msg carries only this request's result, with
        // no marker of which role produced it.
        mModel.getManageAgentRegionalManager(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<ManageAgentBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ManageAgentBean> json) {
                        if (json.isSuccess()) {
                            // what is the same 0 as in the other three methods, so a view that
                            // uses several of them has to track which request it sent.
                            msg.what = 0;
                            msg.obj = json.getData();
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
        // Base cleanup runs first, which disposes any requests still registered; then the handler
        // reference is dropped.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
