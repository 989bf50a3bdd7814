/*
 * Presenter for order screens that sends six order requests through the repository and reports
 * each result to the target of the Message the caller passes in. Every request method builds the
 * same chain: the repository call runs on the io scheduler, the loader is shown on subscribe and
 * hidden in doFinally on the main thread, and a successful BaseJson sets msg.what to a code unique
 * to that method (0 to 5) with the payload in msg.obj before msg is handed to its target. An
 * unsuccessful BaseJson shows its message instead, and stream errors go to the RxErrorHandler
 * taken from the AppComponent.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderDetailsData;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.ProductOrderRepository;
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

public class ProductOrderPresenter extends BasePresenter<ProductOrderRepository> {
    /**
     * Shared by every subscriber this presenter creates; set once in the constructor and cleared
     * in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public ProductOrderPresenter(AppComponent appComponent) {
        // The repository comes from the app's repository manager and becomes mModel, which every
        // request method calls.
        super(appComponent.repositoryManager().createRepository(ProductOrderRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Requests one page of orders filtered by type and status; all four strings go to the
     * repository unchanged, and the resulting list reaches the target with what 0.
     */
    public void loadByOrder(Message msg, String type, String status, String userId, String pageNumber) {
        mModel.loadByOrder(type, status, userId, pageNumber)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with the base presenter before the loader
                    // appears, tying the request to the presenter's lifecycle.
                    addDispose(disposable);
                    // Runs on the main thread because the later subscribeOn(mainThread) decides
                    // where doOnSubscribe executes, while the earlier subscribeOn(io) still
                    // decides where the repository call runs.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<OrderBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<OrderBean>> userBeanBaseJson) {
                        // Only a true isSuccess delivers a message; on false the server text goes
                        // to showMessage and the target's handler never sees what 0 for this
                        // request.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();

                            // Both this method and orderSearch put a List of OrderBean in obj, so
                            // the target can tell the two results apart only by what 0 versus 4.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only delegates to ErrorHandleSubscriber, which passes the failure to the
                        // RxErrorHandler; doFinally still hides the loader.
                        super.onError(t);
                    }

                });

    }public void cancelOrder(Message msg, String orderId) {
        // Cancels an order by posting a JSON body with the single field orderId; success is
        // reported with what 1 and whatever data the server returned.
        JSONObject jsonObject = new JSONObject();
        try {
            // If orderId is null, Android's JSONObject.put drops the key, so the body goes out as
            // an empty object.
            jsonObject.put("orderId",orderId);
        } catch (Exception e) {
            // A JSONException is only printed; the request below is still sent with the fields
            // added so far.
            e.printStackTrace();
        }
        mModel.cancelOrder(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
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

    }public void add(Message msg, String userId, String skuId, String number, String productId) {
        // Passes userId, skuId, number and productId straight to the repository as strings, with
        // no JSON body built here; success reports what 2.
        mModel.add(userId, skuId, number, productId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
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

    }public void affirmOrder(Message msg, String orderId) {
        // Sends the order id as a plain argument, unlike cancelOrder, which wraps its id in a JSON
        // body; success reports what 3.
        mModel.affirmOrder(orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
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
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                });

    }public void orderSearch(Message msg, String userId, String pageNumber, String allianceBusinessName, String productName, String orderNumber) {
        // Searches one page of a user's orders by business name, product name and order number;
        // the strings are forwarded as given, and results arrive with what 4.
        mModel.orderSearch(userId, pageNumber, allianceBusinessName, productName, orderNumber)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<OrderBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<OrderBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 4;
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

    }public void getByOrder(Message msg, String userId, String orderId, String modeDistribution) {
        // Fetches a single OrderDetailsData for the given user, order and modeDistribution value
        // and delivers it with what 5.
        mModel.getByOrder(userId, orderId, modeDistribution)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<OrderDetailsData>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<OrderDetailsData> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 5;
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base teardown so the presenter no longer holds the app-wide handler.
        this.mErrorHandler = null;
    }
}
