/*
 * Loads material categories and paged material lists through MaterialFindRepository, and sends
 * favourite, like and forward requests, reporting each outcome to the view through the caller's
 * Message. Each method builds its input and subscribes on an IO thread while the loading indicator
 * shows. On the main thread it either fills msg.what and msg.obj and dispatches the Message, or
 * shows the server's message text. The what codes run 0 to 6 and are numbered for this presenter
 * alone: adding a favourite is 2 here but 1 in GraphicDetailsPresenter. Errors from every stream
 * go through the one mErrorHandler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.home;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialCategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;
import com.evvatec.mvpart.meiyidian.mvp.model.home.MaterialFindRepository;
import com.evvatec.mvpart.meiyidian.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

public class MaterialFindPresenter extends BasePresenter<MaterialFindRepository> {
    /**
     * Shared by each ErrorHandleSubscriber this presenter creates; it becomes null once onDestroy
     * has run.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * The repository created here is what BasePresenter exposes as mModel to every method below.
     */
    public MaterialFindPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MaterialFindRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 查询素材分类
     */
    public void getMaterialCategory(Message msg) {
        // The category query takes no arguments. Order matters in the chain: subscribeOn(io)
        // nearest the source picks the network thread, and the second subscribeOn(mainThread)
        // below doOnSubscribe makes the loading call run on the UI thread. observeOn then brings
        // results back there. A retry count of 0 means no second attempt.
        mModel.getMaterialCategory().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))         //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Handing the disposable to the base presenter keeps the request bound to this
                    // presenter's lifetime.
                    addDispose(disposable);
                    // Paired with hideLoading in doFinally, which fires whether the stream
                    // completes, fails or is disposed, so the indicator is taken down once the
                    // request ends.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<MaterialCategoryBean>>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJson<List<MaterialCategoryBean>> userBeanBaseJson) {
                        // isSuccess separates a server-side rejection from a good reply. Transport
                        // failures never reach onNext; they go to onError instead.
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 0: obj is the List of MaterialCategoryBean from getData, which
                            // the view tells apart from the material page (code 1) by switching on
                            // what.
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // The view reads the caller's Message directly, and it is not recycled
                            // after handling. what and obj stay set until the next reply on that
                            // same Message overwrites them.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // Rejections never set what or obj and never dispatch, so the view's
                            // handleMessage only sees successful replies.
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left to ErrorHandleSubscriber and mErrorHandler. Nothing is
                        // dispatched to the view; only the loading indicator is hidden.
                        super.onError(e);
                    }
                });
    }

    /**
     * 查询素材列表
     */
    public void loadByMaterial(Message msg, String pageNumber, String content, String categoryId, String userId, String recommend) {
        // All five filters, pageNumber included, are passed to the repository as unchanged
        // strings. This presenter keeps no paging state, so the caller must track which page it
        // asked for.
        mModel.loadByMaterial(pageNumber, content, categoryId, userId, recommend).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))         //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<PageData<MaterialBean>>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJson<PageData<MaterialBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 1: obj is a PageData of MaterialBean for the requested page.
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

    /**
     * 添加我的收藏
     * @param userId 用户Id
     * @param collectId 收藏ID
     * @param type 类型
     */
    public void addMyCollect(Message msg, String userId, String collectId, String type) {

        // The favourite body holds userId, collectId and type. Android's JSONObject drops a key
        // whose value is null, so a null collectId sends just userId and type. put only throws on
        // a null key or a non-finite number, and neither can occur with these literal keys and
        // String values.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("collectId", collectId);
            jsonObject.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // RequestBodyUitl turns the JSON object into a request body; the rest of the chain matches
        // getMaterialCategory.
        mModel.addMyCollect(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))         //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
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
                            // Code 2 here, versus 1 in GraphicDetailsPresenter for the same call.
                            // obj is the server's message string, not data.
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
     * 取消我的收藏
     * @param userId 用户Id
     * @param collectId 收藏ID
     * @param type 类型
     */
    public void deleteCollect(Message msg, String userId, String collectId, String type) {
        // Same keys as addMyCollect; only the repository method differs.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("collectId", collectId);
            jsonObject.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mModel.deleteCollect(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))         //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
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
                            // Code 3: favourite removed, with obj holding the message text.
                            msg.what = 3;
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

    public void addLike(Message msg, String userId, String materialId, String type) {

        // The like body holds userId and materialId only.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("materialId", materialId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mModel.addLike(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))         //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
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
                            // Code 4: like added.
                            msg.what = 4;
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

    public void removeLike(Message msg, String userId, String materialId, String type) {
        // The body is identical to addLike's.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("materialId", materialId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mModel.removeLike(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))         //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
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
                            // Code 5: like removed, with the message text in obj.
                            msg.what = 5;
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

    public void addTransmit(Message msg, String id) {
        // The id is passed straight through, and no JSON body is built.
        mModel.addTransmit(id).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))         //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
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
                            // Code 6 is the one Object reply whose obj is getData() rather than
                            // the message, so the view receives untyped reply data.
                            msg.what = 6;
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
        // Base cleanup runs first, then the handler is released. No request should start after
        // this, because each new subscriber takes mErrorHandler.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
