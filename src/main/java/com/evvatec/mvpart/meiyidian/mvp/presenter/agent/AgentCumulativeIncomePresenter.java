/*
 * Loads cumulative-earnings details, managed-agent data and permission lists for the agent,
 * supervisor, new-role, other-role and regional-manager cases through the repository created in
 * the constructor. Every request method builds the same RxJava chain: the repository call runs on
 * the io scheduler, a loading indicator is shown on subscribe and hidden when the stream ends, and
 * results arrive on the main thread. A successful response goes into the caller's Message with a
 * what code of 0 (earnings), 1 (managed agents) or 2 (permissions). An unsuccessful one only shows
 * the server text, and thrown errors go to the shared RxErrorHandler, which onDestroy clears.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.agent.AgentCumulativeIncomeRepository;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ManageAgentBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalEarningsDetailsBean;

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
 * agent、新角色、主管、地区经理累计收益
 */
public class AgentCumulativeIncomePresenter extends BasePresenter<AgentCumulativeIncomeRepository> {

    /**
     * Error handler taken from the AppComponent; each ErrorHandleSubscriber built below receives
     * it at construction, and onDestroy sets this field to null.
     */
    private RxErrorHandler mErrorHandler;
    public AgentCumulativeIncomePresenter(AppComponent appComponent) {
        // The repository created here becomes mModel in BasePresenter and is the source of every
        // request Observable in this class.
        super(appComponent.repositoryManager().createRepository(AgentCumulativeIncomeRepository.class));
        this.mErrorHandler =appComponent.rxErrorHandler();
    }
    /**
     * 获取总收益明细
     */
    public void getTotalEarningsDetails(final Message msg, String pageNumber, String    agentId, String startTime, String endTime,String type,String earningsArea) {
        // pageNumber, the ID, the two times, type and earningsArea are all passed through as
        // strings with no check or conversion here, so the repository receives exactly what the
        // view supplied.
        mModel.getTotalEarningsDetails(pageNumber,agentId,startTime,endTime,type,earningsArea)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试(0为重试次数,2为重试间隔时间)
                .doOnSubscribe(disposable -> {
                    // Registering the disposable with the base presenter ties the request to the
                    // presenter's lifetime, so it can be disposed together with the presenter.
                    addDispose(disposable);
                    // This runs on the main thread because the later
                    // subscribeOn(AndroidSchedulers.mainThread()) is reached first as the
                    // subscription travels up the chain; the earlier subscribeOn(Schedulers.io())
                    // then moves only the repository call onto the io scheduler.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TotalEarningsDetailsBean>>(mErrorHandler) {
                    // Because of observeOn(AndroidSchedulers.mainThread()), onNext and the
                    // doFinally hideLoading both run on the UI thread, so the view can be updated
                    // directly here.
                    @Override
                    public void onNext(BaseJson<TotalEarningsDetailsBean> userBeanBaseJson) {
                        // isSuccess chooses between dispatching the data to the view and showing
                        // the server's message; only one of the two happens per response.
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 0 tells the view this Message carries earnings details; the
                            // manage-agent requests use 1 and the permission requests use 2, so a
                            // view that starts several of them must switch on what.
                            msg.what = 0;
                            // obj receives the unwrapped TotalEarningsDetailsBean, not the
                            // BaseJson envelope, so the view casts obj to that bean type.
                            msg.obj = userBeanBaseJson.getData();
                            // The Message handed in by the caller is the one filled and delivered
                            // here; it was also used above for showLoading and hideLoading through
                            // its target.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On a non-success response no Message is dispatched, so the view
                            // never gets a what-0 call for it; only the server text is shown, and
                            // doFinally still hides the loading indicator.
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Delegating to super sends the throwable to the RxErrorHandler given at
                        // construction; with RetryWithDelay allowing zero retries, the first
                        // failure lands here, and doFinally then hides the loading indicator.
                        super.onError(e);
                    }
                });
    }


