/*
 * Connects a view to FindRepository. Each public method builds a request from a JSON body,
 * multipart parts or plain string arguments, runs it on the IO scheduler and reports back through
 * the Message the caller passes in. While a request runs, the Message's target shows a loading
 * state, and doFinally hides it on success, error or disposal. On a successful response, msg.what
 * is set to a method-specific code and msg.obj to the data or the server message, and the Message
 * is dispatched. An unsuccessful response only shows the server message, and thrown errors go to
 * the shared RxErrorHandler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import android.util.Log;

import com.evvatec.mvpart.meiyidian.app.utils.MultipartBodyUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CommentBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CommentBean2;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FindImageListBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FindUserBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.LoadByOneBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialCategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VideoBean;
import com.evvatec.mvpart.meiyidian.mvp.model.mine.FindRepository;
import com.evvatec.mvpart.meiyidian.util.RequestBodyUitl;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The what codes are not unique across methods: 0, 1, 2, 6 and 8 are each set by more than one
 * method, with different obj types. A view must tell results apart by which calls it issued, not
 * by what alone.
 */
public class FindPresenter extends BasePresenter<FindRepository> {
    /**
     * Every ErrorHandleSubscriber in this class is built with this handler. It is set once in the
     * constructor and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public FindPresenter(AppComponent appComponent) {
        // The repository manager supplies the FindRepository that becomes mModel, and every
        // Observable below comes from it.
        super(appComponent.repositoryManager().createRepository(FindRepository.class));
        // Kept in a field because each request creates a new ErrorHandleSubscriber and needs the
        // handler again.
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Each argument becomes the JSON field of the same name. All twenty are Strings, so the call
     * site's argument order is the only thing keeping values under the right keys; a swapped pair
     * compiles without complaint.
     */
    public void addItem(Message msg, String admin, String adminId, String auditStatus, String categoryId, String collectId, String collectnum, String content, String createTime, String id, String ifCollect, String ifLike, String image, String likenum, String recommend, String synopsis, String title, String transpondnum, String type, String userType, String video) {
        // With Android's org.json, put with a null value removes the key, so null arguments are
        // left out of the body rather than sent as JSON null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("admin", admin);
            jsonObject.put("adminId", adminId);
            jsonObject.put("auditStatus", auditStatus);
            jsonObject.put("categoryId", categoryId);
            jsonObject.put("collectId", collectId);
            jsonObject.put("collectnum", collectnum);
            jsonObject.put("content", content);
            jsonObject.put("createTime", createTime);
            jsonObject.put("id", id);
            jsonObject.put("ifCollect", ifCollect);
            jsonObject.put("ifLike", ifLike);
            jsonObject.put("image", image);
            jsonObject.put("likenum", likenum);
            jsonObject.put("recommend", recommend);
            jsonObject.put("synopsis", synopsis);
            jsonObject.put("title", title);
            jsonObject.put("transpondnum", transpondnum);
            jsonObject.put("type", type);
            jsonObject.put("userType", userType);
            jsonObject.put("video", video);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The order of the chain matters because subscription travels upward. The later
        // subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread,
        // and the earlier subscribeOn(io) then moves the repository request onto the IO scheduler.
        mModel.addItem(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the base presenter dispose the request.
                    // Disposal also triggers doFinally, so the loading view is hidden even if no
                    // result ever arrives.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        // isSuccess chooses between dispatching the result and only showing the
                        // server message. On failure nothing is dispatched, so the view's
                        // handleMessage never sees this call.
                        if (userBeanBaseJson.isSuccess()) {
                            // 200 is this method's success code; every other method here uses a
                            // code between 0 and 13.
                            msg.what = 200;
                            msg.obj = userBeanBaseJson.getData();
                            // what and obj are written into the caller's own Message before
                            // dispatch. A Message shared by two calls in flight would end up
                            // carrying whichever result arrives last.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only delegates to ErrorHandleSubscriber, which passes the throwable to
                        // mErrorHandler; the view gets no what code for thrown errors.
                        super.onError(t);
                    }
                });
    }


    /**
     * Uploads several image files in one multipart request. On success, what 1 carries the
     * server's List<String> for the uploaded files.
     */
    public void multipleUpdate(Message msg, List<String> file) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The type field is added first, so it comes before every file part in the multipart body.
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", "xyqimg"));
        for (int i = 0; i < file.size(); i++) {
            String item = file.get(i);
            // A null entry ends the loop rather than being skipped. For ["a.jpg", null, "b.jpg"]
            // only a.jpg is sent, and an empty list sends the type field alone.
            if (item != null) {
                parts.add(MultipartBodyUtil.toRequestBodyOfImage("fileArr", new File(item)));
            } else {
                break;
            }
        }
        mModel.multipleUpdate(parts)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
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
     * Uploads one image as the part named file together with a fileType field. The returned string
     * arrives under what 1.
     */
    public void ue_upload_type(Message msg, File file) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("fileType", "xyqimg"));
        parts.add(MultipartBodyUtil.toRequestBodyOfImage("file", file));
        mModel.ue_upload_type(parts)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> baseJson) {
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
     * Sends the same two fields as ue_upload_type, with two differences: the file is wrapped as a
     * video part and placed before the fileType field, and it goes through the repository's
     * ue_upload call.
     */
    public void ue_upload(Message msg, File file) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfVideo("file", file));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("fileType", "xyqimg"));
        mModel.ue_upload(parts)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> baseJson) {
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
     * Builds the same parts as ue_upload but sends them through uploadVideo. The response data is
     * a VideoBean delivered under what 2.
     */
    public void uploadVideo(Message msg, File file) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Logs the path and size before upload. File.length() returns 0 for a file that does not
        // exist, so a logged 0 points at a bad path.
        LogUtil.i("uploadVideofile>>" + file.getPath());
        LogUtil.i("uploadVideo" + file.length());
        parts.add(MultipartBodyUtil.toRequestBodyOfVideo("file", file));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("fileType", "xyqimg"));
        mModel.uploadVideo(parts)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<VideoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<VideoBean> baseJson) {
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
    /**
     * Takes no input. The list of MaterialCategoryBean arrives under what 0.
     */
    public void getMaterialCategory(Message msg) {
        mModel.getMaterialCategory()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<MaterialCategoryBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<MaterialCategoryBean>> userBeanBaseJson) {
                        // The data is logged before isSuccess is checked, so failed responses are
                        // logged too.
                        Log.i("userBeanBaseJson>", " " + userBeanBaseJson.getData());
                        if (userBeanBaseJson.isSuccess()) {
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
    }

    /**
     * Loads one user's page by id. A FindUserBean arrives under what 6, the same code
     * receiveCoupon uses.
     */
    public void getUserHomePage(Message msg, String id) {
        mModel.getUserHomePage(id).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<FindUserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<FindUserBean> userBeanBaseJson) {
                        Log.i("userBeanBaseJson>", " " + userBeanBaseJson.getData());
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 6;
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
    }


    /**
     * Passes all six filters to the repository unchanged, as strings and in this order. A PageData
     * of FindImageListBean arrives under what 1, and paging is driven by the caller's pageNumber.
     */
    public void loadByMaterial(Message msg, String pageNumber, String content, String categoryId, String userId, String type, String recommend) {
        mModel.loadByMaterial(pageNumber, content, categoryId, userId, type, recommend).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<PageData<FindImageListBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<PageData<FindImageListBean>> userBeanBaseJson) {
                        Log.i("userBeanBaseJson>", " " + userBeanBaseJson.getData());
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 1;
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
    }

    /**
     * Posts userId, collectId and type as JSON. On success, obj is the server's message text
     * rather than the data, under what 3.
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
        mModel.deleteCollect(RequestBodyUitl.createRequestBody(jsonObject)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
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
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends id and userId as plain arguments instead of a JSON body. The response data arrives
     * under what 8, the same code loadByOne uses.
     */
    public void deleteItem(Message msg, String id, String userId) {
        mModel.deleteItem(id, userId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 8;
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
    }

    /**
     * On success obj carries the message text under what 12.
     */
    public void addMyCollect(Message msg, String userId, String collectId, String type) {
        // Builds the same three-field body as deleteCollect; only the repository call and the what
        // code differ.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("collectId", collectId);
            jsonObject.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.addMyCollect(RequestBodyUitl.createRequestBody(jsonObject)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 12;
                            msg.obj = userBeanBaseJson.getMessage();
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
    }

    /**
     * Fetches a single MaterialBean by id for userId. It arrives under what 0, the same code
     * getMaterialCategory uses.
     */
    public void loadByOneMaterial(Message msg, String id, String userId) {
        mModel.loadByOneMaterial(id, userId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<MaterialBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<MaterialBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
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
    }

    /**
     * The repository receives the arguments unchanged in the order pageNumber, materialId,
     * pageSize, which differs from loadByMaterial's layout. A PageData of CommentBean arrives
     * under what 1.
     */
    public void loadByMaterialComment(Message msg, String pageNumber, String materialId, String pageSize) {
        mModel.loadByMaterialComment(pageNumber, materialId, pageSize).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<PageData<CommentBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<PageData<CommentBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 1;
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
    }

    /**
     * Fetches one comment entry by id as a CommentBean2. It arrives under what 1, the same code as
     * the paged comment list, so a view using both must track which request it made.
     */
    public void loadByOneMaterialComment(Message msg, String id) {
        mModel.loadByOneMaterialComment(id).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<CommentBean2>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<CommentBean2> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 1;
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
    }

    /**
     * addLike and removeLike send an identical userId and materialId body and differ only in the
     * repository call and the code: 4 for adding, 5 for removing. Each puts the server's message
     * text in obj.
     */
    public void addLike(Message msg, String userId, String materialId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("materialId", materialId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.addLike(RequestBodyUitl.createRequestBody(jsonObject)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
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
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void removeLike(Message msg, String userId, String materialId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("materialId", materialId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.removeLike(RequestBodyUitl.createRequestBody(jsonObject)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // 5 marks a removed like, paired with 4 in addLike, so a view can
                            // update its like state from the code alone.
                            msg.what = 5;
                            msg.obj = userBeanBaseJson.getMessage();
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
    }

    /**
     * Posts a comment or a reply, using pid and replyUserName. A reply with isSuccess false is
     * shown as text through showMessage.
     */
    public void materialCommentAddItem(Message msg, String userId, String materialId, String nickName, String phone, String createTime, String pid, String content, String replyUserName) {
        // All eight values go into one JSON body under their parameter names. As in addItem, a
        // null value drops its key instead of sending null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("materialId", materialId);
            jsonObject.put("nickName", nickName);
            jsonObject.put("phone", phone);
            jsonObject.put("createTime", createTime);
            jsonObject.put("pid", pid);
            jsonObject.put("content", content);
            jsonObject.put("replyUserName", replyUserName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.materialCommentAddItem(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 2;
                            msg.obj = userBeanBaseJson.getMessage();
                            // On success, the toast shows the response data's text form while obj
                            // keeps the server message. The toast appears before the Message is
                            // dispatched.
                            msg.getTarget().showMessage(userBeanBaseJson.getData().toString());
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
    }

    /**
     * Posts userId and couponId. The server's message text arrives under what 6, which
     * getUserHomePage also uses for a FindUserBean.
     */
    public void receiveCoupon(Message msg, String userId, String couponId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("couponId", couponId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.receiveCoupon(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 6;
                            msg.obj = userBeanBaseJson.getMessage();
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
    }

    /**
     * Fetches a LoadByOneBean for id and userId under what 8, the same code deleteItem uses for
     * its result.
     */
    public void loadByOne(Message msg, String id, String userId) {
        mModel.loadByOne(id, userId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<LoadByOneBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<LoadByOneBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 8;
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
    }

    /**
     * isFollow, addFollow and deleteFollow send the same fromUserId and toUserId body and are told
     * apart by codes 9, 10 and 11. Each puts the response data, typed only as Object, in obj.
     */
    public void isFollow(Message msg, String fromUserId, String toUserId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fromUserId", fromUserId);
            jsonObject.put("toUserId", toUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mModel.isFollow(RequestBodyUitl.createRequestBody(jsonObject)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 9;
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
    }

    public void addFollow(Message msg, String fromUserId, String toUserId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fromUserId", fromUserId);
            jsonObject.put("toUserId", toUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mModel.addFollow(RequestBodyUitl.createRequestBody(jsonObject)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // 10 marks a completed follow; deleteFollow reports the reverse under
                            // 11.
                            msg.what = 10;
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
    }

    public void deleteFollow(Message msg, String fromUserId, String toUserId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fromUserId", fromUserId);
            jsonObject.put("toUserId", toUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mModel.deleteFollow(RequestBodyUitl.createRequestBody(jsonObject)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // 11 pairs with addFollow's 10, so a view can flip its follow state by
                            // code.
                            msg.what = 11;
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
    }

    /**
     * Sends id as given. Success arrives as what 13 with data.
     */
    public void addTransmit(Message msg, String id) {
        mModel.addTransmit(id).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 13;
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
    }


    @Override
    public void onDestroy() {
        // The base presenter's teardown runs first, while mErrorHandler is still set.
        super.onDestroy();
        // After this, any ErrorHandleSubscriber created by a later request would receive a null
        // handler, so no request method may be called once the presenter is destroyed.
        this.mErrorHandler = null;
    }
}
