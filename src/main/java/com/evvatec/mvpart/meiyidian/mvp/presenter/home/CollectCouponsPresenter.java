/*
 * Runs the coupon centre: loading the coupon list, claiming one coupon, and claiming several at
 * once, each through the repository that the AppComponent supplies. All three calls share the same
 * chain. The request runs on an IO thread, a loader is shown while it is pending, and the outcome
 * is posted to the caller's Message on the main thread. Data replies use what 0 and claim
 * confirmations use what 1, so the view tells them apart by code rather than by the type of obj.
 * BasePresenter releases pending calls in onDestroy, which also clears the handler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.home;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CollectCouponsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.home.CollectCouponsRepository;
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

/**
 * Coupon centre. loadByAll delivers what 0 with a List<CollectCouponsBean>; receiveCoupon and
 * addCouponAll both deliver what 1 with the response message (String).
 * A response that is not successful only shows its message and delivers no code.
 */
public class CollectCouponsPresenter extends BasePresenter<CollectCouponsRepository> {
    /**
     * Given to every subscriber built in this class; null once onDestroy has run.
     */
    private RxErrorHandler mErrorHandler;

    public CollectCouponsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CollectCouponsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 领券中心数据. Success: what 0, obj is the List<CollectCouponsBean>.
     */
    public void loadByAll(Message msg, String userId, String adId) {
        // The retry count is 0, so a failed call is not repeated and goes straight to the
        // subscriber's onError. IO work happens on Schedulers.io(), and every callback below
        // observeOn runs on the main thread.
        mModel.loadByAll(userId, adId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // showLoading runs on the main thread because the subscribeOn(mainThread)
                    // placed after this operator decides where doOnSubscribe is called.
                    addDispose(disposable);//添加到容器统一处理解绑
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<CollectCouponsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<CollectCouponsBean>> userBeanBaseJson) {
                        // The list from getData() is passed on as is; an empty list is still
                        // delivered with what 0.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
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
     * 领取优惠券. JSON body userId, couponId. Success: what 1, obj is the message text.
     */
    public void receiveCoupon(Message msg, String userId, String couponId) {
        // The body is built by hand as JSON. With Android's org.json, a null userId or couponId
        // removes that key instead of writing null, so the server then receives a body without
        // that field.
        JSONObject jsonObject = new JSONObject();
        // With literal keys and String values these puts do not throw here, so the catch only
        // prints; the request would be sent either way.
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("couponId", couponId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike loadByAll and addCouponAll, which pass plain strings, this call sends the built
        // JSON as a request body created by RequestBodyUitl.
        mModel.receiveCoupon(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//添加到容器统一处理解绑
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Only the server's message text is passed on; getData() is not read,
                            // so the view receives no coupon object after a claim.
                            msg.what = 1;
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
     * 一键领取. couponIds is the comma-separated id list. Success: what 1, obj is the message text.
     */
    public void addCouponAll(Message msg, String userId, String couponIds) {
        // couponIds goes out as a single string, so the caller must join the ids first; for ids 12
        // and 34 that is "12,34".
        mModel.addCouponAll(userId, couponIds)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//添加到容器统一处理解绑
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // This is the same what 1 as receiveCoupon, so if both calls share one
                            // view, the code alone does not show which claim finished.
                            msg.what = 1;
                            msg.obj = userBeanBaseJson.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegates to ErrorHandleSubscriber, which routes the failure to
                        // mErrorHandler; doFinally still hides the loader.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super runs first so the tracked requests are released, then the handler is cleared; no
        // request should be started after this, because its subscriber would get a null handler.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
