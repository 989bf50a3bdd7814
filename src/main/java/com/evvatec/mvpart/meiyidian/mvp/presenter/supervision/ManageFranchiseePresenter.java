/*
 * Runs the network requests behind a franchisee-management screen and hands each result to a View
 * through an MVPArt Message. Each public method fetches one of three results, for one of four
 * kinds of role id: supervisor, new role, other role or regional manager. The three results are
 * paged alliance-business details, managed-agent data, and a list of jurisdiction strings. Every
 * method builds the same RxJava chain: the repository call runs off the main thread, loading is
 * shown on subscribe and hidden when the stream ends, and a successful BaseJson puts its data in
 * msg.obj with msg.what set to 0, 1 or 2 by result kind before delivery. A response flagged
 * unsuccessful shows its message text instead, stream errors go to the shared RxErrorHandler, and
 * onDestroy releases that handler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.supervision;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ManageAgentBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalAllianceBusinessDetails;
import com.evvatec.mvpart.meiyidian.mvp.model.supervision.ManageFranchiseeRepository;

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
 * Holds no per-request state; the only thing two requests can share is a Message object, if the
 * caller passes the same one to both, in which case the later result overwrites what and obj.
 */
public class ManageFranchiseePresenter extends BasePresenter<ManageFranchiseeRepository> {

    /**
     * Every request method reads this field when it constructs its ErrorHandleSubscriber, so it
     * has to be non-null at the moment a request is started, not just when errors occur.
     */
    private RxErrorHandler mErrorHandler;

