/*
 * Backs the shipping-statistics screen with two requests that share one RxErrorHandler.
 * getAllCategory returns the category list, and getCumulativeSalesDetails returns totals for one
 * franchisee, filtered by category and date range. Both run on the io scheduler, show loading on
 * the main thread when subscribed and hide it in doFinally. Each sets its own what code on the
 * caller's Message before sending it to the target. A categoryId taken from the category list can
 * be fed into the totals request.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.agent.ShippingStatisticsRepository;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CumulativeSalesDetailsBean;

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
 * 出货统计. getCumulativeSalesDetails delivers what 0 with a CumulativeSalesDetailsBean;
 * getAllCategory delivers what 1 with a List<CategoryBean>.
 * A response that is not successful only shows its message and delivers no code.
 */
public class ShippingStatisticsPresenter extends BasePresenter<ShippingStatisticsRepository> {
    /**
     * Used by both request methods and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public ShippingStatisticsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ShippingStatisticsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 累计出货统计, filtered by category and date range. what 0.
     */
    public void getCumulativeSalesDetails(Message msg, String allianceBusinessId, String categoryId, String startTime, String endTime) {
        // startTime and endTime are passed on as raw Strings, so their format is whatever the
        // caller supplies. The first subscribeOn(io) runs the request, and the second
        // subscribeOn(mainThread) places showLoading on the main thread.
        mModel.getCumulativeSalesDetails(allianceBusinessId, categoryId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // The presenter tracks the subscription before loading is shown.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<CumulativeSalesDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<CumulativeSalesDetailsBean> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            // The whole CumulativeSalesDetailsBean is sent on as obj.
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error goes to mErrorHandler through the base class; no totals are
                        // delivered.
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取所有商品类别 for the category popup. what 1.
     */
    public void getAllCategory(Message msg) {
        // Takes no filters, so each call asks the repository for the full category list.
        mModel.getAllCategory()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Each request keeps its own subscription, so the category list and the totals
                    // can load at the same time.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<CategoryBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<CategoryBean>> json) {
                        if (json.isSuccess()) {
                            // what 1 keeps the category list apart from the totals' 0 on the same
                            // target.
                            msg.what = 1;
                            // The List<CategoryBean> is passed on as it stands, possibly empty.
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegates to ErrorHandleSubscriber; the popup's list is simply not
                        // delivered.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after base cleanup, so neither request may run once this has happened.
        this.mErrorHandler = null;
    }
}
