/*
 * Loads a product's details, its property list and a SKU chosen by value, adds an item by SKU and
 * quantity, and adds or removes a favourite for the user. Every method runs the same pipeline:
 * repository call on an IO thread, loading indicator shown on the main thread at subscribe time,
 * result handled on the main thread, and the indicator hidden when the stream ends or is disposed.
 * Results reach the view through a single Message, with what set to a per-method code from 0 to 5.
 * For data requests obj holds the payload, and for the two favourite calls it holds the server's
 * message text. A false success flag shows the server message instead of dispatching. Stream
 * errors go to the shared RxErrorHandler. Subscriptions are registered with addDispose, and
 * onDestroy drops the handler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.home;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductData;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PropertyBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SkuBean;
import com.evvatec.mvpart.meiyidian.mvp.model.home.ProductDetailsRepository;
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

public class ProductDetailsPresenter extends BasePresenter<ProductDetailsRepository> {

    private RxErrorHandler mErrorHandler;

    /**
     * The repository is created by the app's repository manager, and mErrorHandler is read once
     * here; every subscriber below is built with it, so it must be set before any request starts.
     */
    public ProductDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ProductDetailsRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void loadByOneProduct(Message msg, String id, String type, String userId) {

        // The first subscribeOn runs the network call on the IO scheduler. The second
        // subscribeOn(mainThread) governs only the doOnSubscribe block, so showLoading runs on the
        // main thread. observeOn(mainThread) brings onNext and onError back to the main thread
        // before the view is touched.
        mModel.loadByOneProduct(id, type, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//管理 RxJava 的生命周期中，避免出现内存泄露的情况
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行下面的操作
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<ProductData>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ProductData> userBeanBaseJson) {
                        // A response can arrive without a transport error and still carry a false
                        // success flag; only a true flag forwards data to the view.
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 0 marks obj as the product data.
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On a false flag, msg is not dispatched and what and obj stay
                            // unchanged; the server's text is shown instead.
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {


                        // Errors go unchanged to ErrorHandleSubscriber, which reports them through
                        // mErrorHandler.
                        super.onError(t);

                    }
                });
    }

    /**
     * Fetches the property list for the product id and delivers it under code 1. The view can tell
     * this answer apart from the detail response because each uses its own code.
     */
    public void loadByProductProperty(Message msg, String id) {

        mModel.loadByProductProperty(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//管理 RxJava 的生命周期中，避免出现内存泄露的情况
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行下面的操作
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<PropertyBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<PropertyBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 1 means obj is a list of PropertyBean.
                            msg.what = 1;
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
     * Resolves a SKU for the product from a selected value and the user. On success, what becomes
     * 2 and obj is the SkuBean. For example, a reply with a true flag for value "red" dispatches
     * code 2 with that SKU.
     */
    public void loadBySku(Message msg, String id, String userId, String value) {

        mModel.loadBySku(id, userId, value)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//管理 RxJava 的生命周期中，避免出现内存泄露的情况
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行下面的操作
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SkuBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SkuBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 2 marks obj as the SkuBean.
                            msg.what = 2;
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
     * Sends userId, skuId, number and productId as separate arguments to the repository's add
     * request. Success dispatches code 3 with the untyped response data, which may be null.
     */
    public void add(Message msg, String userId, String skuId, String number, String productId) {

        mModel.add(userId, skuId, number, productId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//管理 RxJava 的生命周期中，避免出现内存泄露的情况
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行下面的操作
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 3 signals that the add request succeeded.
                            msg.what = 3;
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
     * 添加收藏
     *
     * @param collectId 收藏的ID
     * @param type      类型
     */
    public void addMyCollect(Message msg, String userId, String collectId, String type) {

        // The body is a JSON object with userId, collectId and type. With Android's org.json, a
        // null value removes that key, so a null argument leaves the field out of the body.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("collectId", collectId);
            json.put("type", type);

        } catch (Exception e) {
            // If a put throws, the trace is printed and the request still goes out with the fields
            // added before the failure.
            e.printStackTrace();
        }

        // RequestBodyUitl turns the JSON into the request body passed to the repository.
        mModel.addMyCollect(RequestBodyUitl.createRequestBody(json))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//管理 RxJava 的生命周期中，避免出现内存泄露的情况
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行下面的操作
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 4 signals a favourite was added.
                            msg.what = 4;
                            // Unlike the data calls, obj is the server's message text, so the view
                            // can show confirmation wording directly.
                            msg.obj = userBeanBaseJson.getMessage();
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
     * 删除收藏
     *
     * @param collectId 收藏的ID
     * @param type      类型
     */
    public void deleteCollect(Message msg, String userId, String collectId, String type) {

        // The body has the same three fields as in addMyCollect, so the server identifies the
        // favourite to remove by userId, collectId and type.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("collectId", collectId);
            json.put("type", type);

        } catch (Exception e) {
            // A failed put is only printed; the delete request is still sent with the fields built
            // so far.
            e.printStackTrace();
        }

        mModel.deleteCollect(RequestBodyUitl.createRequestBody(json))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//管理 RxJava 的生命周期中，避免出现内存泄露的情况
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行下面的操作
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 5 signals a favourite was removed; as in addMyCollect, obj is
                            // the server's message text rather than data.
                            msg.what = 5;
                            msg.obj = userBeanBaseJson.getMessage();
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


    @Override
    public void onDestroy() {
        // The base teardown runs first; afterwards the reference to the shared error handler is
        // released.
        super.onDestroy();
        mErrorHandler = null;
    }
}
