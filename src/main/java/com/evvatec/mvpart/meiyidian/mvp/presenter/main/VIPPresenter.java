/*
 * Wraps the VIP-related requests for a view and reports each result back through an MVPArt
 * Message. Most methods use the same RxJava chain from the VIPRepository model: the request runs
 * on the io scheduler, the loading indicator is shown on subscribe and hidden in doFinally, and
 * the BaseJson reply is checked with isSuccess. On success, what and obj are set on the caller's
 * Message and it is delivered to its target; on failure, the server message is shown instead.
 * loadByVipTypeMy skips the repository and calls the endpoint directly with OkGo, tagged with this
 * presenter so onDestroy can cancel it.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.main;

import com.evvatec.mvpart.meiyidian.app.MyApplication;
import android.util.Log;

import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.LoadByVipTypeBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VIPBenefitsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipDataBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipEquityBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipTypeBean;
import com.evvatec.mvpart.meiyidian.mvp.model.main.VIPRepository;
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

public class VIPPresenter extends BasePresenter<VIPRepository> {
    /**
     * Shared by every ErrorHandleSubscriber below, so stream errors go to the app-wide
     * RxErrorHandler; it is cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    public VIPPresenter(AppComponent appComponent) {
        // The model is built by the AppComponent's repository manager, and mModel is cast back to
        // VIPRepository in each request method.
        super(appComponent.repositoryManager().createRepository(VIPRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * RetryWithDelay is given a retry count of 0 and a delay of 2, so a failed request is passed
     * on to onError rather than resubscribed; the same settings appear in every Rx method here.
     */
    public void loadByVip(Message msg ) {
        ((VIPRepository)mModel).loadByVip()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread, because it sits above the later
                    // subscribeOn(mainThread); the io subscribeOn closer to the source still
                    // governs where the request itself runs.
                    addDispose(disposable);
                    // Each showLoading here is paired with the hideLoading in doFinally, which
                    // runs after success, error or disposal.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<VIPBenefitsBean>>>(mErrorHandler) {
                    // Called on the main thread because of observeOn, so the target may touch
                    // views directly.
                    @Override
                    public void onNext(BaseJson<List<VIPBenefitsBean>> userBeanBaseJson) {
                        // When isSuccess is false, what and obj are left unchanged and the
                        // target's handleMessage is not called; only showMessage is.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            // obj carries just the data list (List<VIPBenefitsBean>), not the
                            // whole BaseJson wrapper.
                            msg.obj = userBeanBaseJson.getData();
                            // Delivers the Message without recycling it, so the caller's Message
                            // object stays usable after the callback.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calls the superclass, which hands the error to mErrorHandler;
                        // hideLoading still runs through doFinally.
                        super.onError(e);
                    }
                });

    }

    /**
     * Reports with what = 0, the same code used by loadByVip and loadByVipType, so a target that
     * calls more than one must tell the replies apart by the list type in obj.
     */
    public void getAllVipType(Message msg) {
        ((VIPRepository)mModel).getAllVipType()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<VipDataBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<VipDataBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            // obj is a List<VipDataBean>.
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
    /*查询会员可购买一级*/
    public void loadByVipType(Message msg) {
        ((VIPRepository)mModel).loadByVipType()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<LoadByVipTypeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<LoadByVipTypeBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            // obj is a List<LoadByVipTypeBean>.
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
     * Calls the same vipType/loadByVipType path as loadByVipType, but through OkGo, with the
     * logged-in user's id added as a query parameter. It shows no loading indicator and does not
     * check isSuccess, so whatever parses as JSON is passed on.
     */
    public void loadByVipTypeMy(Message msg) {
        // Each call builds the URL from the base URL plus the user id, for example id 42 gives
        // ".../v1/vipType/loadByVipType?userId=42".
        OkGo.<String>get(MyApplication.baseUrl() + "v1/vipType/loadByVipType?userId="+ LoginUserInfoUtil.getLoginUserInfoBean().getId())//请求方式和请求url
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Logs the full raw response body at error level on each success.
                        Log.e("Tag=",response.body());
                        JSONObject json = null;
                        try {
                            // If the body is not a JSON object, the exception is printed, json
                            // stays null, and the target is never notified.
                            json = new JSONObject(response.body());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (json!=null){
                            msg.what = 0;
                            // obj is the whole parsed JSONObject, envelope included, unlike the
                            // other methods, which pass only getData().
                            msg.obj =json;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the default OkGo handling runs; the target gets no message.
                        super.onError(response);
                    }

                });

    }

    /**
     * 查询会员信息
     * @param msg
     */
    public void getVips(Message msg,String vipId,String type) {
        ((VIPRepository)mModel).getVips(vipId,type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // vipId and type are passed straight to the repository without being checked
                    // here.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<VipTypeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<VipTypeBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // what = 1 marks a List<VipTypeBean> reply, which keeps it apart from
                            // the what = 0 list queries.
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
    /**
     * 查询一会员所有权益
     * @param msg
     */
    public void getOneVipEquity(Message msg,String vipId,String userId) {
        ((VIPRepository)mModel).getOneVipEquity(vipId,userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<VipEquityBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<VipEquityBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // what = 2 marks the single VipEquityBean reply for the given vipId
                            // and userId.
                            msg.what=2;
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
        // The superclass runs first so the presenter's base cleanup happens before the local
        // fields are dropped.
        super.onDestroy();
        // Cancels the untracked OkGo request from loadByVipTypeMy; the Rx requests are not covered
        // here because they were registered through addDispose.
        OkGo.getInstance().cancelTag(this);
        // Dropping the handler means no request method should be called after onDestroy.
        this.mErrorHandler = null;
    }
}
