/*
 * Fetches an agent's benefits record and creates a member order, each through the repository built
 * in the constructor and the same RxJava chain: the request runs on the io scheduler, loading is
 * shown on subscribe and hidden when the stream ends, and the result is handled on the main
 * thread. On success the data goes into the caller's Message with what 0 for the benefits record
 * or 1 for the order. A non-success response only shows the server text, and thrown errors go to
 * the shared RxErrorHandler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.agent.AgentInterestRepository;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BusinessEquityBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;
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
 * 权益
 */
public class AgentInterestPresenter extends BasePresenter<AgentInterestRepository> {

    /**
     * Error handler shared by both subscribers; onDestroy clears it, so requests must be made
     * before teardown.
     */
    private RxErrorHandler mErrorHandler;
    public AgentInterestPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AgentInterestRepository.class));
        this.mErrorHandler =appComponent.rxErrorHandler();
    }
    /**
     * 代理权益
     */
    public void getAgentEquity(final Message msg, String rightsInterestsId, String agentId) {
        // Both IDs reach the repository as strings, unchecked.
        mModel.getAgentEquity(rightsInterestsId,agentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试(0为重试次数,2为重试间隔时间)
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<BusinessEquityBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<BusinessEquityBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 0 marks the BusinessEquityBean result; memberOrderAdd uses 1,
                            // so one view can serve both requests.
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
     * 添加会员订单
     */
    public void memberOrderAdd(final Message msg, String gradeId, String userId,String type) {
        // The request body is built by hand as JSON; with Android's org.json, putting a null value
        // removes that key, so a null argument is simply absent from the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gradeId", gradeId);
            jsonObject.put("userId", userId);
            jsonObject.put("type", type);
        } catch (Exception e) {
            // An exception here only prints its trace; the request still goes out with whatever
            // keys were set before it.
            e.printStackTrace();
        }
        mModel.memberOrderAdd(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试(0为重试次数,2为重试间隔时间)
                .doOnSubscribe(disposable -> {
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
                            // Code 1 marks the SignBean returned for the new order.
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
    @Override
    public void onDestroy() {
        // Base-presenter teardown runs before the handler field is cleared; subscribers already
        // created keep their own reference to it.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
