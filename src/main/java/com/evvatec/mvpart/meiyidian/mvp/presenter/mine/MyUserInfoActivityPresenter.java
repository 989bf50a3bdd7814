/*
 * Makes three calls for a user page and reports success through the caller's Message.
 * getUserHomePage loads a FindUserBean for currentId and viewFlag, addFollow posts a JSON body
 * with fromUserId and toUserId, and deleteItem passes an item id and a user id. Each call runs on
 * an IO thread, registers its subscription with the base presenter, and shows and hides loading on
 * the main thread. Transport errors go to the shared RxErrorHandler. No state is kept between
 * calls beyond that handler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FindUserBean;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.MyUserInfoActivityRepository;
import com.evvatec.mvpart.meiyidian.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

/**
 * Presenter for a user's home page. Result codes are getUserHomePage 6 (FindUserBean),
 * addFollow 10 and deleteItem 8 (both with the response data), the same codes FindPresenter uses.
 *
 * A response that is not successful only shows its message and delivers no code.
 */
public class MyUserInfoActivityPresenter extends BasePresenter<MyUserInfoActivityRepository> {
    /**
     * Shared by the three subscribers; onDestroy clears it after the base cleanup.
     */
    private RxErrorHandler mErrorHandler;

    public MyUserInfoActivityPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyUserInfoActivityRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * currentId and viewFlag are passed to the repository unchanged.
     */
    public void getUserHomePage(Message msg, String currentId, String viewFlag) {
        // A retry count of 0 means a failed load goes straight to onError. The load stays on IO
        // from the first subscribeOn; the later one puts doOnSubscribe, and so showLoading, on the
        // main thread.
        mModel.getUserHomePage(currentId, viewFlag)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered before showLoading so the base presenter can dispose the request;
                    // doFinally still hides loading then.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<FindUserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<FindUserBean> json) {
                        if (json.isSuccess()) {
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

    public void addFollow(Message msg, String fromUserId, String toUserId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fromUserId", fromUserId);
            // A null fromUserId or toUserId is dropped from the body by org.json instead of being
            // sent as null.
            jsonObject.put("toUserId", toUserId);
        } catch (Exception e) {
            // If put throws, the body is sent with only the keys already put.
            e.printStackTrace();
        }
        mModel.addFollow(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> json) {
                        if (json.isSuccess()) {
                            msg.what = 10;
                            // obj is getData() of a BaseJson<Object>, so its runtime type is left
                            // to the JSON converter.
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

    public void deleteItem(Message msg, String itemId, String userId) {
        // Unlike addFollow, deleteItem passes its two arguments directly instead of a JSON body.
        mModel.deleteItem(itemId, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // The matching doFinally hides loading on the main thread after success, error
                    // or disposal.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> json) {
                        if (json.isSuccess()) {
                            msg.what = 8;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super routes the failure to mErrorHandler; no what code reaches the
                        // view.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the handler reference is dropped.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
