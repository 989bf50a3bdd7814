/*
 * Presenter for a recharge screen that issues three requests, two top-ups and an explanation
 * lookup, and reports each result through the Message the caller passes. Each method runs its
 * repository call on the io scheduler, shows the loader on subscribe and hides it in doFinally on
 * the main thread, then on success sets msg.what to 0, 1 or 2 with the typed payload in msg.obj.
 * The two top-up methods build JSON bodies from money and userId and use RetryWithDelay(0, 1),
 * while getExplain passes its id directly and uses RetryWithDelay(0, 2).
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WXPayBean;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.RechargeRepository;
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

public class RechargePresenter extends BasePresenter<RechargeRepository> {
    /**
     * Shared by all three subscribers; set in the constructor and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public RechargePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RechargeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Posts money and userId as JSON strings, with no check of the amount here; a successful
     * response's SignBean reaches the target as what 0.
     */
    public void topUp(Message msg, String money, String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null argument is dropped from the body by JSONObject.put; a JSONException is only
            // printed and the request below still goes out.
            jsonObject.put("money",money);
            jsonObject.put("userId",userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.topUp(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SignBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SignBean> userBeanBaseJson) {
                        // A refused top-up shows the server's message and sends nothing to the
                        // handler, so the target learns of it only through showMessage.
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

    }public void wxTopUp(Message msg, String money, String userId) {
        // Same body as topUp plus an opType field with the fixed string 0; the result is a
        // WXPayBean delivered with what 1.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("money",money);
            jsonObject.put("userId",userId);
            jsonObject.put("opType","0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.wxTopUp(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<WXPayBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<WXPayBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 1;
                            // what 1 keeps this payload apart from topUp's SignBean, since the
                            // target receives both through the same handler.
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

    }public void getExplain(Message msg, String explainId) {
        // Looks up an AnnouncementBean by explainId, passed as a plain argument rather than a JSON
        // body, and delivers it with what 2.
        mModel.getExplain(explainId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AnnouncementBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AnnouncementBean> userBeanBaseJson) {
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
                        // Failure goes to the RxErrorHandler through the base subscriber;
                        // doFinally still hides the loader.
                        super.onError(t);
                    }

                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base teardown.
        this.mErrorHandler = null;
    }
}
