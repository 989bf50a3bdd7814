/*
 * Serves a franchisee's product order list: it loads pages of orders, searches them, and offers
 * confirm shipment, QR redemption and QR lookup on a chosen order. Every method wraps one
 * repository call in the same RxJava chain. The request runs on io, loading is shown on the main
 * thread at subscription, and it is hidden when the stream ends. A successful BaseJson reply is
 * stored in the caller's Message and handed to its target. Listing and searching both use what=0
 * with a List of OrderBean, so one handler branch serves both. Other failures appear as text on
 * the view or go to the shared RxErrorHandler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VerifyOrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.franchisee.FranchiseeProductOrderRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 加盟商商品订单
 */
public class FranchiseeProductOrderPresenter extends BasePresenter<FranchiseeProductOrderRepository> {

    /**
     * Shared error handler from the AppComponent, used by every subscriber in this class and
     * nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public FranchiseeProductOrderPresenter(AppComponent appComponent) {
        // The created repository is stored by BasePresenter as mModel.
        super(appComponent.repositoryManager().createRepository(FranchiseeProductOrderRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 加盟商商品订单
     * @param msg   what=0
     * @param allianceBusinessId 联盟商id
     * @param type 类型
     * @param status 状态
     * @param pageNumber 分页
     */
    public void getProductOrder(Message msg , String allianceBusinessId,String type,String status,String pageNumber){
        // type, status and pageNumber are passed to the repository as strings without parsing or
        // range checks here. The subscribeOn nearest the source puts the request on io, the later
        // one puts doOnSubscribe on the main thread, and observeOn brings results back to the main
        // thread.
        mModel.getProductOrder(allianceBusinessId,type,status,pageNumber)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The subscription is registered with the base presenter so it can be disposed
                    // from there.
                    addDispose(disposable);
                    // doOnSubscribe sits below retryWhen, so a resubscription made by
                    // RetryWithDelay repeats only the request. Loading is therefore shown once per
                    // call and hidden once by doFinally.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<OrderBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<OrderBean>> userBeanBaseJson) {
                        // Only replies where isSuccess holds reach the handler, as what=0 with obj
                        // set to this page's order list.
                        if (userBeanBaseJson.isSuccess()){
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            // Failed replies show the server's message text; the handler gets
                            // nothing, and the view keeps whatever it had.
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Delegates, so stream errors go to mErrorHandler and no Message reaches
                        // the target.
                        super.onError(t);
                    }
                });
    }

    /**
     * 商品订单搜索
     * @param msg    what=0
     * @param allianceBusinessId 联盟商id
     * @param type  类型
     * @param pageNumber  分页
     * @param productName 商品名称
     * @param orderNumber  订单编号
     * @param allianceBusinessName 加盟商简称
     */
    public void getSearchOrder(Message msg, String allianceBusinessId,String type, String pageNumber,
                               String productName,String orderNumber,String allianceBusinessName){
        // Search results arrive with the same what=0 as getProductOrder. The handler cannot tell
        // from what alone which request produced a list, so the caller has to track that itself.
        mModel.getSearchOrder(allianceBusinessId,type,pageNumber,productName,orderNumber,allianceBusinessName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<OrderBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<OrderBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()){
                            // Same code as the plain listing, so the same handler branch receives
                            // the search page.
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 确认发货
     * @param msg what=1
     * @param orderId
     */
    public void yesShipments(Message msg,String orderId){
        // Same chain as above. RetryWithDelay may resubscribe here too, and any resubscription
        // sends the shipment request again.
        mModel.yesShipments(orderId)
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
                    public void onNext(@NonNull BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()){
                            // what=1 marks shipment confirmation, with untyped reply data in obj.
                            msg.what = 1;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 商品订单二维码核销
     * @param msg  what=2
     * @param orderNumber 二维码编号
     */
    public void ewmCoupons(Message msg,String orderNumber){
        // This redemption request goes through the same chain, retry step included.
        mModel.ewmCoupons(orderNumber)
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
                    public void onNext(@NonNull BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()){
                            // what=2 marks a completed QR redemption.
                            msg.what = 2;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 查询订单二维码
     * @param msg what=3, 返回码500时 what=500
     * @param orderNumber 订单编号
     * @param allianceBusinessId 加盟商id
     */
    public void verifyOrder(Message msg,String orderNumber,String allianceBusinessId){
        // Both identifiers go unchanged to the repository.
        mModel.verifyOrder(orderNumber,allianceBusinessId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<VerifyOrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<VerifyOrderBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()){
                            // what=3 carries the VerifyOrderBean for the looked-up code.
                            msg.what = 3;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else if (userBeanBaseJson.checkCode("500")){
                            // For code "500", obj holds the message String rather than a
                            // VerifyOrderBean, so the handler must check what before casting.
                            msg.what = 500;
                            msg.obj = userBeanBaseJson.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after BasePresenter's teardown; once the handler is null, no request method may be
        // called.
        this.mErrorHandler = null;
    }

}
