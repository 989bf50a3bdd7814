/*
 * Backs the franchisee-count screen with two independent requests that share one RxErrorHandler.
 * getTotalAllianceBusinessDetails loads a paged, city-filtered detail list, and agentJurisdiction
 * loads the area names. Both run on the io scheduler and show loading on the main thread at
 * subscription. Each sets a different what code on the caller's Message, so a target can tell the
 * two results apart. The two calls have no required order, but the area list is what supplies city
 * values for the filter.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.agent.FranchiseesNumberRepository;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalAllianceBusinessDetails;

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
 * 加盟商总数. getTotalAllianceBusinessDetails delivers what 0 with a TotalAllianceBusinessDetails;
 * agentJurisdiction delivers what 1 with a List<String> of area names.
 * A response that is not successful only shows its message and delivers no code.
 */
public class FranchiseesNumberPresenter extends BasePresenter<FranchiseesNumberRepository> {
    /**
     * Shared by both request methods and nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public FranchiseesNumberPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(FranchiseesNumberRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 查询加盟商总数详情 (paged, filtered by city). what 0.
     */
    public void getTotalAllianceBusinessDetails(Message msg, String agentId, String page, String city) {
        // agentId, page and city go to the repository in a different order from the method's own
        // parameters, so callers must pass agentId first. The first subscribeOn(io) picks the
        // request thread, and the later subscribeOn(mainThread) puts showLoading on the main
        // thread.
        mModel.getTotalAllianceBusinessDetails(agentId, page, city)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Tracks the subscription in the presenter before loading appears.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TotalAllianceBusinessDetails>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TotalAllianceBusinessDetails> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            // Delivers a single page; the caller keeps track of which page comes
                            // next.
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error goes to mErrorHandler through the base class; msg is not sent.
                        super.onError(t);
                    }
                });
    }

    /**
     * 加盟店数量权限: the area names for the filter popup. what 1.
     */
    public void agentJurisdiction(Message msg, String agentId) {
        // This runs the same thread and loading steps as the detail request, so if both are
        // started together, each one shows and hides loading on its own.
        mModel.agentJurisdiction(agentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Registered with the presenter, just like the detail request's subscription.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<String>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<String>> json) {
                        if (json.isSuccess()) {
                            // The value 1 separates this result from the detail list's 0 on the
                            // same target.
                            msg.what = 1;
                            // obj is the List<String> from the response as it stands, possibly
                            // empty.
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegates to ErrorHandleSubscriber; the area list is simply not
                        // delivered.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after base cleanup, and used by both request methods, so neither may run
        // afterwards.
        this.mErrorHandler = null;
    }
}
