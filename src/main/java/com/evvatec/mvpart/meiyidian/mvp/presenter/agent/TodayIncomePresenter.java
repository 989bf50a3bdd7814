/*
 * Requests today's earnings details through six repository calls that differ only in the method
 * used and the id passed, and reports each reply through the caller's Message. Every method builds
 * the same RxJava chain: the repository Observable runs on an IO thread, a loader is shown when
 * the subscription starts and hidden when it ends, and results arrive on the main thread. A
 * successful BaseJson puts its DayEarningsDetailsBean in msg.obj with what 0, while a failed one
 * only shows the server message. Because all six replies share what 0 and one bean type, a view
 * that calls several cannot tell them apart by what.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.agent.TodayIncomeRepository;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.DayEarningsDetailsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Keeps no per-request state, since each call lives in its own subscription and Message. Nothing
 * stops two calls from running at once, and each shows and hides the loader on its own.
 */
public class TodayIncomePresenter extends BasePresenter<TodayIncomeRepository> {

    /**
     * Shared by every ErrorHandleSubscriber this presenter creates, so stream errors go to the
     * app-wide handler taken from the AppComponent.
     */
    private RxErrorHandler mErrorHandler;

    public TodayIncomePresenter(AppComponent appComponent) {
        // mModel, used by every method below, is the TodayIncomeRepository that the repository
        // manager creates here and hands to the base class.
        super(appComponent.repositoryManager().createRepository(TodayIncomeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 经销商今日收益明细
     *
     * @param msg
     * @param pageNumber
     * @param allianceBusinessId
     */
    public void getDayEarningsDetails(Message msg, String pageNumber, String allianceBusinessId) {
        // Both subscribeOn calls are needed. RxJava applies the one nearest the source to the
        // repository call, so the request runs on an IO thread. The later mainThread one decides
        // where doOnSubscribe runs, so showLoading touches the view on the main thread. observeOn
        // then moves onNext, onError and doFinally to the main thread too. Without the second
        // subscribeOn, showLoading would run on whatever thread called this method.
        mModel
                .getDayEarningsDetails(pageNumber, allianceBusinessId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The disposable goes to addDispose before any reply can arrive, and the
                    // loader is shown from here on the main thread because of the subscribeOn that
                    // follows.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally fires after success, after an error and on disposal, so the loader
                    // shown in doOnSubscribe is hidden whether the request succeeds, fails or is
                    // cancelled.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<DayEarningsDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DayEarningsDetailsBean> userBeanBaseJson) {
                        // isSuccess is the server's verdict inside a delivered reply. Network or
                        // parsing failures never reach onNext and go to onError instead.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A failed reply sends no Message, so the view gets only the server
                            // text from showMessage and must not wait for a what 0 result.
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base handling runs, which routes the error to mErrorHandler.
                        // The view gets no Message, though doFinally still hides the loader.
                        super.onError(e);
                    }
                });
    }


    /**
     * 代理商今日收益明细
     *
     * @param msg
     * @param pageNumber
     * @param agentId
     */
    public void agentDayEarningsDetails(Message msg, String pageNumber, String agentId) {
        // Same chain as getDayEarningsDetails, with agentId as the second repository argument, and
        // its reply also arrives as what 0.
        mModel
                .agentDayEarningsDetails(pageNumber, agentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<DayEarningsDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DayEarningsDetailsBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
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

    /**
     * 其他角色今日收益明细
     *
     * @param msg
     * @param pageNumber
     * @param supervisorId
     */
    public void OtherRoleDayEarningsDetails(Message msg, String pageNumber, String supervisorId) {
        // Takes an id named supervisorId like SupervisorDayEarningsDetails below, but passes it to
        // a different repository method. The reply type and what 0 are the same.
        mModel
                .OtherRoleDayEarningsDetails(pageNumber, supervisorId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<DayEarningsDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DayEarningsDetailsBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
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

    /**
     * 督导今日收益明细
     *
     * @param msg
     * @param pageNumber
     * @param supervisorId
     */
    public void SupervisorDayEarningsDetails(Message msg, String pageNumber, String supervisorId) {
        // Same chain again. Only the repository method differs from OtherRoleDayEarningsDetails,
        // since both forward pageNumber and a supervisorId.
        mModel
                .SupervisorDayEarningsDetails(pageNumber, supervisorId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<DayEarningsDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DayEarningsDetailsBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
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


    /**
     * 新角色今日收益明细
     *
     * @param msg
     * @param pageNumber
     * @param newRoleId
     */
    public void NewRoleDayEarningsDetails(Message msg, String pageNumber, String newRoleId) {
        // Same chain with newRoleId forwarded. A view sharing one Message across these methods has
        // to track which one it called, since what stays 0.
        mModel
                .NewRoleDayEarningsDetails(pageNumber, newRoleId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<DayEarningsDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DayEarningsDetailsBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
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

    /**
     * 区域经理今日收益明细
     *
     * @param msg
     * @param pageNumber
     * @param regionalManagerId
     */
    public void RegionalManagerDayEarningsDetails(Message msg, String pageNumber, String regionalManagerId) {
        // Last of the six identical chains, forwarding regionalManagerId. Any change to loader or
        // error handling has to be repeated in all six methods to keep them consistent.
        mModel
                .RegionalManagerDayEarningsDetails(pageNumber, regionalManagerId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<DayEarningsDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DayEarningsDetailsBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the error handler after the base teardown. A method called after this would build
        // its ErrorHandleSubscriber with null, so no request may be started once the presenter is
        // destroyed.
        this.mErrorHandler = null;
    }
}
