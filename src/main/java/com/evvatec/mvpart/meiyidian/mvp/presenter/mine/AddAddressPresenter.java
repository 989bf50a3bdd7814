/*
 * Sends create, update, set-default and fetch requests for a user's shipping address through
 * AddAddressRepository, and reports each result back through an MVPArt Message. Most methods first
 * pack their string arguments into a JSONObject and turn it into a request body with
 * RequestBodyUitl; updateAddress and getByShippingAddress pass plain arguments instead. Every
 * request then goes through the same Rx chain: it runs on io, shows loading on subscribe, hides it
 * in doFinally, and delivers on the main thread. On an isSuccess reply, the method sets its own
 * what code (0 add, 1 both updates, 2 default, 3 fetch) and the reply's data on the Message;
 * otherwise the server message is shown.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.AddressBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.AddAddressRepository;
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

public class AddAddressPresenter extends BasePresenter<AddAddressRepository> {
    /**
     * Passed to each ErrorHandleSubscriber so errors reach the app-wide RxErrorHandler; it is set
     * to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    public AddAddressPresenter(AppComponent appComponent) {
        // Gets the model from the AppComponent's repository manager; each method casts mModel back
        // to AddAddressRepository.
        super(appComponent.repositoryManager().createRepository(AddAddressRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }
    /**
     * The nine strings become same-named JSON keys; longitude and latitude are sent as strings,
     * not numbers.
     */
    public void addAddress(Message msg, String site, String userId, String consignee, String longitude,
                           String latitude, String phone, String city, String status, String remark) {
        // With org.json, putting a null value removes the key, so any null argument is left out of
        // the body instead of being sent as null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("site",site);
            jsonObject.put("userId",userId);
            jsonObject.put("consignee",consignee);
            jsonObject.put("longitude",longitude);
            jsonObject.put("latitude",latitude);
            jsonObject.put("phone",phone);
            jsonObject.put("city",city);
            jsonObject.put("status",status);
            jsonObject.put("remark",remark);
        } catch (Exception e) {
            // A failed put is only printed; the request is still sent with whatever keys were
            // added before the failure.
            e.printStackTrace();
        }
        ((AddAddressRepository)mModel).addAddress(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with the base presenter so it can be disposed
                    // with it, and shows loading on the main thread because of the
                    // subscribeOn(mainThread) below.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        // A failed reply leaves msg untouched and only shows the server message,
                        // so handleMessage sees only successful results.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // Delivers without recycling, so the caller's Message can be reused
                            // for a later request.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Passes the error to the superclass, which hands it to mErrorHandler;
                        // loading is still hidden by doFinally.
                        super.onError(e);
                    }
                });
    }
    /**
     * Sends id, site, userId, consignee, phone, city and status as separate arguments, with no
     * coordinates or remark; the repository decides how they are encoded.
     */
    public void updateAddress(Message msg, String id, String site, String userId, String consignee, String phone, String city, String status) {
        ((AddAddressRepository)mModel).updateAddress(id,site,userId,consignee,phone,city,status)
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
                            // Shares what = 1 with updateAddress2, so the target handles both
                            // update styles the same way.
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
     * Same fields as addAddress plus id first, sent as a JSON body through the updateAddress
     * overload that takes a request body.
     */
    public void updateAddress2(Message msg, String id,String site, String userId, String consignee, String longitude,
                               String latitude,String phone, String city, String status, String remark) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The id key tells the server which stored address to change; without it, the body has
            // the same shape as an add request.
            jsonObject.put("id",id);
            jsonObject.put("site",site);
            jsonObject.put("userId",userId);
            jsonObject.put("consignee",consignee);
            jsonObject.put("longitude",longitude);
            jsonObject.put("latitude",latitude);
            jsonObject.put("phone",phone);
            jsonObject.put("city",city);
            jsonObject.put("status",status);
            jsonObject.put("remark",remark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((AddAddressRepository)mModel).updateAddress(RequestBodyUitl.createRequestBody(jsonObject))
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
                            // Uses what = 1, the same as updateAddress.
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
     * Only id and userId come from the caller; the body is always {userId, status: "0", id}.
     */
    public void updateDefault(Message msg, String id,String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            // status is fixed to the string "0" whatever the address's current status is.
            jsonObject.put("status","0");
            jsonObject.put("id",id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((AddAddressRepository)mModel).updateDefault(RequestBodyUitl.createRequestBody(jsonObject))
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
                            // what = 2 tells the target the default-status update succeeded.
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
     * Fetches one address by id; no body is built.
     */
    public void getByShippingAddress(Message msg, String id) {
        ((AddAddressRepository)mModel).getByShippingAddress(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AddressBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AddressBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // what = 3 carries a single AddressBean in obj, not a list.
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
        // Runs the base presenter cleanup before the handler reference is dropped.
        super.onDestroy();
        // No request method should be called after this, because new subscribers would get a null
        // handler.
        this.mErrorHandler = null;
    }
}