    public ManageFranchiseePresenter(AppComponent appComponent) {
        // The repository created here is handed to BasePresenter and is what every request method
        // reaches through mModel.
        super(appComponent.repositoryManager().createRepository(ManageFranchiseeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Fetches one page of alliance-business details for a supervisor id. city, agentId and
     * pageNumber are passed to the repository unchanged as strings, so filtering and paging are
     * decided there or by the server. Loading page 1 and then page 2 means two calls and two
     * deliveries, both with what 0.
     */
    public void getTotalAllianceBusinessDetails(Message msg, String supervisorId, String city, String agentId, String pageNumber) {
        // The first subscribeOn puts the repository request on an io thread. The later
        // subscribeOn(mainThread) only decides where doOnSubscribe runs, so showLoading touches
        // the View on the main thread. observeOn then moves onNext, onError and doFinally to the
        // main thread. RetryWithDelay takes a retry count and a delay in seconds; with a count of
        // 0, an error reaches onError without a resubscription.
        this.mModel
                .getTotalAllianceBusinessDetails(supervisorId, city, agentId, pageNumber)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe((disposable) -> {
                    // Registering the disposable lets the presenter dispose this request when it
                    // is torn down, so a response arriving after that is not delivered.
                    addDispose(disposable);
                    // The matching hideLoading sits in doFinally, which runs after completion,
                    // error or disposal, so the indicator is cleared however the request ends.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TotalAllianceBusinessDetails>>(mErrorHandler) {
                    // A response can arrive here carrying a failure flag rather than as a stream
                    // error; that case is settled in this method, not in onError.
                    @Override
                    public void onNext(BaseJson<TotalAllianceBusinessDetails> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 0 tells the target's handler that obj holds
                            // TotalAllianceBusinessDetails. For example, the View can branch on
                            // what == 0 and cast obj to that type.
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // Delivers msg to its target without recycling it, so the caller's
                            // Message object keeps the what and obj just set.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On a failure flag nothing is delivered: what and obj keep whatever
                            // values they had, and only the server's message text is shown.
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError passes the throwable to the RxErrorHandler given at
                        // construction. No message is delivered, and doFinally still hides
                        // loading.
                        super.onError(e);
                    }
                });
    }

    /**
     * Same chain, threading and delivery code 0 as the supervisor variant, but the repository is
     * queried by a new-role id. The View cannot tell from the message which variant produced the
     * data.
     */
    public void getTotalAllianceBusinessDetailsNewRole(Message msg, String newRoleId, String city, String agentId, String pageNumber) {
        this.mModel
                .getTotalAllianceBusinessDetailsNewRole(newRoleId, city, agentId, pageNumber)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe((disposable) -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TotalAllianceBusinessDetails>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TotalAllianceBusinessDetails> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 0 again, so a handler that already reads details for
                            // supervisors works unchanged for this role.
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
     * Other-role variant of the details request, keyed by that role's user id; paging and
     * city/agent filters are forwarded just as in the supervisor version.
     */
    public void getTotalAllianceBusinessDetailsOtherRole(Message msg, String otherRoleUserId, String city, String agentId, String pageNumber) {
        this.mModel
                .getTotalAllianceBusinessDetailsOtherRole(otherRoleUserId, city, agentId, pageNumber)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe((disposable) -> {
                    addDispose(disposable);
                    // Shown on the main thread because of the subscribeOn(mainThread) that follows
                    // in the chain.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TotalAllianceBusinessDetails>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TotalAllianceBusinessDetails> userBeanBaseJson) {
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
     * Regional-manager variant of the details request; the result type and code 0 match the other
     * three details methods.
     */
    public void getTotalAllianceBusinessDetailsRegionalManager(Message msg, String regionalManagerId, String city, String agentId, String pageNumber) {
        this.mModel
                .getTotalAllianceBusinessDetailsRegionalManager(regionalManagerId, city, agentId, pageNumber)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe((disposable) -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TotalAllianceBusinessDetails>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TotalAllianceBusinessDetails> userBeanBaseJson) {
                        // An unsuccessful response leaves the previous page on screen, since
                        // nothing is sent to the handler.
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
     * Fetches the agents managed by a supervisor. It takes no city, agent or page arguments, so
     * the whole result comes in one ManageAgentBean delivery.
     */
    public void getManageAgent(Message msg, String supervisorId) {
        this.mModel
                .getManageAgent(supervisorId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe((disposable) -> {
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
                            // Code 1 marks the payload as ManageAgentBean. This keeps it apart
                            // from details (0) and jurisdiction lists (2) when one handler
                            // receives all three.
                            msg.what = 1;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error handling is the same as in the details requests: the handler gets
                        // the throwable and loading is hidden by doFinally.
                        super.onError(e);
                    }
                });
    }

    /**
     * New-role variant of the managed-agent request; it delivers ManageAgentBean with code 1 like
     * the supervisor version.
     */
    public void getManageAgentNewRole(Message msg, String newRoleId) {
        this.mModel
                .getManageAgentNewRole(newRoleId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe((disposable) -> {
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
                            // The handler cannot distinguish this response from the supervisor one
                            // by code alone; it must know which method it called.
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
     * Other-role variant of the managed-agent request, keyed by that role's user id.
     */
    public void getManageAgentOtherRole(Message msg, String otherRoleUserId) {
        this.mModel
                .getManageAgentOtherRole(otherRoleUserId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe((disposable) -> {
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
     * Regional-manager variant of the managed-agent request; the chain and code 1 match the other
     * three.
     */
    public void getManageAgentRegionalManager(Message msg, String regionalManagerId) {
        this.mModel
                .getManageAgentRegionalManager(regionalManagerId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe((disposable) -> {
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
     * Fetches a supervisor's jurisdiction as a list of strings, delivered with code 2.
     */
    public void supervisorJurisdiction(Message msg, String supervisorId) {
        this.mModel
                .supervisorJurisdiction(supervisorId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe((disposable) -> {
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
                            // obj carries the List<String> from the response as it is, so an empty
                            // list is delivered like any other successful result.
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
     * New-role variant of the jurisdiction request, delivering a List<String> under code 2.
     */
    public void newRoleJurisdiction(Message msg, String newRoleId) {
        this.mModel
                .newRoleJurisdiction(newRoleId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe((disposable) -> {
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
     * Other-role variant of the jurisdiction request; only the repository method and id differ
     * from the supervisor version.
     */
    public void supervisorJurisdictionOtherRole(Message msg, String otherRoleUserId) {
        this.mModel
                .supervisorJurisdictionOtherRole(otherRoleUserId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe((disposable) -> {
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
     * Regional-manager variant of the jurisdiction request; together with the three above, it
     * makes four callers of code 2.
     */
    public void regionalManagerJurisdiction(Message msg, String regionalManagerId) {
        this.mModel
                .regionalManagerJurisdiction(regionalManagerId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe((disposable) -> {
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
                            // Code 2 for every jurisdiction variant, so one handler branch can
                            // fill the same list whatever role was queried.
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
        // The superclass teardown runs first, so requests registered through addDispose are torn
        // down while this presenter still holds its fields.
        super.onDestroy();
        // Subscribers already built keep the handler they were given, but no request method may be
        // called after this, since each one reads this field to build its subscriber.
        this.mErrorHandler = null;
    }
}
