/*
 * Runs three repository calls and reports each success to the view through the Message it is
 * given: getCollectProduct by user id and type, deleteMyCollect by an ids string, and addTransmit
 * by one material id. All three follow one pipeline. The call runs on an IO thread, the
 * subscription is handed to the base presenter, loading is shown and hidden on the main thread,
 * and errors go to the shared RxErrorHandler. Each method writes what and obj just before handing
 * the Message to its target on the main thread, so each delivery carries its own code.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import java.util.List;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CollectBean;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.MyCollectionMaterialRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * getCollectProduct delivers what 0 with a List<CollectBean>, deleteMyCollect what 1 with the
 * server message (a String) in obj, addTransmit what 2 (the view only reloads). A response that is
 * not successful only shows its message and delivers no code.
 */
public class MyCollectionMaterialPresenter extends BasePresenter<MyCollectionMaterialRepository> {
    /**
     * Supplied by the AppComponent to every subscriber below and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public MyCollectionMaterialPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyCollectionMaterialRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * userId and type are passed on unchanged; no check is made here, so empty or null values
     * reach the repository as given.
     */
    public void getCollectProduct(Message msg, String userId, String type) {
        // The later subscribeOn(mainThread) does not move the network call, which stays on IO; it
        // makes doOnSubscribe, and so showLoading, run on the main thread.
        mModel.getCollectProduct(userId, type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Registered with the base presenter before showLoading, so a destroyed
                    // presenter can dispose the request.
                    addDispose(disposable);
                    // doFinally runs after completion, after an error or on disposal, so loading
                    // is hidden in each case.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<CollectBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<CollectBean>> userBeanBaseJson) {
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
     * ids goes to the repository as one String, unparsed.
     */
    public void deleteMyCollect(Message msg, String ids) {
        mModel.deleteMyCollect(ids)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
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
     * Only materialId is sent; no user id is added here, unlike
     * ModifyPhoneNumberPresenter.updatePhone.
     */
    public void addTransmit(Message msg, String materialId) {
        mModel.addTransmit(materialId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 2;
                            // getData() comes from a BaseJson<Object>, so the runtime type of obj
                            // is whatever the JSON converter produced.
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super routes the error to mErrorHandler; no what code reaches the view
                        // for a failed call.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the handler reference is dropped.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
