/*
 * Presents a supplier's account data to a view by fetching it and handing results back through the
 * caller's Message. Methods backed by the repository use one RxJava pipeline: the request runs on
 * an IO thread, the loading indicator is shown and hidden on the main thread, and the subscription
 * is registered with the base presenter. The other methods call HTTP endpoints directly through
 * OkGo with a bearer token and parse the JSON body themselves. The view tells results apart only
 * by msg.what, and several methods share the same code, so a view must know which request it made.
 * onDestroy tears down both kinds of request.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.app.MyApplication;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EarningCountBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.InvitaCodeBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MyAcountBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ShipmentAccoutBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SupplierBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SupplierBeanAll;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SupplierEarningsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SupplierEquityBean;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.SupplierRepository;
import com.evvatec.mvpart.meiyidian.util.JsonUtil;
import com.google.gson.JsonParser;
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

/**
 * Bound to SupplierRepository: the AppComponent's repository manager builds the repository that
 * backs mModel.
 */
public class SupplierPresenter extends BasePresenter<SupplierRepository> {
    /**
     * Network errors raised in the Rx pipelines are routed through this handler; onDestroy sets it
     * to null.
     */
    private RxErrorHandler mErrorHandler;

    public SupplierPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SupplierRepository.class));
        // Must be assigned before any Rx request method runs, because every ErrorHandleSubscriber
        // is built from this field.
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /***查询供货商 */
    public void loadByOneSupplier(Message msg, String userId) {
        // Fetches one supplier by user id; success delivers the data with what = 0, and a
        // non-success reply only shows the server's message. The first subscribeOn(io) decides
        // where the request runs. The later subscribeOn(mainThread) makes the doOnSubscribe step
        // above it run on the main thread so showLoading can touch views. observeOn(mainThread)
        // moves onNext and doFinally there, and doFinally hides the loader on success, error or
        // disposal. RetryWithDelay(0, 2) allows zero retries, so a failure goes straight to
        // onError.
        mModel.loadByOneSupplier(userId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the base presenter's onDestroy cancel the
                    // request if the view goes away mid-flight.
                    addDispose(disposable);
                    // msg.getTarget() is the view; this runs on the main thread because of the
                    // subscribeOn(mainThread) placed after this step.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SupplierBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SupplierBean> supplierBeanBaseJson) {
                        // A reply can arrive without a transport error and still report failure;
                        // only a successful one is forwarded to the view.
                        if (supplierBeanBaseJson.isSuccess()) {
                            // what = 0 is the code the view switches on for this result;
                            // earningCount and getSupplierEquity also use 0.
                            msg.what = 0;
                            msg.obj = supplierBeanBaseJson.getData();
                            // Dispatches to the target without recycling, so the same Message
                            // object can still be filled by later callbacks.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On a failed reply the view gets only a toast-style message; no
                            // Message is dispatched and msg.what is left unchanged.
                            msg.getTarget().showMessage(supplierBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegating to ErrorHandleSubscriber passes the Throwable to
                        // mErrorHandler, which decides how it is reported.
                        super.onError(t);
                    }
                });
    }


    /**
     * Fetches the same supplier endpoint as loadByOneSupplier, but through OkGo, and parses the
     * whole body as SupplierBeanAll. It shows no loading indicator and does not check a success
     * flag. Any body that parses to a non-null bean is forwarded with what = 0.
     */
    public void loadByOneSupplierOther(Message msg, String userId) {
        // userId is concatenated into the query string as is. The token is read when the request
        // is built, so a token changed later does not affect a request already sent. tag(this)
        // lets onDestroy cancel this request.
        OkGo.<String>get(MyApplication.baseUrl() + "/api/v1/supplier/loadByOneSupplier?userId=" + userId)
                .tag(this)
                .headers("Authorization", "Bearer " + LoginUserInfoUtil.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The full body is parsed here; the payload handed to the view is the
                        // bean's data field, not the wrapper.
                        SupplierBeanAll supplierBeanAll = JsonUtil.parseJsonToBean(response.body(), SupplierBeanAll.class);
                        // If parsing yields null, nothing is sent to the view.
                        if (supplierBeanAll != null) {
                            msg.what = 0;
                            msg.obj = supplierBeanAll.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The default OkGo error handling is used, and the view is neither
                        // notified nor given a message.
                        super.onError(response);
                    }

                });

    }


    /***我的账户统计 */
    public void shipmentCounts(Message msg, String userId) {
        // Fetches shipment totals for the account page, passing the caller's userId as supplierId,
        // and delivers them with what = 1.
        OkGo.<String>get(MyApplication.baseUrl() + "/api/v1/supplier/shipmentCount?supplierId=" + userId)
                .tag(this)
                .headers("Authorization", "Bearer " + LoginUserInfoUtil.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only the top-level "data" member is kept. Gson's JsonParser turns the
                        // body into an object, and String.valueOf re-serialises that member to
                        // JSON text for JsonUtil. A body that is not a JSON object throws here,
                        // inside onSuccess.
                        MyAcountBean myAcountBean = JsonUtil.parseJsonToBean(String.valueOf(new JsonParser().parse(response.body()).getAsJsonObject().get("data")), MyAcountBean.class);
                        if (myAcountBean != null) {
                            // Shares what = 1 with supplierEarningsList and loadByInvitaCode.
                            msg.what = 1;
                            msg.obj = myAcountBean;
                            msg.handleMessageToTargetUnrecycle();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                });

    }


    /***今日今月历史收益 */
    public void earningCount(Message msg, String userId, String flag) {
        // A GET on the earnings-count endpoint, where flag selects the period the server counts.
        // The result goes out with what = 0.
        OkGo.<String>get(MyApplication.baseUrl() + "/api/v1/supplierEarnings/earningCount?supplierId=" + userId + "&flag=" + flag)
                .tag(this)
                .headers("Authorization", "Bearer " + LoginUserInfoUtil.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        EarningCountBean earningCountBean = JsonUtil.parseJsonToBean(String.valueOf(new JsonParser().parse(response.body()).getAsJsonObject().get("data")), EarningCountBean.class);
                        if (earningCountBean != null) {
                            // Same endpoint and parsing as the two methods below; only the HTTP
                            // verb and this code differ, which lets one view run all three and
                            // tell the replies apart.
                            msg.what = 0;
                            msg.obj = earningCountBean;
                            msg.handleMessageToTargetUnrecycle();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                });

    }

    /***今日营收*/
    public void earningTodayCount(Message msg, String userId, String flag) {
        // Same earnings-count URL as earningCount, but sent as a POST with the parameters still in
        // the query string. The result goes out with what = 2.
        OkGo.<String>post(MyApplication.baseUrl() + "/api/v1/supplierEarnings/earningCount?supplierId=" + userId + "&flag=" + flag)
                .tag(this)
                .headers("Authorization", "Bearer " + LoginUserInfoUtil.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        EarningCountBean earningCountBean = JsonUtil.parseJsonToBean(String.valueOf(new JsonParser().parse(response.body()).getAsJsonObject().get("data")), EarningCountBean.class);
                        if (earningCountBean != null) {
                            // Code 2 is also used by getAllCategory.
                            msg.what = 2;
                            msg.obj = earningCountBean;
                            msg.handleMessageToTargetUnrecycle();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                });

    }


    /***所有营收*/
    public void earningAllCount(Message msg, String userId, String flag) {
        // Identical request to earningTodayCount; the caller's flag alone decides which totals
        // come back. The result is delivered with what = 3 so it does not overwrite the today
        // figure.
        OkGo.<String>post(MyApplication.baseUrl() + "/api/v1/supplierEarnings/earningCount?supplierId=" + userId + "&flag=" + flag)
                .tag(this)
                .headers("Authorization", "Bearer " + LoginUserInfoUtil.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        EarningCountBean earningCountBean = JsonUtil.parseJsonToBean(String.valueOf(new JsonParser().parse(response.body()).getAsJsonObject().get("data")), EarningCountBean.class);
                        if (earningCountBean != null) {
                            // Code 3 is also used by shipmentlist.
                            msg.what = 3;
                            msg.obj = earningCountBean;
                            msg.handleMessageToTargetUnrecycle();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                });

    }


    /***收益详情 */
    public void supplierEarningsList(Message msg, String userId, String flage, String startTime, String endTime) {
        // Loads the earnings detail list for a date range through the repository pipeline. The
        // arguments are passed through unchanged, and the list arrives with what = 1.
        mModel.supplierEarningsList(userId, flage, startTime, endTime).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<SupplierEarningsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<SupplierEarningsBean>> supplierBeanBaseJson) {
                        if (supplierBeanBaseJson.isSuccess()) {
                            msg.what = 1;
                            msg.obj = supplierBeanBaseJson.getData();
                            // The server message travels with the data in msg.str, unlike the
                            // other success paths, which leave str untouched.
                            msg.str = supplierBeanBaseJson.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(supplierBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /***供应商权益 */
    public void getSupplierEquity(Message msg, String userId, String rightsInterestsId) {
        // Loads the equity record identified by rightsInterestsId for the user, and delivers it
        // with what = 0.
        mModel.getSupplierEquity(userId, rightsInterestsId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SupplierEquityBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SupplierEquityBean> supplierBeanBaseJson) {
                        if (supplierBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = supplierBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(supplierBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /***所有分类 */
    public void getAllCategory(Message msg) {
        // Loads every category with no parameters, and delivers the list with what = 2.
        mModel.getAllCategory().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<CategoryBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<CategoryBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // The category list is sent as-is; an empty list still counts as
                            // success and is dispatched.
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


    /***出货单列表 */
    public void shipmentlist(Message msg, String supplierId,
                             String pageNumber,
                             String pageSize,
                             String startTime,
                             String endTime,
                             String categoryId) {
        // Loads one page of shipment records. Paging, date range and category are passed through
        // as strings without checks, and the page object arrives with what = 3.
        mModel.shipmentlist(supplierId, pageNumber, pageSize, startTime, endTime, categoryId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<ShipmentAccoutBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ShipmentAccoutBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // The view receives the page object returned by getData.
                            msg.what = 3;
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


    /***根据邀请码获取用户信息  */
    public void loadByInvitaCode(Message msg, String userId) {
        // Looks up a user by invitation code. The parameter is named userId but is passed straight
        // through as the lookup key, and the result arrives with what = 1.
        mModel.loadByInvitaCode(userId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<InvitaCodeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<InvitaCodeBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Shares code 1 with shipmentCounts and supplierEarningsList.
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


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this presenter, so none of their callbacks can
        // reach a destroyed view. The Rx requests are disposed by super.onDestroy.
        OkGo.getInstance().cancelTag(this);
        // Any Rx method called after this would build an ErrorHandleSubscriber with a null
        // handler.
        this.mErrorHandler = null;
    }

}
