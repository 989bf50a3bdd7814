/*
 * Runs the requests of the service-order list screen: loading a page of orders, searching orders,
 * cancelling an order and adding a product to the cart. Each method sends its request through the
 * repository made in the constructor on the io scheduler, with loading shown and hidden on the
 * main thread. On a successful reply the data goes to the Message's target with a what code: 0
 * loadByOrder, 1 cancelOrder, 2 add, 3 orderSearch. On a failed reply only the server message is
 * shown, and errors go to the app-wide RxErrorHandler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.ServiceOrderRepository;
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

public class ServiceOrderPresenter extends BasePresenter<ServiceOrderRepository> {

    /**
     * Handed to each ErrorHandleSubscriber so request errors are reported by the app-wide handler,
     * and released in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    public ServiceOrderPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ServiceOrderRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

  //订单
    public void loadByOrder(Message msg, String type, String status, String userId,String pageNumber){
        // All four filters, pageNumber included, are passed as strings. Each page is a separate
        // call, so the caller tracks which page comes next.
        mModel.loadByOrder(type,status,userId,pageNumber)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))
                .doOnSubscribe(disposable -> {
                    // Registering with the base presenter lets its teardown dispose the request;
                    // showLoading runs on the main thread because of the subscribeOn just below.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<OrderBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<OrderBean>> userBeanBaseJson) {
                        if(userBeanBaseJson.isSuccess()) {
                            // Codes 0 and 3 both carry a List of OrderBean in obj; only what tells
                            // a page load from a search result.
                            msg.what=0;
                            msg.obj = userBeanBaseJson.getData();
                            // Passes msg to its target without recycling it, so the Message keeps
                            // the what and obj just set.
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            // A failed reply only shows the server message; the target's handler
                            // is not called.
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ErrorHandleSubscriber reports the throwable to the RxErrorHandler;
                        // doFinally still hides the loading indicator.
                        super.onError(e);
                    }
                });
    }




    //取消订单
    public void cancelOrder(Message msg, String orderId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null orderId removes the key, so the body is then an empty JSON object.
            jsonObject.put("orderId", orderId);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Same chain as loadByOrder: io for the request, main thread for loading and results.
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
                            // Code 1 answers cancelOrder, with the untyped data of the reply in
                            // obj.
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

        // The four arguments go to the repository unchanged, so number is not parsed or checked
        // here.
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
     * 订单搜索
     * @param msg
     * @param userId
     * @param pageNumber
     * @param allianceBusinessName
     * @param productName
     * @param orderNumber
     */
    public void orderSearch(Message msg, String userId, String pageNumber, String allianceBusinessName, String productName, String orderNumber) {


        // The five search arguments go to the repository as separate strings in this order; the
        // presenter does not check which of them are filled in.
        mModel.orderSearch(userId,pageNumber,allianceBusinessName,productName,orderNumber)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<OrderBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<OrderBean>> userBeanBaseJson) {
                        if(userBeanBaseJson.isSuccess()) {
                            // Code 3 answers orderSearch.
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

    @Override
    public void onDestroy() {
        // The base teardown runs first; the handler is then dropped, so no request method should
        // be called after this.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
