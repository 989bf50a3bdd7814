/*
 * Loads the home-screen summary for a supervising user, with one method per role: supervisor,
 * new-rights role, regional manager and other role. Each method passes the user id to its matching
 * repository call and runs the same chain: the request runs on an IO thread, loading is shown on
 * subscription and hidden in doFinally on the main thread, and on success what 0 with a
 * SupervisorHomeBean is sent to msg's target. The data type is the same for all roles, so the
 * caller picks the role by choosing the method. Errors go to the RxErrorHandler kept from
 * construction until onDestroy.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.supervision;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SupervisorHomeBean;
import com.evvatec.mvpart.meiyidian.mvp.model.supervision.SupervisionMainRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Home presenter for the supervising roles, shared by SupervisionMainActivity and
 * NewRoleMainActivity. All four role variants deliver what 0. A response that is not successful
 * only shows its message and delivers no code.
 */
public class SupervisionMainPresenter extends BasePresenter<SupervisionMainRepository> {
    /**
     * Captured from the AppComponent and handed to each subscriber when a request starts. Reading
     * it after onDestroy yields null.
     */
    private RxErrorHandler mErrorHandler;

    public SupervisionMainPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SupervisionMainRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Supervisor home. what 0 carries the SupervisorHomeBean.
     */
    public void supervisorHome(Message msg, String userId) {
        // The IO-thread subscribeOn is the one that applies to the repository call.
        // RetryWithDelay(0, 2) allows no retry, so a failure goes to onError at once.
        mModel.supervisorHome(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Executed on the main thread because of the subscribeOn(mainThread) below it,
                    // so showLoading can touch the view. The disposable lets the presenter cancel
                    // the request on destroy, which also fires doFinally.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SupervisorHomeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SupervisorHomeBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
                            // Sent without recycling, so msg still has its target when doFinally
                            // calls hideLoading afterwards.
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
     * New-rights role home. what 0 carries the SupervisorHomeBean.
     */
    public void newRoleHome(Message msg, String userId) {
        // Same chain as supervisorHome, through the new-rights repository call. The view receives
        // the same what 0 and bean type.
        mModel.newRoleHome(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SupervisorHomeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SupervisorHomeBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A non-successful response is still a normal item, so the stream
                            // completes and loading is hidden.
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
     * Regional manager home. what 0 carries the SupervisorHomeBean.
     */
    public void regionalManagerHome(Message msg, String userId) {
        // Regional-manager variant; by what code alone, its result cannot be told apart from the
        // other three.
        mModel.regionalManagerHome(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SupervisorHomeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SupervisorHomeBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    // Delegates to ErrorHandleSubscriber so t is reported through mErrorHandler;
                    // nothing is sent to the view.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Other role home. what 0 carries the SupervisorHomeBean.
     */
    public void otherRoleHome(Message msg, String userId) {
        // Other-role variant of the same chain. If several home methods run together, each
        // delivers what 0 in the order the responses arrive.
        mModel.otherRoleHome(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SupervisorHomeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SupervisorHomeBean> json) {
                        if (json.isSuccess()) {
                            // Every home method uses 0, so a view that mixes roles must remember
                            // which request it made.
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
        // Disposes any requests still registered before the handler reference is cleared.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
