/*
 * Loads a material record and a FAQ entry, and sends collect, like and transmit actions for a
 * material, reporting each result to the caller's view through its Message. Each request method
 * builds the same RxJava chain: the repository call runs on the io scheduler, showLoading runs on
 * the main thread when the request starts, results arrive on the main thread, and hideLoading runs
 * when the chain ends. Success codes run from 0 to 6, one per method. The load calls and
 * addTransmit put the response data in obj, while the collect and like calls put the server
 * message text there. Failed responses show the server message, and stream errors go to the shared
 * RxErrorHandler, which onDestroy clears.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.home;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FaqBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.meiyidian.mvp.model.home.VideoDetailsRepository;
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

public class VideoDetailsPresenter extends BasePresenter<VideoDetailsRepository> {
    /**
     * Passed to each request's ErrorHandleSubscriber at the moment the request starts. After
     * onDestroy nulls it, newly started requests would receive null.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * mModel is the VideoDetailsRepository created by the app component's repository manager. The
     * error handler comes from the same component.
     */
    public VideoDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(VideoDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * Loads the material for materialId and userId and reports the MaterialBean with what = 0.
     */
    public void loadByOneMaterial(Message msg, String materialId, String userId) {


        // doFinally fires on completion, error or disposal, so the loading indicator is hidden on
        // every exit path. retryWhen is upstream of doOnSubscribe, so a retry resubscribes only
        // the repository call and does not show loading twice.
        mModel.loadByOneMaterial(materialId, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The disposable is handed to the base presenter so the request is tracked
                    // with the presenter.
                    addDispose(disposable);
                    // This runs on the main thread because the later subscribeOn(mainThread)
                    // governs doOnSubscribe. The first subscribeOn(io), closest to the source,
                    // decides where the repository call runs.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<MaterialBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<MaterialBean> userBeanBaseJson) {
                        // Success forwards a coded message to the view. Failure shows the server
                        // text directly and sends no code, so the view's handler never sees
                        // unsuccessful responses.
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
                        // Stream errors skip onNext and go through the superclass to the shared
                        // RxErrorHandler. The view gets hideLoading but no coded message.
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends userId, collectId and type as a JSON body built by RequestBodyUitl. Success reports
     * what = 1 with the server message text as obj.
     */
    public void addMyCollect(Message msg, String userId, String collectId, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put removes the mapping when given a null value, so a null userId
            // produces a body with only collectId and type. With String values put does not throw,
            // and if it did the partial object would still be sent.
            jsonObject.put("userId", userId);
            jsonObject.put("collectId", collectId);
            jsonObject.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.addMyCollect(RequestBodyUitl.createRequestBody(jsonObject))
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
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 1;
                            // obj is the message String here, not the data, so the view must not
                            // cast it to a bean.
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
     * Same body as addMyCollect, sent to the delete call. Success reports what = 2 with the
     * message text, so codes 1 and 2 tell the view which direction the collect change went.
     */
    public void deleteCollect(Message msg, String userId, String collectId, String type) {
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
     * The JSON body carries userId and materialId. Success reports what = 3 with the server
     * message text as obj.
     */
    public void addLike(Message msg, String userId, String materialId, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null materialId leaves that key out of the body, because put with a null value
            // removes the mapping.
            jsonObject.put("userId", userId);
            jsonObject.put("materialId", materialId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.addLike(RequestBodyUitl.createRequestBody(jsonObject))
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
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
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

    /**
     * Mirrors addLike with the same two-field body but calls removeLike. Success reports what = 4,
     * so a view tracking like state maps 3 and 4 to the two directions.
     */
    public void removeLike(Message msg, String userId, String materialId, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("materialId", materialId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.removeLike(RequestBodyUitl.createRequestBody(jsonObject))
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
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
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

    /**
     * Takes faqId as a plain argument rather than a JSON body. Success reports the FaqBean with
     * what = 5.
     */
    public void getOneFaq(Message msg, String faqId) {
        mModel.getOneFaq(faqId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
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

    /**
     * Passes materialId straight to the repository. Unlike the collect and like actions, success
     * reports what = 6 with the response data as obj rather than the message text.
     */
    public void addTransmit(Message msg, String materialId) {
        mModel.addTransmit(materialId)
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
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 6 is the highest code here. The view's handler needs a branch
                            // for each of 0 to 6.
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

        // The base cleanup runs before the handler is cleared. Subscribers created earlier keep
        // their own handler reference, so requests already running still route their errors.
        super.onDestroy();

        mErrorHandler = null;
    }
}
