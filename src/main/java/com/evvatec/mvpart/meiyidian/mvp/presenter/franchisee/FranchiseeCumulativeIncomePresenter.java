/*
 * Loads three kinds of income data and passes each reply to the view through the caller's Message:
 * a total-earnings page filtered by dates, type and ids, a list of MyAllianceBusinessBean and a
 * list of InviteAgentBean. Each method runs its repository call on an IO thread, then shows and
 * hides a loader on the main thread. Successful replies carry what 0, 1 or 2 respectively, so one
 * view can route all three by what. Failed replies only show the server message, and stream errors
 * go to mErrorHandler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.InviteAgentBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MyAllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalEarningsDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.franchisee.FranchiseeCumulativeIncomeRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class FranchiseeCumulativeIncomePresenter extends BasePresenter<FranchiseeCumulativeIncomeRepository> {
    /**
     * App-wide error handler given to each subscriber. It is null after onDestroy, so no request
     * may start after that.
     */
    private RxErrorHandler mErrorHandler;

    public FranchiseeCumulativeIncomePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(FranchiseeCumulativeIncomeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 经销商 总 收益 列表
     *
     * @param msg
     * @param pageNumber
     * @param allianceBusinessId
     * @param startTime
     * @param endTime
     * @param type
     * @param allianceBusinessEarningsId
     * @param agentId
     */
    public void getTotalEarningsDetails(Message msg,
                                        String pageNumber,
                                        String allianceBusinessId,
                                        String startTime,
                                        String endTime,
                                        String type,
                                        String allianceBusinessEarningsId,
                                        String agentId) {
        // The seven strings are forwarded in the order received with no checks, so null or empty
        // filters reach the repository unchanged. The subscribeOn pair puts the request on IO
        // while showLoading runs on the main thread.
        mModel
                .getTotalEarningsDetails(pageNumber,
                        allianceBusinessId,
                        startTime,
                        endTime,
                        type,
                        allianceBusinessEarningsId,
                        agentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on success, error and disposal, so the loader is hidden in each case.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<TotalEarningsDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TotalEarningsDetailsBean> userBeanBaseJson) {
                        // what 0 identifies the TotalEarningsDetailsBean reply. The other two
                        // methods use 1 and 2, so these codes must stay distinct for the view to
                        // route them.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // An unsuccessful reply produces no Message, only the server text.
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Defers to the base handling through mErrorHandler, and the view receives
                        // no Message for the failure.
                        super.onError(e);
                    }
                });
    }

    /**
     * 经销商 查询 我的经销商 列表
     *
     * @param msg
     * @param allianceBusinessId
     * @param myCode
     * @param invitaCode
     */
    public void getByMyAllianceBusiness(Message msg, String allianceBusinessId, String myCode, String invitaCode) {
        // Forwards allianceBusinessId, myCode and invitaCode unchanged. The reply is a list,
        // delivered whole in msg.obj.
        mModel
                .getByMyAllianceBusiness(allianceBusinessId, myCode, invitaCode)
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
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<MyAllianceBusinessBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<MyAllianceBusinessBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // what 1 marks the MyAllianceBusinessBean list, so the view should
                            // cast msg.obj to that list type only under this code.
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
     * 经销商 查询 已邀请代理 信息
     *
     * @param msg
     * @param myCode
     */
    public void getInviteAgent(Message msg, String myCode) {
        // Needs only myCode. Like the others it reuses the caller's Message, so the what and obj
        // set here overwrite any earlier reply's values on that same object.
        mModel
                .getInviteAgent(myCode)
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
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<InviteAgentBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<InviteAgentBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // what 2 marks the InviteAgentBean list.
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
        super.onDestroy();
        // Clears the handler after the base class teardown.
        this.mErrorHandler = null;
    }
}
