/*
 * Wraps two franchisee-rights requests in RxJava chains and reports each reply to the screen
 * through the caller's Message. Each public method gets an Observable from the repository and runs
 * the network work on the io scheduler. It shows loading on subscribe, then switches to the main
 * thread to deliver the result and hide loading. Successful data is written into msg.what and
 * msg.obj before the message goes to its target; other replies show the server message, and
 * transport errors go to the shared RxErrorHandler. Subscriptions are registered with addDispose,
 * and onDestroy drops the handler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BusinessEquityBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;
import com.evvatec.mvpart.meiyidian.mvp.model.franchisee.FranchiseeRightsRepository;
import com.evvatec.mvpart.meiyidian.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

/**
 * 加盟商权益. getAllianceBusinessEquity delivers what 0 with a BusinessEquityBean;
 * memberOrderAdd delivers what 1 with a SignBean.
 * A response that is not successful only shows its message and delivers no code.
 */
public class FranchiseeRightsPresenter extends BasePresenter<FranchiseeRightsRepository> {
    /**
     * Error handler from the AppComponent. Every ErrorHandleSubscriber built in this class
     * receives it, and onDestroy clears it.
     */
    private RxErrorHandler mErrorHandler;

    public FranchiseeRightsPresenter(AppComponent appComponent) {
        // The repository created here becomes mModel, which supplies every Observable this
        // presenter subscribes to.
        super(appComponent.repositoryManager().createRepository(FranchiseeRightsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 获取权益详情. what 0.
     */
    public void getAllianceBusinessEquity(Message msg, String rightsInterestsId, String allianceBusinessId) {
        // The first subscribeOn(io) is nearest the source, so it decides where the request runs.
        // The later subscribeOn(mainThread) only sets where doOnSubscribe runs, so showLoading is
        // called on the main thread.
        mModel.getAllianceBusinessEquity(rightsInterestsId, allianceBusinessId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the request be cut off together with the
                    // presenter's other subscriptions.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<BusinessEquityBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<BusinessEquityBean> json) {
                        // A reply can arrive without a transport error and still be a server
                        // failure. Only isSuccess replies reach the target.
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
                            // obj carries the BusinessEquityBean exactly as returned, so the
                            // target must cast it according to what.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegates to ErrorHandleSubscriber, which passes the throwable to
                        // mErrorHandler. doFinally still hides loading afterwards.
                        super.onError(t);
                    }
                });
    }

    /**
     * 添加会员订单 (buy or renew): JSON body {gradeId, userId, type}. what 1.
     */
    public void memberOrderAdd(Message msg, String gradeId, String userId, String type) {
        // Android's JSONObject.put removes the key when the value is null, so a null argument
        // leaves that field out of the body instead of failing.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gradeId", gradeId);
            jsonObject.put("userId", userId);
            jsonObject.put("type", type);
        } catch (Exception e) {
            // If put throws, the trace is printed and the request is still sent with whatever keys
            // were put before the failure.
            e.printStackTrace();
        }
        // RequestBodyUitl turns the JSON object into the request body that the repository sends.
        mModel.memberOrderAdd(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SignBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SignBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 1;
                            msg.obj = json.getData();
                            // Delivered with what 1, so a target that shares one handler can tell
                            // this reply from the what 0 equity reply.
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
        super.onDestroy();
        // Cleared after super.onDestroy, so the presenter no longer holds a reference to the
        // app-wide handler.
        this.mErrorHandler = null;
    }
}
