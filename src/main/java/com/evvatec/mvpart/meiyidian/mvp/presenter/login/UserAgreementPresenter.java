/*
 * Fetches content for display and hands each result to the Message's target. loadByOneAd loads a
 * BannerBean by id, and every other method loads an AnnouncementBean from its own repository call;
 * getExplain also takes an id. All of them share one pipeline: the request runs on the io
 * scheduler and a loading indicator shows on the UI thread until the stream ends. A successful
 * BaseJson puts its data in msg.obj and a numeric code in msg.what, and the target switches on
 * that code. None overrides onError, so transport errors take ErrorHandleSubscriber's handling
 * with the RxErrorHandler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.login;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BannerBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.login.UserAgreementRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class UserAgreementPresenter extends BasePresenter<  UserAgreementRepository> {
    /**
     * Given to every ErrorHandleSubscriber in this class; onDestroy sets it to null.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * The repository becomes mModel through BasePresenter, and the error handler comes from the
     * same AppComponent.
     */
    public UserAgreementPresenter(AppComponent basePresenter) {
        super(basePresenter.repositoryManager().createRepository(UserAgreementRepository.class));
        this.mErrorHandler = basePresenter.rxErrorHandler();
    }

    /**
     * Passes id straight to the repository. On success the target gets what = 0 with the
     * BannerBean in obj; str is not touched.
     */
    public void loadByOneAd(Message msg, String id) {
        // The io subscribeOn sits nearest the source, so the request runs there. The later
        // mainThread subscribeOn moves only doOnSubscribe, so showLoading runs on the UI thread.
        // observeOn puts onNext on the UI thread, and doFinally hides the indicator on success,
        // error or disposal. RetryWithDelay with 0 retries lets a failure through on the first
        // attempt.
        mModel.loadByOneAd(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with the base presenter through addDispose.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<BannerBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<BannerBean> bannerBeanBaseJson) {
                        // A rejected reply is shown as text through showMessage and is never
                        // delivered, so the target's handler for what = 0 is skipped.
                        if (bannerBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = bannerBeanBaseJson.getData();
                            // Delivers the filled message to its target on the UI thread, because
                            // observeOn comes before subscribe.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(bannerBeanBaseJson.getMessage());
                        }
                    }
                });

    }

    /**
     * 用户协议说明
     *
     * @param msg
     */
    public void getUserAgreement(Message msg) {
        // On success the target gets what = 1 with the AnnouncementBean in obj. A rejection shows
        // the server message and sends nothing to the target.
        mModel.getUserAgreement()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AnnouncementBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AnnouncementBean> downLoadListBeanBaseJson) {
                        // Reached on the UI thread; the same success check and delivery pattern is
                        // repeated in each method below, and only the what code differs.
                        if (downLoadListBeanBaseJson.isSuccess()) {
                            msg.what = 1;
                            msg.obj = downLoadListBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(downLoadListBeanBaseJson.getMessage());
                        }
                    }
                });

    }

    /**
     * 联盟商家说明
     *
     * @param msg
     */
    public void getAllianceBusinessAgreement(Message msg) {
        // On success the target gets what = 2 with the AnnouncementBean in obj.
        mModel.getAllianceBusinessAgreement()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AnnouncementBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AnnouncementBean> downLoadListBeanBaseJson) {
                        if (downLoadListBeanBaseJson.isSuccess()) {
                            msg.what = 2;
                            msg.obj = downLoadListBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(downLoadListBeanBaseJson.getMessage());
                        }
                    }
                });

    }

    /**
     * 代理商说明
     *
     * @param msg
     */
    public void getAgentAgreement(Message msg) {
        // On success the target gets what = 3 with the AnnouncementBean in obj.
        mModel.getAgentAgreement()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AnnouncementBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AnnouncementBean> downLoadListBeanBaseJson) {
                        if (downLoadListBeanBaseJson.isSuccess()) {
                            msg.what = 3;
                            msg.obj = downLoadListBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(downLoadListBeanBaseJson.getMessage());
                        }
                    }
                });

    }

    /**
     * 详询说明
     *
     * @param msg
     * @param explainId
     */
    public void getExplain(Message msg, String explainId) {
        // explainId goes straight to the repository call unchanged. On success the target gets
        // what = 4 with the AnnouncementBean in obj.
        mModel.getExplain(explainId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AnnouncementBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AnnouncementBean> downLoadListBeanBaseJson) {
                        if (downLoadListBeanBaseJson.isSuccess()) {
                            msg.what = 4;
                            msg.obj = downLoadListBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(downLoadListBeanBaseJson.getMessage());
                        }
                    }
                });

    }

    /**
     * 自动支付开关说明
     *
     * @param msg
     */
    public void getAutoPayAgreement(Message msg) {
        // On success the target gets what = 5 with the AnnouncementBean in obj.
        mModel.getAutoPayAgreement()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AnnouncementBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AnnouncementBean> downLoadListBeanBaseJson) {
                        if (downLoadListBeanBaseJson.isSuccess()) {
                            msg.what = 5;
                            msg.obj = downLoadListBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(downLoadListBeanBaseJson.getMessage());
                        }
                    }
                });

    }

    /**
     * 续费银行卡说明
     *
     * @param msg
     */
    public void getRenewBank(Message msg) {
        // On success the target gets what = 6 with the AnnouncementBean in obj.
        mModel.getRenewBank()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AnnouncementBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AnnouncementBean> downLoadListBeanBaseJson) {
                        if (downLoadListBeanBaseJson.isSuccess()) {
                            msg.what = 6;
                            msg.obj = downLoadListBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(downLoadListBeanBaseJson.getMessage());
                        }
                    }
                });

    }


    /**
     * 会员权益说明
     *
     * @param msg
     */
    public void getVipAgreement(Message msg) {
        // On success the target gets what = 6 with the AnnouncementBean in obj.
        mModel.getVipAgreement()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AnnouncementBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AnnouncementBean> downLoadListBeanBaseJson) {
                        if (downLoadListBeanBaseJson.isSuccess()) {
                            msg.what = 6;
                            msg.obj = downLoadListBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(downLoadListBeanBaseJson.getMessage());
                        }
                    }
                });

    }

    /**
     * Runs the base presenter's cleanup first, then releases the error handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
