/*
 * Loads an order's details and runs the follow-up actions on it: cancelling, add, complaining,
 * reminding of shipment and confirming receipt, plus fetching complaint and customer-service data.
 * Each action is one request through the repository built in the constructor. Every method uses
 * the same pipeline: the call subscribes on the io scheduler, the loading indicator is shown when
 * the subscription starts and hidden when it ends, and the response is observed on the main
 * thread. A successful response sets msg.what to a code unique to the method (0 through 7) and
 * msg.obj to its data, then sends the message to its target; an unsuccessful one only shows the
 * server's message. Three actions send a JSON body, and the rest pass their strings straight to
 * the repository.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.GetComplainBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderDetailsData;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ServiceMessageBean;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.ProductOrderDetailsRepository;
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

public class ProductOrderDetailsPresenter extends BasePresenter<ProductOrderDetailsRepository> {
    /**
     * Passed to every ErrorHandleSubscriber below so transport failures reach the app-wide
     * handler; it is null after onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public ProductOrderDetailsPresenter(AppComponent appComponent) {
        // The repository is created by class through the repository manager and handed to
        // BasePresenter, which exposes it as mModel.
        super(appComponent.repositoryManager().createRepository(ProductOrderDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 获取订单详情
     *
     * @param msg
     * @param userId
     * @param orderId
     */
    public void getByOrder(Message msg, String userId, String orderId, String modeDistribution) {
        // All three strings go to the repository as they are. retryWhen is placed before
        // doOnSubscribe, so a resubscription it triggers reaches only the network source and does
        // not show the loading indicator a second time.
        mModel.getByOrder(userId, orderId, modeDistribution).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn(mainThread) decides where this callback runs, so
                    // showLoading is called on the main thread while the request itself subscribes
                    // on io.
                    addDispose(disposable);//添加管理
                    // 显示进度条
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())//隐藏进度条
                .subscribe(new ErrorHandleSubscriber<BaseJson<OrderDetailsData>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<OrderDetailsData> userBeanBaseJson) {
                        // A response with isSuccess() false still comes through onNext, so the
                        // view sees only the message text and never receives what = 0 for it.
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
                        // Only delegates to ErrorHandleSubscriber, which routes the throwable
                        // through mErrorHandler; the view gets no result code on failure, only
                        // hideLoading from doFinally.
                        super.onError(e);
                    }
                });
    }

    /**
     * 取消订单
     *
     * @param msg
     * @param orderId
     */
    public void cancelOrder(Message msg, String orderId) {
        // orderId is wrapped in a one-key JSON body; a null orderId drops the key, leaving an
        // empty object as the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
        } catch (Exception e) {
            // put with a constant key and a String value does not throw, so this catch only
            // satisfies the checked JSONException.
            e.printStackTrace();
        }
        // The request goes out even if the put above failed, since it is built after the try
        // block.
        mModel.cancelOrder(RequestBodyUitl.createRequestBody(jsonObject)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//添加管理
                    // 显示进度条
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())//隐藏进度条
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 1 marks a cancel result; msg.obj carries whatever data the
                            // server returned with it.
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
     * 立即购买
     *
     * @param msg
     * @param userId
     * @param skuId
     * @param number
     * @param productId
     */
    public void add(Message msg, String userId, String skuId, String number, String productId) {
        // userId, skuId, number and productId are passed as plain strings with no parsing or
        // checks here; number stays a String.
        mModel.add(userId, skuId, number, productId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//添加管理
                    // 显示进度条
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())//隐藏进度条
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 2 marks the result of add.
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
     * 投诉提交
     *
     * @param msg
     * @param complaintCause
     * @param orderId
     * @param type
     */
    public void addComplaint(Message msg, String complaintCause, String orderId, String type) {
        // complaintCause, orderId and type go into one JSON body, and any null among them leaves
        // its key out.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("complaintCause", complaintCause);
            jsonObject.put("orderId", orderId);
            jsonObject.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Built after the try block, so the complaint is still sent with whatever keys were
        // written before a failed put; success is reported as msg.what = 3.
        mModel.addComplaint(RequestBodyUitl.createRequestBody(jsonObject)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//添加管理
                    // 显示进度条
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())//隐藏进度条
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
     * 提醒发货
     *
     * @param msg
     * @param orderId
     */
    public void reminder(Message msg, String orderId) {
        // Same one-key body shape as cancelOrder, sent through a different repository call.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.reminder(RequestBodyUitl.createRequestBody(jsonObject)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//添加管理
                    // 显示进度条
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())//隐藏进度条
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 4 marks a reminder result.
                            msg.what = 4;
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
     * 确认收货
     *
     * @param msg
     * @param orderId
     */
    public void affirmOrder(Message msg, String orderId) {
        // Unlike cancelOrder and reminder, orderId is passed to the repository directly rather
        // than in a JSON body; success is code 5.
        mModel.affirmOrder(orderId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//添加管理
                    // 显示进度条
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())//隐藏进度条
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 5;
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
     * 投诉
     *
     * @param msg
     * @param orderId
     */
    public void getComplain(Message msg, String orderId) {
        // Fetches complaint data for the order; the GetComplainBean result is delivered with
        // msg.what = 6.
        mModel.getComplain(orderId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//添加管理
                    // 显示进度条
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())//隐藏进度条
                .subscribe(new ErrorHandleSubscriber<BaseJson<GetComplainBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<GetComplainBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 6;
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
     * 获取客服和服务热线
     *
     * @param msg
     */
    public void getServicePhone(Message msg) {
        // Takes no input besides the message; the ServiceMessageBean result arrives with code 7,
        // and like every other call here it shows the loading indicator while running.
        mModel.getServicePhone().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//添加管理
                    // 显示进度条
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())//隐藏进度条
                .subscribe(new ErrorHandleSubscriber<BaseJson<ServiceMessageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ServiceMessageBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 7;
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
        super.onDestroy();
        // Cleared after the base teardown so the presenter no longer references the shared
        // handler.
        this.mErrorHandler = null;
    }
}
