/*
 * Loads one product order's details for a franchisee and sends three follow-up requests: confirm
 * shipment, redeem the order's QR code, and look a QR code up. Each public method builds the same
 * RxJava chain around one repository call. A reply flagged as successful is written into the
 * caller's Message under a fixed what code and handed to its target. Other replies are shown as
 * text on the target view, and stream errors go to the shared RxErrorHandler. No request may start
 * after onDestroy, because onDestroy clears that handler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderDetailsData;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VerifyOrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.franchisee.FranchiseeOrderProductDetailsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 加盟商商品订单详情
 */
public class FranchiseeOrderProductDetailsPresenter extends BasePresenter<FranchiseeOrderProductDetailsRepository> {

    /**
     * Shared error handler taken from the AppComponent. Every ErrorHandleSubscriber below routes
     * onError to it, and onDestroy sets it to null.
     */
    private RxErrorHandler mErrorHandler;

    public FranchiseeOrderProductDetailsPresenter(AppComponent appComponent) {
        // The repository manager creates the repository and BasePresenter keeps it as mModel,
        // which every request method calls.
        super(appComponent.repositoryManager().createRepository(FranchiseeOrderProductDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 获取商品订单详情
     * @param msg what=0
     * @param userId 用户id
     * @param orderId 订单id
     * @param modeDistribution  配送方式
     */
    public void getByOrder(Message msg, String userId ,String orderId,String modeDistribution){
        // Operator order matters here. The subscribeOn(io) nearest the source runs the request off
        // the main thread. The later subscribeOn(mainThread) makes doOnSubscribe, and so
        // showLoading, run on the main thread. observeOn then delivers onNext, onError and
        // doFinally on the main thread, where the view can be touched.
        mModel.getByOrder(userId,orderId,modeDistribution)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                        // The disposable is handed to the base presenter so the request can be
                        // disposed from there rather than outliving the screen.
                        addDispose(disposable);
                        // retryWhen passes upstream errors to RetryWithDelay, which decides
                        // whether to resubscribe; anything it gives up on reaches onError. Because
                        // doOnSubscribe sits below retryWhen, a retry resubscribes only the
                        // request itself. So showLoading fires once per call, and the single
                        // hideLoading in doFinally matches it.
                        msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<OrderDetailsData>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<OrderDetailsData> userBeanBaseJson) {
                        // A reply can arrive without a stream error yet still report failure. Only
                        // replies where isSuccess holds reach the target, with what=0 telling its
                        // handler that obj is OrderDetailsData.
                        if (userBeanBaseJson.isSuccess()){
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // The target reads what and obj from this same msg object. Whatever
                            // getData returned, null included, is what the handler receives.
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            // Failed replies never reach the handler. The server's message text is
                            // shown on the view instead, and loading still ends through doFinally.
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Only delegates, so the target gets no Message for stream errors;
                        // ErrorHandleSubscriber passes them to mErrorHandler.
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
                            // what=1 marks shipment confirmation, and obj is untyped reply data.
                            // The handler should branch on what, not on obj's runtime type.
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
                            msg.what = 3;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else if (userBeanBaseJson.checkCode("500")){
                            // A failed reply whose code is "500" takes its own path. Here obj
                            // holds the message String rather than a VerifyOrderBean, so the
                            // handler must check what=500 before casting obj.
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
        // This runs after BasePresenter's teardown. With the handler null, a later request would
        // build its ErrorHandleSubscriber on null, so none may start after this.
        this.mErrorHandler = null;
    }

}
