/*
 * Holds the three address-list requests. Loading and deleting pass their id straight to
 * AddressListRepository. Setting the default builds a JSON body first. Each request runs on an IO
 * thread and shows and hides the view's loading state on the main thread. A successful reply is
 * written into the caller's Message and sent to its target, so the view can reload the list after
 * a delete or a default change. All three share mErrorHandler for thrown errors.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.AddressBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.AddressListRepository;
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
 * Address list calls for AddressListActivity: the user's addresses (what 0, List of AddressBean),
 * delete (what 1) and set default (what 2). A response that is not successful only shows its
 * message and delivers no code.
 */
public class AddressListPresenter extends BasePresenter<AddressListRepository> {
    /**
     * Passed to each request's ErrorHandleSubscriber; cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public AddressListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AddressListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void loadByShippingAddress(Message msg, String userId) {
        // The request is subscribed on IO, the later subscribeOn(mainThread) moves showLoading to
        // the main thread, and observeOn(mainThread) delivers the list there; a retry count of
        // zero means a failure is not retried.
        mModel.loadByShippingAddress(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<AddressBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<AddressBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            // The list is passed on as the server returned it; no filtering or
                            // sorting happens here.
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void deleteAddress(Message msg, String id) {
        // Same chain as loadByShippingAddress, with the address id passed through unchanged.
        mModel.deleteAddress(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 1;
                            // The data type is Object, so obj may be whatever the server returned,
                            // including null; the view should rely on what 1 rather than obj.
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Same body as AddAddressPresenter.updateDefault: userId, status "0" and id.
     */
    public void updateDefault(Message msg, String id, String userId) {
        // Android's JSONObject drops null values, so a null userId or id leaves that key out of
        // the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            // status is always the literal "0" here, whatever the address's current state.
            jsonObject.put("status", "0");
            jsonObject.put("id", id);
        } catch (Exception e) {
            // On a failed put the stack trace is printed and the request is still sent with the
            // keys put so far.
            e.printStackTrace();
        }
        mModel.updateDefault(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 2;
                            // As with delete, obj holds the untyped data, so what 2 alone signals
                            // success.
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegates to mErrorHandler; the view gets no code, and doFinally still
                        // hides the loading state.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base cleanup.
        this.mErrorHandler = null;
    }
}
