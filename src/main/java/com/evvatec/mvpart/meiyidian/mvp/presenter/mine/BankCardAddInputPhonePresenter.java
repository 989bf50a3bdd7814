/*
 * Drives the bank-card binding screen through four requests on BankCardAddInputPhoneRepository:
 * look up a card by number, list payment organisations, authenticate identity, and sign with an
 * SMS code. Each request uses the same RxJava chain. The call runs on an IO thread, loading is
 * shown on subscribe and hidden when the stream ends, and a successful BaseJson reply is written
 * into the caller's Message and handed back to its target. The what codes 0, 1, 2 and 3 tell the
 * view which request answered, so one view can handle all four replies. Failed replies reach the
 * view as text through showMessage, and thrown errors go to the shared RxErrorHandler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import android.util.Log;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardMessageBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankMessageBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.BankCardAddInputPhoneRepository;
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

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardAddInputPhonePresenter  extends BasePresenter<BankCardAddInputPhoneRepository> {
    /**
     * Taken from the AppComponent, given to every ErrorHandleSubscriber built here, and cleared in
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public BankCardAddInputPhonePresenter(AppComponent appComponent) {
        // The repository is created by class through the app's repository manager and handed to
        // BasePresenter, which exposes it as mModel to the request methods.
        super(appComponent.repositoryManager().createRepository(BankCardAddInputPhoneRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Looks up card details for cardNo, which is passed to the repository unchanged with no local
     * check for null or empty.
     */
    public void getCardDetail(Message msg, String cardNo) {
        // The upper subscribeOn(io) runs the request off the main thread, while the lower
        // subscribeOn(mainThread) makes the subscription, and so the doOnSubscribe callback, run
        // on the main thread.
        mModel.getCardDetail(cardNo)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with BasePresenter so the base class can dispose
                    // of it.
                    addDispose(disposable);
                    // Paired with hideLoading in doFinally.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally fires on completion, error or disposal, so loading is hidden on
                    // every exit, including a failed reply handled in onNext.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<BankCardMessageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<BankCardMessageBean> userBeanBaseJson) {
                        // Logs the whole reply, whatever its success flag.
                        Log.e(TAG, "onNext: "+userBeanBaseJson.toString());
                        // Only a success flag sends data to the view; otherwise the server's
                        // message is shown and the Message is never delivered, so the view gets no
                        // what code for this call.
                        if (userBeanBaseJson.isSuccess()) {
                            // what 0 marks the card-detail reply, with the BankCardMessageBean as
                            // obj.
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // Hands the same Message object back to its target, which reads what
                            // and obj from it.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Forwards to ErrorHandleSubscriber, which reports through the
                        // RxErrorHandler given in the constructor.
                        super.onError(e);
                    }
                });
    }

    /**
     * Builds the identity-check body from the caller's eight values plus fixed fields and posts
     * it; the reply uses what 2.
     */
    public void identifyauth(Message msg, String userId, String organCode, String organName, String name, String account, String accountType,String idCode,String mobile) {
        JSONObject jsonObject = new JSONObject();
        try {

            // Android's JSONObject.put removes the key when the value is null, so a null argument
            // leaves that field out of the body instead of sending null.
            jsonObject.put("organCode", organCode);
            jsonObject.put("userId", userId);
            jsonObject.put("organName", organName);
            jsonObject.put("name", name);
            jsonObject.put("account", account);
            jsonObject.put("accountType", accountType);
            // idType is fixed here, not taken from the caller.
            jsonObject.put("idType", "10");
            jsonObject.put("idCode", idCode);
            jsonObject.put("mobile", mobile);
            jsonObject.put("cvv2", "");
            jsonObject.put("validDate", "");

        } catch (Exception e) {
            // The catch only prints the trace; the request still goes out with the fields put
            // before the failure.
            e.printStackTrace();
        }
        // RequestBodyUitl turns the JSON object into the HTTP body; the chain below matches
        // getCardDetail apart from the what code.
        mModel.identifyauth(RequestBodyUitl.createRequestBody(jsonObject))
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
                            // what 2 marks the identity-check reply, with the server's string data
                            // as obj.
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
     * Fetches the payment organisation list; the Message is its only input.
     */
    public void payorglist(Message msg) {
        mModel.payorglist()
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
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<BankMessageBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<BankMessageBean>> userBeanBaseJson) {
                        Log.e(TAG, "onNext: "+userBeanBaseJson.toString());
                        if (userBeanBaseJson.isSuccess()) {
                            // what 1 marks the organisation list, with a List<BankMessageBean> as
                            // obj.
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
     * Finishes signing with the SMS code and send number from an earlier step, keyed by account
     * and userId.
     */
    public void sign(Message msg,String account,String smsVerifyCode,String smsSendNo,String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", account);
            jsonObject.put("smsVerifyCode", smsVerifyCode);
            jsonObject.put("smsSendNo", smsSendNo);
            // cvv2 and validDate are always sent as empty strings, as in identifyauth.
            jsonObject.put("cvv2", "");
            jsonObject.put("userId", userId);
            jsonObject.put("validDate", "");
        } catch (JSONException e) {
            // On a JSONException the body is sent incomplete, as in identifyauth.
            e.printStackTrace();
        }
        mModel.sign(RequestBodyUitl.createRequestBody(jsonObject))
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
                            // what 3 marks the signing reply.
                            msg.what = 3;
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
        // BasePresenter's cleanup runs first, then the handler is released; request methods should
        // not be called after this, as their subscribers would get a null handler.
        super.onDestroy();
        mErrorHandler = null;
    }
}
