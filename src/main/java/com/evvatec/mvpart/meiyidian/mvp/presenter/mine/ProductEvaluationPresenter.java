/*
 * Uploads picked images and submits an order evaluation, reporting each result back through the
 * caller's Message. Each public method builds its request, as multipart parts for images or a JSON
 * body for the evaluation, and hands it to the repository created in the constructor. The call
 * runs off the main thread while the target's loading indicator is shown and then hidden. A
 * successful response sets msg.what to a per-method code (0, 1 or 2) and msg.obj to the response
 * data before the message is sent to its target; an unsuccessful response only shows the server's
 * message text. Transport errors go to the shared mErrorHandler, which is cleared on destroy.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.app.utils.MultipartBodyUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.ProductEvaluationRepository;
import com.evvatec.mvpart.meiyidian.util.RequestBodyUitl;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MultipartBody;

import org.json.JSONObject;

public class ProductEvaluationPresenter extends BasePresenter<ProductEvaluationRepository> {
    /**
     * Passed to every ErrorHandleSubscriber below, so failed requests are routed to the app-wide
     * handler; after onDestroy it is null, and a call made then hands a null handler to its
     * subscriber.
     */
    private RxErrorHandler mErrorHandler;

    public ProductEvaluationPresenter(AppComponent appComponent) {
        // The repository is created by class through the app's repository manager and handed to
        // BasePresenter, which the methods reach as mModel.
        super(appComponent.repositoryManager().createRepository(ProductEvaluationRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * Sends all images as one multipart request and, on success, delivers the server's list of
     * strings with msg.what = 0; the view tells this result apart from multipleStoreUpdate only by
     * that code.
     */
    public void multipleUpdate(Message msg, List<LocalMedia> imgs) {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // The text field "type" is always the first part, so an empty image list still sends a
        // request carrying just this field.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", "xyqimg"));
        for (int i = 0; i < imgs.size(); i++) {
            LocalMedia localMedia = imgs.get(i);
            // A null entry ends the loop rather than being skipped: for [a, null, b] only a is
            // uploaded.
            if (localMedia == null) {
                break;
            }
            // The compressed file is used when the picker produced one, otherwise the original
            // path; both go under the same field name "fileArr", so several images arrive as
            // repeated parts of one name.
            if (localMedia.isCompressed()) {
                parts.add(MultipartBodyUtil.toRequestBodyOfImage("fileArr", new File(localMedia.getCompressPath())));
            } else {
                parts.add(MultipartBodyUtil.toRequestBodyOfImage("fileArr", new File(localMedia.getPath())));
            }
        }
        // retryWhen sits upstream of doOnSubscribe, so a resubscription it triggers reaches only
        // the network source and does not show the loading indicator again.
        mModel.multipleUpdate(parts).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn(mainThread) decides where this callback runs, so
                    // showLoading is called on the main thread even though the request itself
                    // subscribes on io.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<String>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<String>> baseJson) {
                        // isSuccess() is the server's own status; a false value arrives through
                        // onNext, not onError, so the error handler never sees it and the view
                        // gets only the message text.
                        if (baseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = baseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseJson.getMessage());
                        }
                    }
                });
    }

    /**
     * Builds the same parts and calls the same repository method as multipleUpdate; only the
     * result code differs (msg.what = 1), so the view can tell the two uploads apart.
     */
    public void multipleStoreUpdate(Message msg, List<LocalMedia> imgs) {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", "xyqimg"));
        for (int i = 0; i < imgs.size(); i++) {
            LocalMedia localMedia = imgs.get(i);
            if (localMedia == null) {
                break;
            }
            if (localMedia.isCompressed()) {
                parts.add(MultipartBodyUtil.toRequestBodyOfImage("fileArr", new File(localMedia.getCompressPath())));
            } else {
                parts.add(MultipartBodyUtil.toRequestBodyOfImage("fileArr", new File(localMedia.getPath())));
            }
        }
        mModel.multipleUpdate(parts).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<String>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<String>> baseJson) {
                        if (baseJson.isSuccess()) {
                            msg.what = 1;
                            msg.obj = baseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseJson.getMessage());
                        }
                    }
                });
    }


    /**
     * 服务评价
     *
     * @param msg
     * @param serviceAttitude   服务态度星级
     * @param velocity          服务速度
     * @param serviceQuality    服务质量
     * @param serviceTime
     * @param synthesizeGrade   综合等级
     * @param evaluationContent 评价内容
     * @param image             图片
     * @param orderId
     * @param allianceBusinessId
     * @param userId
     * @param grade
     * @param evalusteContent
     * @param productIds
     * @param images
     * @param type
     */
    public void addEvaluate(Message msg, String serviceAttitude, String velocity, String serviceQuality, String serviceTime,
                            String synthesizeGrade, String evaluationContent, String image, String orderId, String allianceBusinessId, String userId, String grade, String evalusteContent, String productIds, String images, String type) {
        // Every argument is written under its own key; org.json drops a key whose value is null,
        // so null arguments are simply left out of the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("serviceAttitude", serviceAttitude);
            jsonObject.put("velocity", velocity);
            jsonObject.put("serviceQuality", serviceQuality);
            jsonObject.put("serviceTime", serviceTime);
            jsonObject.put("synthesizeGrade", synthesizeGrade);
            jsonObject.put("evaluationContent", evaluationContent);
            jsonObject.put("image", image);
            jsonObject.put("orderId", orderId);
            jsonObject.put("allianceBusinessId", allianceBusinessId);
            jsonObject.put("userId", userId);
            jsonObject.put("grade", grade);
            jsonObject.put("evalusteContent", evalusteContent);
            jsonObject.put("productIds", productIds);
            jsonObject.put("images", images);
            jsonObject.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request is built after the try block, so it is sent even if a put failed, with
        // whatever keys were already written; success is reported as msg.what = 2.
        mModel.addEvaluate(RequestBodyUitl.createRequestBody(jsonObject)).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> baseJson) {
                        if (baseJson.isSuccess()) {
                            msg.what = 2;
                            msg.obj = baseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseJson.getMessage());
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the presenter no longer references the shared
        // handler.
        this.mErrorHandler = null;
    }
}
