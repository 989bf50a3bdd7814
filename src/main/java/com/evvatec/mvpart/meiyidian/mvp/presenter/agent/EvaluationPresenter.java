/*
 * Sends one evaluation to the server: the six string arguments are packed into a JSONObject,
 * posted through the repository on an IO thread, and the outcome is reported through the given
 * Message's target. A successful reply comes back in msg with what 0; an unsuccessful one only
 * shows the server's message.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.agent.EvaluationRepository;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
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

public class EvaluationPresenter extends BasePresenter<EvaluationRepository> {
    private RxErrorHandler mErrorHandler;

    public EvaluationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EvaluationRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void addEvaluationAgentSupervisor(Message msg, String evaluationContent, String beEvaluatedId, String valuatorId, String type, String name, String evaluatorStatus  ){
        JSONObject jsonObject = new JSONObject();
        try {
            // A null argument leaves its key out of the body, because org.json removes a mapping
            // when put is given null.
            jsonObject.put("evaluationContent", evaluationContent);
            jsonObject.put("beEvaluatedId", beEvaluatedId);
            jsonObject.put("valuatorId", valuatorId);
            jsonObject.put("type", type);
            jsonObject.put("name", name);
            jsonObject.put("evaluatorStatus", evaluatorStatus);
        } catch (Exception e) {
            // If building the object fails, the trace is printed and the request still goes out
            // with the keys already added.
            e.printStackTrace();
        }
        // With a retry count of 0, the first error raises the count to 1, which is above 0, so the
        // error reaches the subscriber at once and the 2-second delay is never used.
        mModel.addEvaluationAgentSupervisor(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // The later subscribeOn(mainThread) runs this callback on the main thread for
                    // showLoading, while the request itself stays on IO because of the first
                    // subscribeOn.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what=0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the RxErrorHandler through the base subscriber; msg is not
                        // delivered, but doFinally still hides loading.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }
}
