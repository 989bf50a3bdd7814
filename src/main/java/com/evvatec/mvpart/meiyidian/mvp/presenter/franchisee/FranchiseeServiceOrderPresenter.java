/*
 * Drives the franchisee service-order screens: listing orders, searching them, redeeming a scanned
 * order and loading an order from a scan. Every method uses the same Rx chain. The repository
 * Observable runs on the io scheduler, loading shows on subscribe and hides in doFinally, and the
 * reply is handled on the main thread. Results go back by filling the caller's Message and handing
 * it to its target, so the what code is the only thing that tells replies apart. verifyOrder alone
 * has a delivered outcome besides success: the server code "500".
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VerifyOrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.franchisee.FranchiseeServiceOrderRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 加盟商服务订单. getProductOrder and getSearchOrder deliver what 0 with a List<OrderBean>;
 * ewmCoupons delivers what 1; verifyOrder delivers what 2 with a VerifyOrderBean, or what 500
 * with the message String when the reply's code is "500".
 * A response that is not successful only shows its message and delivers no code.
 */
public class FranchiseeServiceOrderPresenter extends BasePresenter<FranchiseeServiceOrderRepository> {
    /**
     * App-wide handler passed into each subscriber. It is null after onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public FranchiseeServiceOrderPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(FranchiseeServiceOrderRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 服务订单列表 (paged, by status). what 0.
     */
    public void getProductOrder(Message msg, String allianceBusinessId, String type, String status, String page) {
        // Arguments go to the repository unchanged and in this order. page is a String, so the
        // caller formats the page number.
        mModel.getProductOrder(allianceBusinessId, type, status, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Stored so the request is disposed together with the presenter's other
                    // subscriptions.
                    addDispose(disposable);
                    // Runs on the main thread because the later subscribeOn(mainThread) sits below
                    // io in the chain. It is paired with hideLoading in doFinally, which runs on
                    // completion, on error or on disposal.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<OrderBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<OrderBean>> json) {
                        // A reply can arrive without a transport error and still be a server
                        // failure. Such replies only show their message, and the target gets no
                        // what code.
                        if (json.isSuccess()) {
                            msg.what = 0;
                            // obj is the server's list as returned. The target casts it according
                            // to what.
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Passes the throwable to the RxErrorHandler through
                        // ErrorHandleSubscriber.
                        super.onError(t);
                    }
                });
    }

    /**
     * 根据条件筛选 (paged search). what 0, like getProductOrder.
     */
    public void getSearchOrder(Message msg, String allianceBusinessId, String type, String page, String productName, String orderNumber, String allianceBusinessName) {
        // Same chain as getProductOrder, with search filters taking the place of status.
        mModel.getSearchOrder(allianceBusinessId, type, page, productName, orderNumber, allianceBusinessName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Registers the request for disposal along with the presenter.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<OrderBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<OrderBean>> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
                            // Uses what 0 like getProductOrder, so a target that receives both
                            // cannot tell a search result from a plain list by what alone.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 二维码二次验证核销: redeems number uses of the service. what 1.
     */
    public void ewmCoupons(Message msg, String orderNumber, String number) {
        // number goes to the repository as a String. This presenter does not check it.
        mModel.ewmCoupons(orderNumber, number)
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
                    public void onNext(BaseJson<Object> json) {
                        if (json.isSuccess()) {
                            // The data type is Object, so obj holds whatever the server sent and
                            // the target should rely only on what 1.
                            msg.what = 1;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 根据二维码扫描获取订单. what 2, or what 500 with the message for code "500".
     */
    public void verifyOrder(Message msg, String orderNumber, String allianceBusinessId) {
        // Same chain as the other methods, but onNext below has three outcomes instead of two.
        mModel.verifyOrder(orderNumber, allianceBusinessId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<VerifyOrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<VerifyOrderBean> json) {
                        // Success is tested before the code check, so checkCode only decides among
                        // unsuccessful replies.
                        if (json.isSuccess()) {
                            msg.what = 2;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else if (json.checkCode("500")) {
                            // A "500" reply is passed to the target rather than only shown, which
                            // lets the screen handle it in its own branch.
                            msg.what = 500;
                            // obj is the message String in this case, not a VerifyOrderBean, so
                            // the target must switch on what before casting.
                            msg.obj = json.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // Any other failure just shows the server message, and nothing is
                            // delivered.
                            msg.getTarget().showMessage(json.getMessage());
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
        // Released after super.onDestroy, so the presenter stops referencing the shared handler.
        this.mErrorHandler = null;
    }
}
