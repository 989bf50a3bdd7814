/*
 * Fetches the superior franchisee's details for a given code and returns them to the screen. The
 * repository Observable runs on the io scheduler, loading is shown when the chain subscribes and
 * hidden in doFinally, and onNext runs on the main thread. On success the bean is placed in the
 * caller's Message and sent to its target. Any other reply only shows its server message, and
 * thrown errors go to the shared RxErrorHandler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SuperiorAllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.model.franchisee.SuperiorFranchiseeRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 上级加盟商. getSuperiorAllianceBusiness delivers what 0 with a SuperiorAllianceBusinessBean.
 * A response that is not successful only shows its message and delivers no code.
 */
public class SuperiorFranchiseePresenter extends BasePresenter<SuperiorFranchiseeRepository> {
    /**
     * Handler shared with the subscriber below. It is cleared on destroy.
     */
    private RxErrorHandler mErrorHandler;

    public SuperiorFranchiseePresenter(AppComponent appComponent) {
        // The repository created here backs mModel.
        super(appComponent.repositoryManager().createRepository(SuperiorFranchiseeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 上级加盟商信息. what 0.
     */
    public void getSuperiorAllianceBusiness(Message msg, String code) {
        // code is the only parameter and is forwarded unchanged.
        mModel.getSuperiorAllianceBusiness(code)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Added to the presenter's disposables so the request ends with it.
                    addDispose(disposable);
                    // The subscribeOn(mainThread) placed after io makes this callback run on the
                    // main thread.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SuperiorAllianceBusinessBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SuperiorAllianceBusinessBean> json) {
                        // Only a successful reply is delivered. A failed one shows its message and
                        // leaves the target without a what code.
                        if (json.isSuccess()) {
                            msg.what = 0;
                            msg.obj = json.getData();
                            // Hands the filled Message, with what 0 and the bean in obj, to its
                            // target.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Defers to ErrorHandleSubscriber, which passes the throwable to
                        // mErrorHandler.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set to null after the parent's teardown, so the handler is no longer held.
        this.mErrorHandler = null;
    }
}
