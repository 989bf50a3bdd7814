/*
 * Loads one page of the current day's alliance business details in five variants. The public
 * methods differ only in the repository call and the id they pass, and each passes pageNumber
 * first. Every method runs its request on an IO thread and shows and hides loading on the
 * Message's target from the main thread. On a successful reply it puts the NewFranchiseeBean data
 * in msg.obj with what 0, so the view cannot tell the variants apart by what and must know which
 * method it called. Unsuccessful replies only show the server message, and errors go to the shared
 * RxErrorHandler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.agent.NewFranchiseeRepository;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.NewFranchiseeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class NewFranchiseePresenter extends BasePresenter<NewFranchiseeRepository> {
    private RxErrorHandler mErrorHandler;

    public NewFranchiseePresenter(AppComponent appComponent) {
        // The handler is kept in a field because each request builds a new ErrorHandleSubscriber
        // from it.
        super(appComponent.repositoryManager().createRepository(NewFranchiseeRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getDayAllianceBusinessDetails(Message msg, String pageNumber, String agentId) {
        // Retry count 0 means the first failure goes straight to the subscriber without another
        // attempt; every method in this class uses the same setting.
        mModel.getDayAllianceBusinessDetails(pageNumber, agentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The subscription is handed to addDispose; if it is disposed, doFinally still
                    // runs and hides loading.
                    addDispose(disposable);
                    // This callback runs on the main thread because of the subscribeOn(mainThread)
                    // placed after it, which lets showLoading touch the view, while the earlier
                    // subscribeOn(io) still decides where the request runs.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<NewFranchiseeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<NewFranchiseeBean> userBeanBaseJson) {
                        // Only isSuccess decides the branch, so a successful reply with null data
                        // is still delivered, with obj null.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // The same msg carries the result back to its target; no new Message
                            // is created.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // what and obj stay unchanged here, so the target receives nothing for
                            // this request.
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Calling super keeps the RxErrorHandler's handling; hideLoading still
                        // runs from doFinally.
                        super.onError(e);
                    }
                });
    }

    /**
     * 总监获取当天的联盟业务明细
     */
    public void getSupervisorDayAllianceBusinessDetails(Message msg, String pageNumber, String supervisorId){
        // Same chain as above, but the supervisor's id goes to the repository's supervisor
        // variant.
        mModel.getSupervisorDayAllianceBusinessDetails(pageNumber, supervisorId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<NewFranchiseeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<NewFranchiseeBean> userBeanBaseJson) {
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
     * 新加盟推广人当天联盟收益
     */
    public void getNewRoleDayAllianceBusinessDetails(Message msg, String pageNumber, String newRoleId){
        // For the new-role variant, the data arrives in the same NewFranchiseeBean type with what
        // 0.
        mModel.getNewRoleDayAllianceBusinessDetails(pageNumber, newRoleId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<NewFranchiseeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<NewFranchiseeBean> userBeanBaseJson) {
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
     * 其他角色获取当天的联盟业务明细
     */
    public void getOtherRoleDayAllianceBusinessDetails(Message msg, String pageNumber, String otherRoleUserId){
        // The other-role variant passes otherRoleUserId; its reply handling matches the other
        // methods.
        mModel.getOtherRoleDayAllianceBusinessDetails(pageNumber, otherRoleUserId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<NewFranchiseeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<NewFranchiseeBean> userBeanBaseJson) {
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
     * 运营总监推广人获取当天的联盟业务明细
     */
    public void getRegionalManagerDayAllianceBusinessDetails(Message msg, String pageNumber, String regionalManagerId){
        // The regional-manager variant; a change to threading or reply handling here has to be
        // repeated in all five methods to keep them in step.
        mModel.getRegionalManagerDayAllianceBusinessDetails(pageNumber, regionalManagerId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<NewFranchiseeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<NewFranchiseeBean> userBeanBaseJson) {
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
        // Nulled after the base cleanup; the request methods read this field when subscribing, so
        // they are meant to be called before onDestroy.
        mErrorHandler = null;
    }
}
