/*
 * Makes two calls for a user. getWallet sends a page number and a user id as plain arguments, and
 * getBankCardList sends the user id inside a JSON body built with RequestBodyUitl. Each call runs
 * on an IO thread, registers its subscription with the base presenter, shows and hides loading on
 * the main thread, and hands a successful result to the caller's Message. The two methods are
 * independent and share only the error handler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WalletBean;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.MyPurseRepository;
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

/**
 * Wallet presenter. Result codes are getWallet 0 (WalletBean) and getBankCardList 1
 * (List<BankCardBean>).
 *
 * A response that is not successful only shows its message and delivers no code.
 */
public class MyPursePresenter extends BasePresenter<MyPurseRepository> {
    /**
     * Used by both subscribers and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public MyPursePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyPurseRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * pageNumber is a String and goes to the repository unchanged; no paging state is kept here,
     * so the caller tracks which page to ask for.
     */
    public void getWallet(Message msg, String pageNumber, String userId) {
        // With a retry count of 0, a failed call is not retried. The request stays on IO from the
        // first subscribeOn; the later subscribeOn only moves doOnSubscribe to the main thread.
        mModel.getWallet(pageNumber, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<WalletBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<WalletBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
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

    public void getBankCardList(Message msg, String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json drops a null value, so a null userId yields an empty object body.
            jsonObject.put("userId", userId);
        } catch (Exception e) {
            // If put ever throws, the request still goes out with whatever was already put.
            e.printStackTrace();
        }
        mModel.getBankCardList(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<BankCardBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<BankCardBean>> json) {
                        if (json.isSuccess()) {
                            msg.what = 1;
                            // An empty card list is still a success and arrives with what 1.
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super forwards the error to mErrorHandler; msg gets no code.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
