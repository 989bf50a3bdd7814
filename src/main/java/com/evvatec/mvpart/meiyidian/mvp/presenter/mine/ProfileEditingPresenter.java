/*
 * Presenter for editing a user profile that sends two requests, a profile update and a file
 * upload, and reports each result to the target of the Message it is given. Both build the same
 * chain: the repository call runs on the io scheduler, the loader is shown on subscribe and hidden
 * in doFinally on the main thread, and on success msg.what is set to 0 for the update or 1 for the
 * upload with the payload in msg.obj. An unsuccessful response only shows the server message, and
 * stream errors go to the app's RxErrorHandler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.app.utils.MultipartBodyUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.ProfileEditingRepository;
import com.evvatec.mvpart.meiyidian.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MultipartBody;

import org.json.JSONObject;

public class ProfileEditingPresenter extends BasePresenter<ProfileEditingRepository> {
    private RxErrorHandler mErrorHandler;

    public ProfileEditingPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ProfileEditingRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Builds a JSON body of eight profile fields; the recomment argument is sent under the key
     * referrerInvitaCode, while every other key matches its parameter name.
     */
    public void updateUser(Message msg, String name, String userId, String area, String sex, String avatar, String birthday, String detailedAddress, String recomment) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Android's JSONObject.put removes the key when the value is null, so any null
            // argument is left out of the body rather than sent as null.
            jsonObject.put("name",name);
            jsonObject.put("userId",userId);
            jsonObject.put("area",area);
            jsonObject.put("sex",sex);
            jsonObject.put("avatar",avatar);
            jsonObject.put("birthday",birthday);
            jsonObject.put("detailedAddress",detailedAddress);
            jsonObject.put("referrerInvitaCode",recomment);
        } catch (Exception e) {
            // A failed put is only printed, and the update is still sent with the fields added
            // before it.
            e.printStackTrace();
        }
        mModel.updateUser(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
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
                            // what 0 marks the profile update; a refused update instead reaches
                            // showMessage and nothing is delivered to the handler.
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();

                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                });

    }public void ue_upload(Message msg, File file) {
        // Uploads one file as a multipart request of two parts: the file as an image part named
        // file and a text part named fileType with a fixed value.
        ArrayList<MultipartBody.Part> map = new ArrayList<>();
        map.add(MultipartBodyUtil.toRequestBodyOfImage("file",file));
        map.add(MultipartBodyUtil.toRequestBodyOfText("fileType","xyqimg"));
        mModel.ue_upload(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    // With no onError override here, stream errors follow ErrorHandleSubscriber's
                    // own handling through the RxErrorHandler, as in updateUser.
                    @Override
                    public void onNext(BaseJson<String> baseJson) {
                        if (baseJson.isSuccess()) {
                            // what 1 tells the target this is the upload result; obj holds the
                            // String carried in the response data.
                            msg.what = 1;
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
        // Released after the base teardown.
        this.mErrorHandler = null;
    }
}
