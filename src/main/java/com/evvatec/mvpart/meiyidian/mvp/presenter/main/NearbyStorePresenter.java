/*
 * Loads data for the nearby-store screen from NearbyStoreRepository and returns each result to the
 * requesting view through its Message. The four load methods share one pipeline. The request runs
 * on an IO thread, and a loading indicator is shown on subscribe and hidden when the stream ends.
 * A successful body is sent back with a per-request code in msg.what and the data in msg.obj,
 * while a failed body only shows its message. Transport errors go to the app-wide RxErrorHandler,
 * and onDestroy releases that handler after the base teardown.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.main;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BannerBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessageNumBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductData;
import com.evvatec.mvpart.meiyidian.mvp.model.main.NearbyStoreRepository;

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
 * @描述: 附近的店铺
 */
public class NearbyStorePresenter extends BasePresenter<NearbyStoreRepository> {
    /**
     * Shared error handler from the AppComponent; each request's subscriber is built with it, so
     * it must be set before any load method runs.
     */
    private RxErrorHandler mErrorHandler;

    public NearbyStorePresenter(AppComponent appComponent) {
        // The repository created here becomes mModel in BasePresenter and serves every load method
        // below.
        super(appComponent.repositoryManager().createRepository(NearbyStoreRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    //附近的联盟商家
    public void allianceBusiness(Message msg, String name, String longitude, String latitude, String type, String pageNumber, String userId) {
        // Arguments reach the repository in this order, with userId last, unlike HomePresenter's
        // call of the same name. The retry limit of 0 given to retryWhen means a failure is passed
        // on without a new attempt.
        mModel.allianceBusiness(name, longitude, latitude, type, pageNumber, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the subscription lets the base presenter dispose it with the
                    // presenter.
                    addDispose(disposable);
                    // The later subscribeOn(mainThread) makes this callback run on the main
                    // thread, while the first subscribeOn keeps the request on Schedulers.io().
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on completion, error or disposal, so the loading indicator is always
                    // hidden.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<AllianceBusinessBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<AllianceBusinessBean>> json) {
                        if (json.isSuccess()) {
                            // Codes in this class are 0, 1, 2 and 100, one per method; 0 means
                            // msg.obj holds the merchant list.
                            msg.what = 0;
                            msg.obj = json.getData();
                            // Sends the message to its target view without recycling it.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A failed status only shows the server's text; no message reaches the
                            // view's handler.
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Passes the throwable on to the shared RxErrorHandler; the view gets no
                        // result code for it.
                        super.onError(t);
                    }
                });
    }

    //查询轮播图广告
    public void loadByBanner(Message msg, String advertisingType, String city) {
        // Banner adverts for the given type and city, delivered with code 1.
        mModel.loadByBanner(advertisingType, city)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<BannerBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<BannerBean>> json) {
                        if (json.isSuccess()) {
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

    //查询某个商品(详情)
    public void loadByOneProduct(Message msg, String id, String type, String userId) {
        // Product detail with code 2 here, where HomePresenter uses 5 for the same call, so each
        // view must match its own presenter's codes.
        mModel.loadByOneProduct(id, type, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<ProductData>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ProductData> json) {
                        if (json.isSuccess()) {
                            msg.what = 2;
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

    //查询未读消息数量
    public void messageNum(Message msg, String userId) {
        // Unread message count, delivered with code 100.
        mModel.messageNum(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<MessageNumBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<MessageNumBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 100;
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

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the handler is released; start no requests after
        // this.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
