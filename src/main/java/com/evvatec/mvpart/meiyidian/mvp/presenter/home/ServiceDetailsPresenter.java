/*
 * Fetches a product, its property list and a SKU, sends an add request, and adds or deletes a
 * collect record, reporting each outcome to the caller's view through the Message the caller
 * passes in. Every request method builds one RxJava chain of the same shape: the repository call
 * runs on the io scheduler, loading is shown on the main thread when the request starts, the
 * response is delivered on the main thread, and loading is hidden when the chain ends. A
 * successful BaseJson sets a distinct msg.what code, 0 to 5, and hands msg to its target view. A
 * failed one only shows the server message. The error handler field is read each time a request
 * starts and is cleared in onDestroy.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.home;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductData;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PropertyBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SkuBean;
import com.evvatec.mvpart.meiyidian.mvp.model.home.ServiceDetailsRepository;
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

public class ServiceDetailsPresenter extends BasePresenter<ServiceDetailsRepository> {
    /**
     * Passed to every request's ErrorHandleSubscriber when that request starts. onDestroy sets it
     * to null, so a request started after that would hand its subscriber a null handler.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * The repository comes from the app component's repository manager and becomes mModel through
     * the base constructor. The error handler comes from the same component.
     */
    public ServiceDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ServiceDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Requests the product for id, type and userId. On success the ProductData payload goes out
     * with what = 0, so the view must tell results apart by what and not by the type of obj.
     */
    public void loadByOneProduct(Message msg, String id, String type, String userId) {
        // doFinally runs after completion, error or disposal, so hideLoading is paired with
        // showLoading in all three cases.
        mModel.loadByOneProduct(id, type, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The disposable is handed to the base presenter, so the running request is
                    // tracked together with the presenter.
                    addDispose(disposable);
                    // This callback runs on the main thread because of the later
                    // subscribeOn(mainThread), which governs doOnSubscribe. The earlier
                    // subscribeOn(io), nearest the source, keeps the repository call on the io
                    // scheduler.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<ProductData>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ProductData> userBeanBaseJson) {
                        // The success flag picks between two paths. On success the data goes to
                        // the view's message handling. On failure only the server's message text
                        // is shown, and no what code is sent.
                        if (userBeanBaseJson.isSuccess()) {
                            // what = 0 marks a ProductData result. These codes are unique only
                            // within this presenter, and VideoDetailsPresenter reuses 0 to 6 for
                            // other results.
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors bypass onNext and reach the shared RxErrorHandler through
                        // the superclass. The view then sees hideLoading but gets no message with
                        // a what code.
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads the property list for productId and reports it with what = 1, with obj holding the
     * List<PropertyBean> from the response.
     */
    public void loadByProductProperty(Message msg, String productId) {
        mModel.loadByProductProperty(productId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<PropertyBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<PropertyBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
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
     * Requests an SkuBean for id, userId and value and reports it with what = 2.
     */
    public void loadBySku(Message msg, String id, String userId, String value) {
        mModel.loadBySku(id, userId, value)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SkuBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SkuBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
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
     * All four values go to the repository as separate String arguments, so any number formatting
     * is the caller's job. Success reports what = 3 with the response data typed only as Object.
     */
    public void add(Message msg, String userId, String skuId, String number, String productId) {
        mModel.add(userId, skuId, number, productId)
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

    /**
     * Unlike the query methods, the collect calls send a JSON body. The three fields are packed
     * into a JSONObject and converted by RequestBodyUitl.
     */
    public void addMyCollect(Message msg, String userId, String collectId, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put removes the key when the value is null, so a null collectId gives a
            // body with only userId and type. With String values and these fixed keys put does not
            // throw. If it ever did, the partly filled object would still be sent.
            jsonObject.put("userId", userId);
            jsonObject.put("collectId", collectId);
            jsonObject.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.addMyCollect(RequestBodyUitl.createRequestBody(jsonObject))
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
                            msg.what = 4;
                            // The collect calls report the server's message text as obj, not the
                            // data, so what = 4 carries a String.
                            msg.obj = userBeanBaseJson.getMessage();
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
     * Builds the same body as addMyCollect and differs only in the repository call and in
     * reporting what = 5.
     */
    public void deleteCollect(Message msg, String userId, String collectId, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("collectId", collectId);
            jsonObject.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.deleteCollect(RequestBodyUitl.createRequestBody(jsonObject))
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
                            msg.what = 5;
                            msg.obj = userBeanBaseJson.getMessage();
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

        // The base cleanup runs first. The handler is cleared afterwards, but subscribers that
        // already exist hold the reference they were given, so requests still in flight keep
        // reporting errors.
        super.onDestroy();

        this.mErrorHandler = null;
    }
}
