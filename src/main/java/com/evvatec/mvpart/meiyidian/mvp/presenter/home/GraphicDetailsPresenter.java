/*
 * Sends material-detail, favourite, like, FAQ and forward requests through
 * GraphicDetailsRepository and reports each result back to the view through the Message the caller
 * passes in. Every public method follows one path: it builds the input (a JSON body for the
 * favourite and like calls) and runs the request on an IO thread, showing the loading indicator on
 * subscribe and hiding it when the stream ends. Back on the main thread it either sets msg.what
 * and msg.obj and dispatches the Message, or shows the server's message text. The what code, 0 to
 * 6, tells the view which call answered. All calls share the repository and mErrorHandler taken
 * from the AppComponent in the constructor.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.home;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FaqBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.meiyidian.mvp.model.home.GraphicDetailsRepository;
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

public class GraphicDetailsPresenter extends BasePresenter<GraphicDetailsRepository> {
    /**
     * Error handler from the AppComponent; each ErrorHandleSubscriber below is built from it, so
     * it receives every request's stream errors. It is set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * Asks the AppComponent's repository manager for a GraphicDetailsRepository and hands it to
     * BasePresenter, where it becomes the mModel used by every method here.
     */
    public GraphicDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(GraphicDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 根据素材id获取素材详情
     */
    public void loadByOneMaterial(Message msg, String id, String userId) {
        // Thread plan: the first subscribeOn, nearest the source, puts the network call on an IO
        // thread. The later subscribeOn(mainThread) only governs the doOnSubscribe step above it,
        // so showLoading runs on the UI thread. observeOn moves onNext, onError and doFinally back
        // to the UI thread. With a retry count of 0, a failed request goes straight to onError
        // with no second attempt.
        mModel.loadByOneMaterial(id, userId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))         //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Registering the disposable with the base presenter ties the in-flight
                    // request to this presenter instead of leaving it untracked.
                    addDispose(disposable);
                    // Shown as soon as the subscription is made. The matching hideLoading sits in
                    // doFinally, which runs on completion, error or dispose alike.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<MaterialBean>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJson<MaterialBean> userBeanBaseJson) {
                        // A reply can arrive without a transport error and still carry a failure
                        // flag; only a successful reply is dispatched to the view.
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 0 tells the view's handleMessage that obj holds a MaterialBean.
                            // Codes in this presenter are 0 detail, 1 add favourite, 2 remove
                            // favourite, 3 add like, 4 remove like, 5 FAQ and 6 forward.
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // The Message is handed to its target without being recycled. Because
                            // what and obj are written into the caller's own Message, each
                            // concurrent request needs its own Message, or the later reply
                            // overwrites the earlier one.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On a failure flag, what and obj are left as they were and the
                            // Message is not dispatched, so the view only sees the text.
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only delegates to ErrorHandleSubscriber, which passes the throwable to
                        // mErrorHandler; hideLoading still runs from doFinally.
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

        // Body for the favourite call. With Android's JSONObject a null value removes the key, so
        // a null type, for example, sends only userId and collectId. If put ever threw, the
        // request would still go out with the keys added so far.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("collectId", collectId);
            jsonObject.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // RequestBodyUitl turns the JSON into the body given to the repository; the rest of the
        // chain matches loadByOneMaterial.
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
                            // Code 1 marks a successful add. obj holds the server's message text
                            // rather than data, since the reply type is BaseJson<Object>.
                            msg.what = 1;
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
        // The body is identical to addMyCollect's; only the repository method differs.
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
                            // Code 2: favourite removed, with obj again holding the server's
                            // message.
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

    public void addLike(Message msg, String userId, String materialId, String type) {

        // The like body carries only userId and materialId, and a null one is left out of the
        // JSON.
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
                            // Code 3: like added, with obj holding the message text.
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

    public void removeLike(Message msg, String userId, String materialId, String type) {
        // Built exactly like the addLike body.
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
                            // Code 4: like removed.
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

    public void getOneFaq(Message msg, String id) {
        // The FAQ id goes to the repository as it is, with no JSON body; the chain otherwise
        // matches the other methods.
        mModel.getOneFaq(id).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))         //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<FaqBean>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJson<FaqBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 5 carries a FaqBean in obj.
                            msg.what = 5;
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

    public void addTransmit(Message msg, String id) {
        // Forwarding sends only the id and builds no JSON body.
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
                            // Code 6 puts getData() in obj, unlike the other Object replies, which
                            // pass the message text. The view therefore receives untyped reply
                            // data and must cast it itself.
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
        // Base cleanup runs first, then the handler reference is dropped. No request should be
        // started after this, since every new subscriber is built from mErrorHandler.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
