/*
 * Backs the VIP-cards-sold screens with two requests that share one RxErrorHandler.
 * getOneVipNumber returns per-level counts for a franchisee, and getVipNumberDetails returns one
 * page of sales for a single VIP level. Each runs on the io scheduler, shows loading on the main
 * thread at subscription and hides it in doFinally. A successful BaseJson sets a what code and obj
 * on the caller's Message before sending it to the target. A vipId taken from the first result can
 * be fed into the second request.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.agent.MembersSoldNumberRepository;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipNumberBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipNumberDetailsBean;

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
 * 卖出会员卡数. getOneVipNumber (activity) delivers what 0 with a List<VipNumberBean>;
 * getVipNumberDetails (fragment) delivers what 1 with a List<VipNumberDetailsBean>.
 * A response that is not successful only shows its message and delivers no code.
 */
public class MembersSoldNumberPresenter extends BasePresenter<MembersSoldNumberRepository> {
    /**
     * Error handler from AppComponent, passed to every subscriber and nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public MembersSoldNumberPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MembersSoldNumberRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 卖出会员卡数, one entry per VIP level. what 0.
     */
    public void getOneVipNumber(Message msg, String allianceBusinessId) {
        // The first subscribeOn(io) runs the request off the main thread, and the later
        // subscribeOn(mainThread) makes the doOnSubscribe loading call run on the main thread.
        // observeOn brings onNext back to the main thread.
        mModel.getOneVipNumber(allianceBusinessId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // The presenter records the subscription before loading is shown.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<VipNumberBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<VipNumberBean>> json) {
                        if (json.isSuccess()) {
                            msg.what = 0;
                            // obj is the List<VipNumberBean> from the response, passed on without
                            // copying or sorting.
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only forwards to ErrorHandleSubscriber; no what code reaches the target
                        // on failure.
                        super.onError(t);
                    }
                });
    }

    /**
     * 卖出会员卡数详情 (paged, one VIP level). what 1.
     */
    public void getVipNumberDetails(Message msg, String page, String allianceBusinessId, String vipId) {
        // page comes first here, while allianceBusinessId is the only argument of getOneVipNumber.
        // All three values are Strings forwarded unchanged to the repository.
        mModel.getVipNumberDetails(page, allianceBusinessId, vipId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Tracks this subscription separately, so a details request can run alongside
                    // the summary request.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<VipNumberDetailsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<VipNumberDetailsBean>> json) {
                        if (json.isSuccess()) {
                            // what 1 keeps these results distinct from the summary's 0 when one
                            // target handles both.
                            msg.what = 1;
                            // One page of VipNumberDetailsBean; appending pages is left to the
                            // receiver.
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error goes to mErrorHandler through the base class; no message is
                        // sent.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after base cleanup, so neither request method should be called afterwards.
        this.mErrorHandler = null;
    }
}
