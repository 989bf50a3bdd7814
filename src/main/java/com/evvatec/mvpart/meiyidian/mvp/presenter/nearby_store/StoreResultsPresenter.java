/*
 * Searches stores near a location and passes one page of results to the view through a Message.
 * allianceBusiness runs the repository call on an IO thread, shows loading when subscribed and
 * hides it in doFinally on the main thread. A successful response sets what 0 with the list and is
 * sent to msg's target. Errors go to the RxErrorHandler kept from the AppComponent.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.nearby_store;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.nearby_store.StoreResultsRepository;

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
 * Store search results presenter. allianceBusiness delivers what 0. A response that is not
 * successful only shows its message and delivers no code.
 */
public class StoreResultsPresenter extends BasePresenter<StoreResultsRepository> {
    private RxErrorHandler mErrorHandler;

    public StoreResultsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(StoreResultsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * One page of stores matching search. what 0 carries the List<AllianceBusinessBean>.
     */
    public void allianceBusiness(Message msg, String search, String longitude, String latitude, String select, String pageNum, String userId) {
        // The six strings go to the repository in this same order, so search, position, select,
        // page number and user id must be passed in that order. RetryWithDelay(0, 2) means a
        // failure is not retried.
        mModel.allianceBusiness(search, longitude, latitude, select, pageNum, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<AllianceBusinessBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<AllianceBusinessBean>> json) {
                        // Success is judged only by the response envelope. The list inside is
                        // passed on as returned, with no check for null or emptiness.
                        if (json.isSuccess()) {
                            msg.what = 0;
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
        super.onDestroy();
        // Released after the base cleanup. Calling allianceBusiness after this would build a
        // subscriber with a null handler.
        this.mErrorHandler = null;
    }
}
