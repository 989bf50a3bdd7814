/*
 * Supplies the member-benefits screen with three results through the caller's Message: what 2
 * carries one VIP's equity for a user, what 1 the list of VIP types for a VIP id and type, and
 * what 0 the raw JSON of the user's VIP types. The first two go through the repository with the
 * shared RxJava pattern of an io request, a main-thread loading indicator and the error handler.
 * The third skips the repository and calls OkGo directly, tagged with the presenter so that
 * onDestroy can cancel it. It shows no loading indicator and forwards nothing when the body is not
 * valid JSON.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.vip;

import com.evvatec.mvpart.meiyidian.app.MyApplication;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipEquityBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipTypeBean;
import com.evvatec.mvpart.meiyidian.mvp.model.vip.MemberBenefitsRepository;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberBenefitsPresenter extends BasePresenter<MemberBenefitsRepository> {
    private RxErrorHandler mErrorHandler;

    public MemberBenefitsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MemberBenefitsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getOneVipEquity(Message msg, String vipId, String userId) {
        // Request on io, loader and delivery on the main thread; RetryWithDelay(0, 2) allows no
        // retries, and success arrives as what = 2.
        mModel.getOneVipEquity(vipId, userId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<VipEquityBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<VipEquityBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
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
     * The type list arrives as what = 1; failed responses only show the server's message.
     */
    public void getVips(Message msg, String vipId, String type) {
        mModel.getVips(vipId, type).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<VipTypeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<VipTypeBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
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

    public void loadByVipTypeMy(Message msg, String userId) {
        // The URL is joined by string concatenation, so userId goes into the query unencoded and a
        // null userId becomes the text "null"; tag(this) is what lets onDestroy cancel the call.
        OkGo.<String>get(MyApplication.baseUrl() + "v1/vipType/loadByVipType" + "?userId=" + userId).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // res stays null when the body fails to parse, which skips delivery, so the target
                // gets neither a Message nor an error notice.
                JSONObject res = null;
                try {
                    res = new JSONObject(response.body());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (res != null) {
                    msg.what = 0;
                    msg.obj = res;
                    msg.handleMessageToTargetUnrecycle();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Nothing here notifies the target, so a failed request leaves it without a
                // Message.
                super.onError(response);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels the OkGo requests tagged with this presenter in loadByVipTypeMy before the usual
        // teardown.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
