/*
 * Backs the bank-card list screen with two requests through BankCardRepository: load a user's
 * cards, and cancel the signing of one card. Both build a JSON body, run the request on an IO
 * thread, and show loading while it is in flight. A successful reply puts the data into the
 * caller's Message with what 0 for the list or 1 for the cancel, then hands the Message to its
 * target. A failed reply only shows the server's message, and thrown errors go to the shared
 * RxErrorHandler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import android.util.Log;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.BankCardRepository;
import com.evvatec.mvpart.meiyidian.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

public class BankCardPresenter extends BasePresenter<BankCardRepository> {
    /**
     * Handler from the AppComponent, given to each ErrorHandleSubscriber and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public BankCardPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(BankCardRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Posts {"userId": userId}; a null userId leaves an empty object, since Android's
     * JSONObject.put removes a key whose value is null.
     */
    public void getBankCardList(Message msg,String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // subscribeOn(io) runs the call off the main thread, while the later
        // subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread.
        mModel.getBankCardList(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with BasePresenter so the base class can dispose
                    // of it.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on completion, error or disposal, so loading is hidden even when onNext
                    // only shows a failure message.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<BankCardBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<BankCardBean>> userBeanBaseJson) {
                        Log.e(TAG, "onNext: "+userBeanBaseJson.toString());
                        // On success, what 0 and the List<BankCardBean> as obj; on failure the
                        // Message is not delivered.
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
     * Cancels signing for the card named by account for userId, using the same chain as
     * getBankCardList.
     */
    public void signCancel(Message msg,String userId,String account) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("account", account);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.signCancel(RequestBodyUitl.createRequestBody(jsonObject))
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
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> userBeanBaseJson) {
                        Log.e(TAG, "onNext: "+userBeanBaseJson.toString());
                        if (userBeanBaseJson.isSuccess()) {
                            // what 1 tells the view the cancel succeeded; obj is the server's
                            // string data.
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
        // Base cleanup runs first, then the handler reference is dropped.
        super.onDestroy();
        mErrorHandler = null;
    }
}
