/*
 * Fetches a user's message list and an order's distribution details, and deletes a message, each
 * through the same reactive pipeline: the request runs on an IO thread, a loading indicator is
 * shown on the main thread when the subscription starts, and the result is handled on the main
 * thread. Successful results reach the view by setting Message.what to a per-method code (0, 1 or
 * 2) and Message.obj to the response data. A response whose success flag is false shows the
 * server's message instead, and stream errors go to the shared RxErrorHandler. Every subscription
 * is registered through addDispose, and onDestroy releases the error handler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.home;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderDistributionModel;
import com.evvatec.mvpart.meiyidian.mvp.model.home.OrderRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class OrderPresenter extends BasePresenter<OrderRepository> {

    private RxErrorHandler mErrorHandler;

    /**
     * The repository comes from the app's repository manager, and the error handler is shared
     * app-wide; both must exist before any request method is called, because every subscriber is
     * built with mErrorHandler.
     */
    public OrderPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(OrderRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void messages(Message msg, String userId, String type, String page) {

        // The first subscribeOn puts the repository call on the IO scheduler. The later
        // subscribeOn(mainThread) makes the doOnSubscribe block, and so showLoading, run on the
        // main thread. observeOn(mainThread) then delivers onNext and onError there so the view
        // can be touched safely. doFinally hides the loading indicator whether the stream
        // completes, fails or is disposed.
        mModel.messages(userId, type, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//管理 RxJava 的生命周期中，避免出现内存泄露的情况
                    // This runs before the request is made, so the indicator is always visible by
                    // the time doFinally hides it.
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行下面的操作
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<MessagesBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<MessagesBean>> userBeanBaseJson) {
                        // The server can answer without a transport error and still report
                        // failure; only a true success flag is forwarded as data.
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 0 tells the view that obj holds the message list.
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On a failed flag, what and obj are left unchanged and nothing is
                            // dispatched; the user only sees the server's text.
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {


                        // Transport and parse errors are passed on unchanged to the
                        // ErrorHandleSubscriber, which reports them through mErrorHandler.
                        super.onError(t);

                    }
                });
    }

    /**
     * Loads the distribution details for one order and hands them to the view under code 1.
     */
    public void getOrderDistributionModel(Message msg, String orderId) {

        mModel.getOrderDistributionModel(orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//管理 RxJava 的生命周期中，避免出现内存泄露的情况
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行下面的操作
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<OrderDistributionModel>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<OrderDistributionModel> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 1 marks obj as the order distribution model. For example, a
                            // successful response for orderId "42" arrives with what 1 and obj set
                            // to its data.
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
     * Deletes the message identified by linkId for the user. The response data is untyped, so the
     * view only learns from code 2 that the delete succeeded.
     */
    public void messageDel(Message msg, String userId, String linkId, String type) {

        mModel.messageDel(userId, linkId, type)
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
                            // Code 2 signals a completed delete; obj carries whatever data the
                            // server returned, which may be null.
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


    @Override
    public void onDestroy() {
        // The base class tears down first; then the reference to the shared error handler is
        // dropped so this presenter no longer holds it.
        super.onDestroy();
        mErrorHandler = null;
    }
}
