/*
 * Creates a VIP purchase order. vipOrderAdd packs the user, VIP, VIP type, coupon and type ids
 * into one JSON request body and sends it through the repository on the io scheduler. On success
 * it returns the SignBean payload to the caller's Message as what = 0. The target's loading
 * indicator spans the request, a failed business response shows the server's message, and
 * transport errors go to the shared RxErrorHandler, which onDestroy releases.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.vip;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SignBean;
import com.evvatec.mvpart.meiyidian.mvp.model.vip.MemberPurchaseNoCommodityRepository;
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

public class MemberPurchaseNoCommodityPresenter extends BasePresenter<MemberPurchaseNoCommodityRepository> {
    private RxErrorHandler mErrorHandler;

    public MemberPurchaseNoCommodityPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MemberPurchaseNoCommodityRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void vipOrderAdd(Message msg, String userId, String vipId, String couponId, String type, String vipTypeId) {
        // A null argument drops its key, since org.json's put removes the mapping for a null
        // value; for example, a null couponId sends only the other four fields. The catch logs and
        // still sends whatever was built.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("vipId", vipId);
            json.put("vipTypeId", vipTypeId);
            json.put("couponId", couponId);
            json.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Request on io, doOnSubscribe on the main thread through the second subscribeOn, results
        // on the main thread, and RetryWithDelay(0, 2) allows no retries.
        mModel.vipOrderAdd(RequestBodyUitl.createRequestBody(json)).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SignBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SignBean> userBeanBaseJson) {
                        // Only a successful response reaches the target, as what 0 with the
                        // SignBean payload.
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
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
