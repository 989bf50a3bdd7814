/*
 * Presenter that submits edited franchisee, supplier and agent profiles and uploads images for
 * them. The three update methods pack their string arguments plus the logged-in user's id into a
 * JSON request body, and the two upload methods build multipart parts. All five run the same
 * RxJava pipeline: network work on the io scheduler, loading shown on subscribe and hidden in
 * doFinally, and results handled on the main thread. On success the caller's Message is filled and
 * sent back to its target, with what set to 0, 1, 2 or 3 to say which call finished. On a
 * server-side failure only the server's message is shown.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.agent;

import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.app.utils.MultipartBodyUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.agent.AgencyInformationNextRepository;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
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

public class AgencyInformationNextPresenter extends BasePresenter<AgencyInformationNextRepository> {
    /**
     * Passed to every ErrorHandleSubscriber below, so transport and parsing errors from all five
     * calls go through this one handler; onDestroy nulls it.
     */
    private RxErrorHandler mErrorHandler;

    public AgencyInformationNextPresenter(AppComponent appComponent) {
        // The repository is created by the app component's repository manager rather than
        // constructed here, and becomes the base class's mModel.
        super(appComponent.repositoryManager().createRepository(AgencyInformationNextRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 更新加盟商信息
     */
    public void updateAllianceBusiness(Message msg, String id,
                                       String name,
                                       String legalPerson,
                                       String legalPersonId,
                                       String businessHours,
                                       String deliveryTime,
                                       String storePhone,
                                       String city,
                                       String storeSite,
                                       String longitude,
                                       String latitude,
                                       String storeIntroduce,
                                       String storeImages,
                                       String businessLicense,
                                       String legalPersonCard,
                                       String legalPersonCardReverse,
                                       String referrerInvitaCode,
                                       String siteExplain) {
        // With org.json, putting a null value removes the key, so a null argument simply leaves
        // that field out of the body instead of sending JSON null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("legalPerson", legalPerson);
            jsonObject.put("legalPersonId", legalPersonId);
            jsonObject.put("businessHours", businessHours);
            jsonObject.put("deliveryTime", deliveryTime);
            jsonObject.put("storePhone", storePhone);
            jsonObject.put("city", city);
            jsonObject.put("storeSite", storeSite);
            jsonObject.put("longitude", longitude);
            jsonObject.put("latitude", latitude);
            jsonObject.put("storeIntroduce", storeIntroduce);
            jsonObject.put("storeImages", storeImages);
            jsonObject.put("businessLicense", businessLicense);
            jsonObject.put("legalPersonCard", legalPersonCard);
            jsonObject.put("legalPersonCardReverse", legalPersonCardReverse);
            jsonObject.put("referrerInvitaCode", referrerInvitaCode);
            jsonObject.put("id", id);
            // userId never comes from the arguments but from the logged-in user. If this line
            // throws, the catch below skips it and siteExplain, so the body is sent without those
            // two keys.
            jsonObject.put("userId", LoginUserInfoUtil.getLoginUserInfoBean().getId());
            jsonObject.put("siteExplain", siteExplain);

        } catch (Exception e) {
            // A failed put is only printed; the request below is still sent with whatever keys
            // were added before the failure.
            e.printStackTrace();
        }
        // The first subscribeOn(io) is nearest the source and decides where the network call runs.
        // RetryWithDelay(0, 2) gives a retry count of 0 with a 2-second delay, so a failure goes
        // straight to the error handler. The later subscribeOn(mainThread) only sets where
        // doOnSubscribe runs, so showLoading touches the view on the main thread.
        mModel.updateAllianceBusiness(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Handing the Disposable to the base presenter lets the request be cancelled
                    // together with the presenter instead of outliving the screen.
                    super.addDispose(disposable);
                    // doFinally fires on completion, on error and on dispose, so this loading
                    // indicator is always hidden again, even if the request is cancelled.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> baseResponseEntity) {
                        // A false isSuccess arrives as a normal onNext, not an error, so it
                        // bypasses mErrorHandler and is handled only by the else branch.
                        if (baseResponseEntity.isSuccess()) {
                            // what 0 is also used by updateSupplier, so a target that calls both
                            // cannot tell them apart by what alone.
                            msg.what = 0;
                            msg.obj = baseResponseEntity.getData();
                            // handleMessageToTargetUnrecycle 只是发送 msg ,不对 msg 进行回收
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // In this branch the Message is not sent, so the target sees only the
                            // text from the server and no what code.
                            msg.getTarget().showMessage(baseResponseEntity.getMessage());
                        }
                    }
                });
    }

    /**
     * 更新供应商信息
     */
    public void updateSupplier(Message msg, String id,
                               String name,
                               String legalPerson,
                               String legalPersonId,
                               String businessHours,
                               String deliveryTime,
                               String storePhone,
                               String city,
                               String storeSite,
                               String longitude,
                               String latitude,
                               String storeIntroduce,
                               String images,
                               String businessLicense,
                               String legalPersonCard,
                               String legalPersonCardReverse,
                               String referrerInvitaCode,
                               String siteExplain) {
        // Same body construction as updateAllianceBusiness, with one difference in keys: the image
        // list is sent under "images" rather than "storeImages".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("legalPerson", legalPerson);
            jsonObject.put("legalPersonId", legalPersonId);
            jsonObject.put("storePhone", storePhone);
            jsonObject.put("city", city);
            jsonObject.put("storeSite", storeSite);
            jsonObject.put("storeIntroduce", storeIntroduce);
            jsonObject.put("images", images);
            jsonObject.put("businessLicense", businessLicense);
            jsonObject.put("legalPersonCard", legalPersonCard);
            jsonObject.put("legalPersonCardReverse", legalPersonCardReverse);
            jsonObject.put("referrerInvitaCode", referrerInvitaCode);
            jsonObject.put("id", id);
            // Taken from the logged-in user as above; an exception here is caught below and leaves
            // userId and siteExplain out of the body.
            jsonObject.put("userId", LoginUserInfoUtil.getLoginUserInfoBean().getId());
            jsonObject.put("siteExplain", siteExplain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same thread and retry arrangement as updateAllianceBusiness: request on io, no retries,
        // loading calls on the main thread.
        mModel.updateSupplier(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    super.addDispose(disposable);
                    // Loading is shown only once the subscription starts on the main thread, and
                    // doFinally hides it on any outcome.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> baseResponseEntity) {
                        if (baseResponseEntity.isSuccess()) {
                            // Reports with what 0, the same code as updateAllianceBusiness.
                            msg.what = 0;
                            msg.obj = baseResponseEntity.getData();
                            // handleMessageToTargetUnrecycle 只是发送 msg ,不对 msg 进行回收
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // Server-side failure: the message is shown and the Message is not
                            // delivered.
                            msg.getTarget().showMessage(baseResponseEntity.getMessage());
                        }
                    }
                });
    }

    /**
     * Uploads one image as a two-part multipart request: the file under the name "file", plus a
     * text part "fileType" with the fixed value "xyqimg". On success the target gets what 1, with
     * obj holding the string returned in data.
     */
    public void ue_upload(Message msg, File file) {
        List<MultipartBody.Part> imgs = new ArrayList<>();
        imgs.add(MultipartBodyUtil.toRequestBodyOfImage("file", file));
        imgs.add(MultipartBodyUtil.toRequestBodyOfText("fileType", "xyqimg"));
        // Runs the same pipeline as the update methods, so the upload happens on io and the view
        // callbacks on the main thread.
        mModel.ue_upload(imgs)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered like the other calls so the upload is cancelled along with the
                    // presenter.
                    super.addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> baseResponseEntity) {
                        if (baseResponseEntity.isSuccess()) {
                            // what 1 is unique to this method, so the target can treat obj as the
                            // uploaded file's returned string.
                            msg.what = 1;
                            msg.obj = baseResponseEntity.getData();
                            // handleMessageToTargetUnrecycle 只是发送 msg ,不对 msg 进行回收
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On failure nothing is sent to the target beyond this message.
                            msg.getTarget().showMessage(baseResponseEntity.getMessage());
                        }
                    }
                });
    }

    /**
     * Uploads several images in one multipart request: a "type" text part first, then one
     * "fileArr" part per LocalMedia. An empty list still sends a request carrying only the type
     * part.
     */
    public void multipleUpdate(Message msg, List<LocalMedia> imgs) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", "xyqimg"));
        // The loop stops at the first null entry instead of skipping it, so for [a, null, b] only
        // a is added and b is never uploaded.
        for (int i = 0; i < imgs.size(); i++) {
            LocalMedia media = imgs.get(i);

            if (media == null) {
                break;
            }
            // Prefers the compressed file when the picker compressed the image, otherwise the
            // original path. Both paths are wrapped in File without checking that the file exists.
            if (media.isCompressed()) {
                parts.add(MultipartBodyUtil.toRequestBodyOfImage("fileArr", new File(media.getCompressPath())));
            } else {
                parts.add(MultipartBodyUtil.toRequestBodyOfImage("fileArr", new File(media.getPath())));
            }
        }

        // Same io, no-retry and main-thread arrangement as the single upload.
        mModel.multipleUpdate(parts)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Lets the base presenter cancel this multi-file upload when it is destroyed.
                    super.addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<String>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<String>> baseResponseEntity) {
                        if (baseResponseEntity.isSuccess()) {
                            // what 2 marks the batch upload, and obj carries the List<String>
                            // returned in data.
                            msg.what = 2;
                            msg.obj = baseResponseEntity.getData();
                            // handleMessageToTargetUnrecycle 只是发送 msg ,不对 msg 进行回收
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // Failure path: the message is shown and nothing is delivered to the
                            // target.
                            msg.getTarget().showMessage(baseResponseEntity.getMessage());
                        }
                    }
                });
    }

    /**
     * 更新代理信息
     */
    public void updateAgent(Message msg, String id,
                            String name,
                            String legalPerson,
                            String legalPersonId,
                            String companyPhone,
                            String companySite,
                            String city,
                            String storeIntroduce,
                            String storeImages,
                            String businessLicense,
                            String legalPersonCard,
                            String legalPersonCardReverse,
                            String referrerInvitaCode,
                            String siteExplain) {
        // Agent body: the phone and address go under "companyPhone" and "companySite", where the
        // other two update methods use "storePhone" and "storeSite". Images use the "storeImages"
        // key like the franchisee body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("legalPerson", legalPerson);
            jsonObject.put("legalPersonId", legalPersonId);
            jsonObject.put("companyPhone", companyPhone);
            jsonObject.put("companySite", companySite);
            jsonObject.put("city", city);
            jsonObject.put("storeIntroduce", storeIntroduce);
            jsonObject.put("storeImages", storeImages);
            jsonObject.put("businessLicense", businessLicense);
            jsonObject.put("legalPersonCard", legalPersonCard);
            jsonObject.put("legalPersonCardReverse", legalPersonCardReverse);
            jsonObject.put("referrerInvitaCode", referrerInvitaCode);
            jsonObject.put("id", id);
            // As in the other update methods, an exception here is swallowed and leaves userId and
            // siteExplain out of the request.
            jsonObject.put("userId", LoginUserInfoUtil.getLoginUserInfoBean().getId());
            jsonObject.put("siteExplain", siteExplain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same pipeline again: network call on io, retry count 0, loading handled on the main
        // thread.
        mModel.updateAgent(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    super.addDispose(disposable);
                    // Shown on the main thread when the subscription starts and hidden by
                    // doFinally, whatever the outcome.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> baseResponseEntity) {
                        if (baseResponseEntity.isSuccess()) {
                            // what 3 is the agent update's own code, distinct from the 0 shared by
                            // the franchisee and supplier updates.
                            msg.what = 3;
                            msg.obj = baseResponseEntity.getData();
                            // handleMessageToTargetUnrecycle 只是发送 msg ,不对 msg 进行回收
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A server-reported failure only surfaces this text; the Message is
                            // not sent.
                            msg.getTarget().showMessage(baseResponseEntity.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class tears down first, then the handler reference is dropped, so no new
        // request can be started with it after destruction.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
