/*
 * Loads one alliance business's details and adds or removes a collection entry for a user, each
 * through a StoreDetailsRepository call whose reply reaches the view on a Message. The three
 * requests share one pipeline: repository call on the io scheduler, loading indicator shown and
 * hidden on the main thread, and msg.what set on success to 0 for details, 1 for adding, 2 for
 * deleting. The two collection calls first pack userId, collectId and type into a JSON body
 * through RequestBodyUitl, and their replies give the view the server's message text instead of
 * data.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.nearby_store;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BusinessData;
import com.evvatec.mvpart.meiyidian.mvp.model.nearby_store.StoreDetailsRepository;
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
 * ================================================
 * Presenter (管理器) 用来申请从 Model 层获取数据, 供 View 层使用,
 * 此类是 View 层和 Model 层的纽带, 它获取到数据后还要交给 View 层去展示
 * ================================================
 */
public class StoreDetailsPresenter extends BasePresenter<StoreDetailsRepository> {
    /**
     * Shared by all three subscribers; cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public StoreDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(StoreDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    //具体的联盟商家详情
    public void oneAllianceBusiness(Message msg, String id, String userId) {
        // id and userId are passed straight through to the repository. No retry happens, because
        // RetryWithDelay gets 0 as its count.
        mModel.oneAllianceBusiness( id,userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((disposable) -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<BusinessData>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<BusinessData> userBeanBaseJson) {
                        // A delivered BusinessData reply counts only when isSuccess is true;
                        // otherwise the server's message is shown and the view's handler is never
                        // called.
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

    //添加收藏
    public void addMyCollect(Message msg, String userId,String collectId,String type) {
        // With Android's org.json, putting a null value removes the key, so a null collectId
        // yields a body with no collectId field at all rather than a JSON null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("collectId",collectId);
            jsonObject.put("type",type);
        }catch (Exception e) {
            e.printStackTrace();
        }

        // Both collection calls build this same body shape; only the repository method differs
        // between add and delete.
        mModel.addMyCollect(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((disposable) -> {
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
                            // The add reply carries no typed data, so obj holds the server's
                            // message text for the view to show with what 1.
                            msg.obj = userBeanBaseJson.getMessage();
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

    //取消收藏
    public void deleteCollect(Message msg, String userId,String collectId,String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("collectId",collectId);
            jsonObject.put("type",type);
        }catch (Exception e) {
            e.printStackTrace();
        }

        // Same body as addMyCollect; the view tells the two apart only by what 2 against 1.
        mModel.deleteCollect(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((disposable) -> {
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
                            msg.obj = userBeanBaseJson.getMessage();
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
     * Disposes pending requests through BasePresenter before dropping the handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