    /**
     * 获取总收益明细（主管）
     */
    public void getTotalEarningsDetailsSupervisor(final Message msg, String pageNumber, String    supervisorId, String startTime, String endTime,String type,String earningsArea,String agentId) {
        // Same chain as getTotalEarningsDetails but keyed by supervisorId, with agentId as an
        // extra argument; the result uses the same what code 0, so the view cannot tell from the
        // code alone which role's request produced it.
        mModel.getTotalEarningsDetailsSupervisor(pageNumber,supervisorId,startTime,endTime,type,earningsArea,agentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试(0为重试次数,2为重试间隔时间)
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // Loading is shown before the request starts; doFinally pairs it with
                    // hideLoading on success, failure or disposal alike.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TotalEarningsDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TotalEarningsDetailsBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Shares code 0 with the other earnings requests because all of them
                            // deliver a TotalEarningsDetailsBean.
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
     * 获取总收益明细（新角色）
     */
    public void getTotalEarningsDetailsNewRole(final Message msg, String pageNumber, String    newRoleId, String startTime, String endTime,String type,String earningsArea,String agentId) {
        // Earnings details keyed by newRoleId, again with agentId as the last argument; the
        // handling of the response matches the supervisor version exactly.
        mModel.getTotalEarningsDetailsNewRole(pageNumber,newRoleId,startTime,endTime,type,earningsArea,agentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试(0为重试次数,2为重试间隔时间)
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TotalEarningsDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TotalEarningsDetailsBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // A view that issues both an earnings request and another request type
                            // distinguishes them only by this what value.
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
     * 获取总收益明细（其他角色）
     */
    public void getTotalEarningsDetailsotherRoleEarnings(final Message msg, String pageNumber, String    otherRoleUserId, String startTime, String endTime,String type,String earningsArea,String agentId) {
        // Earnings details keyed by otherRoleUserId plus agentId, following the same chain and
        // what code 0 as the other earnings requests.
        mModel.getTotalEarningsDetailsotherRoleEarnings(pageNumber,otherRoleUserId,startTime,endTime,type,earningsArea,agentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试(0为重试次数,2为重试间隔时间)
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TotalEarningsDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TotalEarningsDetailsBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // Delivery happens on the main thread, so the view's handler can bind
                            // the bean to widgets without posting.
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
     * 获取总收益明细（地区经理）
     */
    public void getTotalEarningsDetailsRegionalManager(final Message msg, String pageNumber, String    regionalManagerId, String startTime, String endTime,String type,String earningsArea,String agentId) {
        // Earnings details keyed by regionalManagerId plus agentId; apart from the repository
        // method and ID, the chain is identical to the other four earnings requests.
        mModel.getTotalEarningsDetailsRegionalManager(pageNumber,regionalManagerId,startTime,endTime,type,earningsArea,agentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试(0为重试次数,2为重试间隔时间)
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TotalEarningsDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TotalEarningsDetailsBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // The message text comes from the response body itself, so what the
                            // user sees depends on the server's wording.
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
     * 管理代理（主管）
     */
    public void getManageAgent(final Message msg, String supervisorId) {
        // Managed-agent data for a supervisor takes only the ID, with no paging, date or area
        // arguments, and yields a ManageAgentBean.
        mModel.getManageAgent(supervisorId)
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
                    public void onNext(BaseJson<ManageAgentBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 1 separates managed-agent results from earnings (0) and
                            // permission lists (2) when these requests share one view.
                            msg.what = 1;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A non-success response leaves the Message undelivered, so the view
                            // keeps whatever agent data it already had.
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
     * 管理代理（新角色）
     */
    public void getManageAgentNewRole(final Message msg, String newRoleId) {
        // Same managed-agent request keyed by newRoleId; it reports with the same what code 1 and
        // the same bean type.
        mModel.getManageAgentNewRole(newRoleId)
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
                    public void onNext(BaseJson<ManageAgentBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // The view receives code 1 here just as for the supervisor request, so
                            // it handles both results with one branch.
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

    /**
     * 管理代理（其他角色）
     */
    public void getManageAgentRole(final Message msg, String otherRoleUserId) {
        // Managed-agent request keyed by otherRoleUserId; response handling matches the other
        // manage-agent methods.
        mModel.getManageAgentRole(otherRoleUserId)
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
                    public void onNext(BaseJson<ManageAgentBean> userBeanBaseJson) {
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

    /**
     * 管理代理（地区经理）
     */
    public void getManageAgentRegionalManager(final Message msg, String regionalManagerId) {
        // Managed-agent request keyed by regionalManagerId, delivered with what code 1 like the
        // other three.
        mModel.getManageAgentRegionalManager(regionalManagerId)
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
                    public void onNext(BaseJson<ManageAgentBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 1;
                            msg.obj = userBeanBaseJson.getData();
                            // The data object is handed over without copying, so the view works on
                            // the instance parsed from the response.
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
     * agent权限
     */
    public void agentJurisdiction(final Message msg, String agentId) {
        // Permission lookup for an agent; the response body is a List<String> instead of a bean.
        mModel.agentJurisdiction(agentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<String>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<String>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 2 marks a permission list; obj holds the List<String> itself,
                            // so the view casts obj to a list of strings.
                            msg.what = 2;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On failure the view gets no list at all, not an empty one, so it
                            // must not assume permissions were refreshed.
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
     * 主管权限
     */
    public void supervisorJurisdiction(final Message msg, String supervisorId) {
        // Permission list for a supervisor, delivered with the same what code 2 as the agent
        // version.
        mModel.supervisorJurisdiction(supervisorId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<String>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<String>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Every permission request uses code 2, so the view treats the list
                            // the same whichever role it came from.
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

    /**
     * 新角色权限
     */
    public void newRoleJurisdiction(final Message msg, String newRoleId) {
        // Permission list for the new role, keyed by newRoleId and otherwise identical to the
        // agent version.
        mModel.newRoleJurisdiction(newRoleId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<String>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<String>> userBeanBaseJson) {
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

    /**
     * 其他角色权限
     */
    public void otherRoleJurisdiction(final Message msg, String otherRoleUserId) {
        // Permission list keyed by otherRoleUserId, following the same chain and code 2.
        mModel.otherRoleJurisdiction(otherRoleUserId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<String>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<String>> userBeanBaseJson) {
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

    /**
     * 地区经理权限
     */
    public void regionalManagerJurisdiction(final Message msg, String regionalManagerId) {
        // Permission list keyed by regionalManagerId, the last of the role-specific permission
        // requests, also reporting with code 2.
        mModel.regionalManagerJurisdiction(regionalManagerId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<String>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<String>> userBeanBaseJson) {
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

    @Override
    public void onDestroy() {
        // Base-presenter teardown runs first; subscribers built earlier keep their own reference
        // to the handler, so clearing the field below does not affect them, but any request made
        // after this point would give its subscriber a null handler.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
