/*
 * Fetches evaluation pages for four kinds of id, plus one article by its id. The four evaluation
 * methods pass the id first and pageNumber second, the reverse of the day-details presenter, and
 * on success deliver an EvaluateDetailsBena with what 0. getExplain delivers an AnnouncementBean
 * with what 1, so a view using both can branch on what. Every request runs on an IO thread, shows
 * and hides loading on the Message's target on the main thread, and shows the server's message
 * when the reply is not successful.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.agent;

import com.evvatec.mvpart.meiyidian.mvp.model.agent.ReceivedEvaluationRepository;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EvaluateDetailsBena;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ReceivedEvaluationPresenter extends BasePresenter<ReceivedEvaluationRepository> {
    private RxErrorHandler mErrorHandler;

    public ReceivedEvaluationPresenter(AppComponent appComponent) {
        // The repository and the error handler both come from the same AppComponent, and the
        // handler is reused by every subscriber this presenter builds.
        super(appComponent.repositoryManager().createRepository(ReceivedEvaluationRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 获取品牌方云店评价
     */
    public void getEvaluateDetails(Message msg, String agentId, String pageNumber){
        // agentId comes first and pageNumber second here; swapping the two strings would still
        // compile but send the wrong values.
        mModel.getEvaluateDetails(agentId, pageNumber)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The subscription is handed to addDispose; disposing it also triggers
                    // doFinally, which hides loading.
                    addDispose(disposable);
                    // This runs on the main thread because of the subscribeOn(mainThread) that
                    // follows, so the view is touched on its own thread.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<EvaluateDetailsBena>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<EvaluateDetailsBena> userBeanBaseJson) {
                        // isSuccess alone picks the branch, and what 0 marks the result as an
                        // evaluation page.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // msg is reused to carry the result; all four evaluation methods set
                            // what 0, so the target cannot tell which id type produced the page.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On an unsuccessful reply the target only gets a message to show, and
                            // msg is not delivered.
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the RxErrorHandler through the base subscriber with no
                        // retry, since the retry count above is 0.
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取总监的云店评价
     */
    public void getEvaluateDetailsSupervisor(Message msg, String supervisorId, String pageNumber){
        // Supervisor variant: the same chain, with supervisorId first.
        mModel.getEvaluateDetailsSupervisor(supervisorId, pageNumber)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<EvaluateDetailsBena>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<EvaluateDetailsBena> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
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
     * 获取新角色人云店评价
     */
    public void getEvaluateDetailsNewRole(Message msg, String newRoleId, String pageNumber){
        // New-role variant; apart from the id and the repository call, it matches the method
        // above.
        mModel.getEvaluateDetailsNewRole(newRoleId, pageNumber)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<EvaluateDetailsBena>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<EvaluateDetailsBena> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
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
     * 获取运营总监云店评价
     */
    public void getEvaluateDetailsRegionalManager(Message msg, String regionalManagerId, String pageNumber){
        // Regional-manager variant; its reply handling has to stay in step with the other three
        // evaluation methods.
        mModel.getEvaluateDetailsRegionalManager(regionalManagerId, pageNumber)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<EvaluateDetailsBena>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<EvaluateDetailsBena> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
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
     * 获取文章内容
     */
    public void getExplain(Message msg, String explainId){
        // Takes only an id, and no page number is sent with this request.
        mModel.getExplain(explainId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AnnouncementBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AnnouncementBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // what 1, not 0, lets the target tell the article apart from
                            // evaluation pages delivered through the same kind of Message.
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
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after the base cleanup; each request method reads this field when subscribing, so
        // calls are meant to come before onDestroy.
        mErrorHandler = null;
    }
}
