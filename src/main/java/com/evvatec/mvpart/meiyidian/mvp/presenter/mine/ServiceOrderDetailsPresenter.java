/*
 * Runs the requests of the service-order detail screen. Each public method sends one request
 * through the repository created in the constructor and shows a loading indicator while it runs.
 * It then reports the outcome through the Message it was given. A successful reply goes to the
 * message's target with its data in obj and a what code: 0 getServeOrder, 1 cancelOrder, 2 add, 3
 * addComplaint, 4 reminder, 5 affirmOrder, 6 getComplain. A failed reply only shows the server
 * message. The methods share only the model and the error handler, and onDestroy clears the
 * handler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.GetComplainBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.ServiceOrderDetailsRepository;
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

public class ServiceOrderDetailsPresenter extends BasePresenter<ServiceOrderDetailsRepository> {

    /**
     * Taken from the AppComponent and handed to each ErrorHandleSubscriber, so request errors are
     * dealt with by the app-wide handler instead of in this class.
     */
    private RxErrorHandler mErrorHandler;
    public ServiceOrderDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ServiceOrderDetailsRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

  //订单详情
    public void getServeOrder(Message msg, String userId, String orderId){
        // Every method here uses this chain. The repository call is subscribed on the io
        // scheduler. retryWhen applies RetryWithDelay with a retry count of 0 and a delay of 2
        // seconds, so a failure is passed straight on. The later subscribeOn(mainThread) only
        // moves the doOnSubscribe step above it onto the main thread, and observeOn delivers
        // onNext, onError and doFinally on the main thread, where the view calls are made.
        mModel.getServeOrder(userId,orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable with the base presenter lets its teardown dispose
                    // a request that is still running.
                    addDispose(disposable);
                    // Runs on the main thread because of the subscribeOn below it. doFinally hides
                    // the indicator after success, error or disposal, so each showLoading is
                    // matched by one hideLoading.
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<OrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<OrderBean> userBeanBaseJson) {
                        // isSuccess reflects the status inside the wrapper, so a reply that did
                        // arrive can still take the else branch.
                        if(userBeanBaseJson.isSuccess()) {
                            // what tells the target which request finished; codes 0 to 6 are
                            // distinct within this presenter and the view must switch on the same
                            // numbers.
                            msg.what=0;
                            msg.obj = userBeanBaseJson.getData();
                            // Hands msg to its target without returning it to the message pool, so
                            // the Message object keeps the what and obj just written.
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            // On a failed reply only the server message is shown; the target's
                            // handler is not called and msg keeps its old what and obj.
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Passes the throwable to ErrorHandleSubscriber, which reports it to the
                        // shared RxErrorHandler; the target gets no what code for it, only
                        // hideLoading from doFinally.
                        super.onError(e);
                    }
                });
    }




    //取消订单
    public void cancelOrder(Message msg, String orderId) {
        // The body is built as JSON and wrapped by RequestBodyUitl, while getServeOrder passes its
        // ids to the repository as plain strings.
        JSONObject jsonObject = new JSONObject();
        try {
            // A null orderId removes the key instead of storing null, which leaves an empty object
            // as the body.
            jsonObject.put("orderId", orderId);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Same loading, threading and error handling as getServeOrder; only the request and the
        // what code differ.
        mModel.cancelOrder(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if(userBeanBaseJson.isSuccess()) {
                            // Code 1 answers cancelOrder; obj holds the untyped data field of the
                            // reply.
                            msg.what=1;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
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
     * 加入购物车
     * @param msg
     * @param userId
     * @param skuId
     * @param number
     * @param productId
     */
    public void add(Message msg, String userId, String skuId, String number, String productId) {
        // All four arguments go to the repository unchanged as strings, so number is not parsed or
        // range-checked here.
        mModel.add(userId,skuId,number,productId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if(userBeanBaseJson.isSuccess()) {
                            // Code 2 answers add.
                            msg.what=2;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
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
     * @param msg
     * @param complaintCause
     * @param orderId
     * @param type
     */
    public void addComplaint(Message msg,  String complaintCause, String orderId, String type) {
        // Builds an object with complaintCause, orderId and type; any null argument is left out of
        // the body, since put with a null value removes the key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("complaintCause", complaintCause);
            jsonObject.put("orderId", orderId);
            jsonObject.put("type", type);
        }catch (Exception e){
            e.printStackTrace();
        }

        mModel.addComplaint(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if(userBeanBaseJson.isSuccess()) {
                            // Code 3 answers addComplaint; the view tells it apart from the other
                            // replies only by this number.
                            msg.what=3;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    //催单
    public void reminder(Message msg, String orderId) {
        // Same single-key body as cancelOrder; the two differ only in the repository call and the
        // what code.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
        }catch (Exception e){
            e.printStackTrace();
        }

        mModel.reminder(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if(userBeanBaseJson.isSuccess()) {
                            // Code 4 answers reminder.
                            msg.what=4;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    //确认完成
    public void affirmOrder(Message msg, String orderId) {
        // orderId goes to the repository as a plain string, not inside a JSON body.
        mModel.affirmOrder(orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if(userBeanBaseJson.isSuccess()) {
                            // Code 5 answers affirmOrder.
                            msg.what=5;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    //查询投诉详情
    public void getComplain(Message msg, String orderId) {

        // Like getServeOrder, this read passes the id directly, and the reply is typed as
        // GetComplainBean.
        mModel.getComplain(orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<GetComplainBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<GetComplainBean> userBeanBaseJson) {
                        if(userBeanBaseJson.isSuccess()) {
                            // The target must cast obj by what code: OrderBean for 0,
                            // GetComplainBean for 6, untyped data for the rest.
                            msg.what=6;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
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
        // The base presenter's teardown runs first, then the handler reference is dropped.
        super.onDestroy();
        // Every method passes mErrorHandler to a new ErrorHandleSubscriber, so request methods
        // belong before onDestroy.
        this.mErrorHandler = null;
    }
}
