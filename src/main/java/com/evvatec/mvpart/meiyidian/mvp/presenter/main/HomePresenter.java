/*
 * Loads the home screen's data from HomeRepository and hands each result back to the view that
 * asked for it. Each public load method takes a Message from the view and starts the matching
 * repository call on an IO thread. It shows a loading indicator while the call runs and hides it
 * however the stream ends. A successful body goes back with a numeric code in msg.what and the
 * payload in msg.obj; an unsuccessful body only shows the server's text, and transport errors go
 * to the shared RxErrorHandler. Subscriptions are registered with the base presenter, and
 * onDestroy releases the error handler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.main;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.HomePageBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessageNumBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PopupAdBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductData;
import com.evvatec.mvpart.meiyidian.mvp.model.main.HomeRepository;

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
 * @描述: 首页
 */
public class HomePresenter extends BasePresenter<HomeRepository> {
    /**
     * App-wide error handler taken from the AppComponent; every request's ErrorHandleSubscriber is
     * built with it, so it has to be set before any load method runs.
     */
    private RxErrorHandler mErrorHandler;

    public HomePresenter(AppComponent appComponent) {
        // Asks the repository manager for a HomeRepository and gives it to BasePresenter, which
        // exposes it to the load methods as mModel.
        super(appComponent.repositoryManager().createRepository(HomeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    //商品列表
    public void loadByProduct(Message msg, String categoryId, String name, String recommend, String rank, String pageNumber, String welfareGoods) {
        // The six strings go to the repository unchanged and in this order, with no checking here,
        // so the caller must format the page number and filters as the server expects. The
        // retryWhen below is given a retry limit of 0 and a delay of 2, so a failed request is
        // passed on as an error without a new attempt.
        mModel.loadByProduct(categoryId, name, recommend, rank, pageNumber, welfareGoods)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with the base presenter so it can be disposed
                    // together with the presenter instead of outliving the view.
                    addDispose(disposable);
                    // Runs on the main thread because of the later subscribeOn(mainThread): a
                    // subscribeOn placed below doOnSubscribe decides where this callback runs,
                    // while the first subscribeOn(Schedulers.io()), nearest the source, still
                    // decides where the request itself runs.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after completion, after an error and on disposal, so the
                    // indicator shown in doOnSubscribe is hidden in every outcome; the
                    // observeOn(mainThread) above puts this and onNext on the main thread.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<ProductBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<ProductBean>> json) {
                        // isSuccess reads the status carried inside the response body, so a reply
                        // that arrived but reports failure is handled here rather than as an
                        // error.
                        if (json.isSuccess()) {
                            // Code 0 tells the view's message handler that msg.obj holds the
                            // product list; the methods in this class use the codes 0, 1, 3, 4, 5,
                            // 6 and 100, one each, so the view can tell results apart when it
                            // sends several requests.
                            msg.what = 0;
                            msg.obj = json.getData();
                            // Delivers the message to its target view without recycling it, so the
                            // same Message object stays usable after the view has handled it.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On a failed status the view only gets the server's text; msg.what
                            // and msg.obj are left as they were and no message is dispatched.
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only delegates to ErrorHandleSubscriber, which passes the throwable to
                        // the shared RxErrorHandler; the view gets no result message for a
                        // transport failure, only the hideLoading from doFinally.
                        super.onError(t);
                    }
                });
    }

    //首页弹窗广告
    public void loadByPopupAd(Message msg, String alertType) {
        // Same pipeline as loadByProduct; alertType is passed straight to the repository.
        mModel.loadByPopupAd(alertType)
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
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<PopupAdBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<PopupAdBean>> json) {
                        if (json.isSuccess()) {
                            // Code 1 marks the popup advert list.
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

    //获取全部分类
    public void getAllCategory(Message msg) {
        // Takes no filter arguments; the returned category list is delivered with code 3.
        mModel.getAllCategory()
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
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<CategoryBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<CategoryBean>> json) {
                        if (json.isSuccess()) {
                            msg.what = 3;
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

    //首页
    public void loadByHome(Message msg, String advertisingType, String recommend) {
        // The result here is a single HomePageBean rather than a list, and it is delivered with
        // code 4.
        mModel.loadByHome(advertisingType, recommend)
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
                .subscribe(new ErrorHandleSubscriber<BaseJson<HomePageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<HomePageBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 4;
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

    //附近的联盟商家
    public void allianceBusiness(Message msg, String userId, String name, String longitude, String latitude, String type, String pageNumber) {
        // userId comes first here and is passed in that position to HomeRepository;
        // NearbyStorePresenter's method of the same name takes userId last, so calls to the two
        // cannot be swapped without reordering arguments.
        mModel.allianceBusiness(userId, name, longitude, latitude, type, pageNumber)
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
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<AllianceBusinessBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<AllianceBusinessBean>> json) {
                        if (json.isSuccess()) {
                            // Code 6 carries the merchant list.
                            msg.what = 6;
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
        // Product detail request; its ProductData result is delivered with code 5.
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
                            msg.what = 5;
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
        // Unread message count, delivered with code 100, the same code NearbyStorePresenter uses
        // for this result.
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
        // The base teardown runs first, then the handler reference is dropped; no load method
        // should be called after this, since new subscribers would be built with a null handler.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
