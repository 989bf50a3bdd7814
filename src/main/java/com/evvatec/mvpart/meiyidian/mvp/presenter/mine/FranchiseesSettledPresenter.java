/*
 * Serves the franchisee-joining screen: fetches equity details for an id and grade, and places a
 * membership order. Both requests use the same chain: the call runs on an IO thread, loading is
 * shown on subscribe and hidden in doFinally. A successful reply sets what 0 with an EquityBean,
 * or 1 with a SignBean, on the caller's Message before handing it to the target. Nothing here
 * links the two calls; the view decides when to order. Failed replies show the server's message,
 * and thrown errors go to the RxErrorHandler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EquityBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.FranchiseesSettledRepository;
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

public class FranchiseesSettledPresenter extends BasePresenter<FranchiseesSettledRepository> {
    private RxErrorHandler mErrorHandler;

    public FranchiseesSettledPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(FranchiseesSettledRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * id and gradeId go to the repository exactly as given.
     */
    public void getOneEquity(Message msg,String id,String gradeId) {
        mModel.getOneEquity(id,gradeId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with BasePresenter; showLoading runs on the main
                    // thread because of the later subscribeOn(mainThread).
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides loading on completion, error or disposal alike.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<EquityBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<EquityBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // what 0 marks the equity reply, with the EquityBean as obj.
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
     * Posts the four arguments as JSON strings, so type and halfYear reach the server in whatever
     * text form the caller passes; a null value drops its key.
     */
    public void memberOrderAdd(Message msg,String gradeId,String userId,String type,String halfYear) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("gradeId",gradeId);
            jsonObject.put("userId",userId);
            jsonObject.put("type",type);
            jsonObject.put("halfYear",halfYear);

        } catch (Exception e) {
            // Only the stack trace is printed; the order is still sent with whatever fields were
            // put.
            e.printStackTrace();
        }

        mModel.memberOrderAdd(RequestBodyUitl.createRequestBody(jsonObject))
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
                .subscribe(new ErrorHandleSubscriber<BaseJson<SignBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SignBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // what 1 marks the order reply, with the SignBean as obj; a failed
                            // reply delivers nothing.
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
        // Base cleanup runs before the handler reference is dropped.
        super.onDestroy();
        mErrorHandler = null;
    }
}
