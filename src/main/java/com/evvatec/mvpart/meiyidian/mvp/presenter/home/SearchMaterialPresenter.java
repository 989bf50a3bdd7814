/*
 * Loads material categories and paged material search results, adds or removes favourites, and
 * adds or removes likes for materials. Every method uses the same pipeline: repository call on an
 * IO thread, loading indicator shown on the main thread at subscribe time, result handled on the
 * main thread, and the indicator hidden when the stream ends or is disposed. Results reach the
 * view through the caller's Message, with what set to a per-method code from 0 to 5. obj holds
 * data for the two loads and the server's message text for the four write calls. A false success
 * flag shows the server's message and dispatches nothing. Stream errors go to the shared
 * RxErrorHandler. Subscriptions are registered with addDispose, and onDestroy drops the handler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.home;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MaterialCategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PageData;
import com.evvatec.mvpart.meiyidian.mvp.model.home.SearchMaterialRepository;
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

public class SearchMaterialPresenter extends BasePresenter<SearchMaterialRepository> {

    private RxErrorHandler mErrorHandler;

    /**
     * The repository comes from the app's repository manager, and mErrorHandler is read here once;
     * each subscriber below is built with it.
     */
    public SearchMaterialPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SearchMaterialRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getMaterialCategory(Message msg) {

        // The first subscribeOn runs the request on the IO scheduler. The later
        // subscribeOn(mainThread) makes the doOnSubscribe block, and so showLoading, run on the
        // main thread. observeOn(mainThread) returns results and errors to the main thread before
        // the view is touched. doFinally hides the indicator on completion, error or disposal.
        mModel.getMaterialCategory()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//管理 RxJava 的生命周期中，避免出现内存泄露的情况
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行下面的操作
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<MaterialCategoryBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<MaterialCategoryBean>> userBeanBaseJson) {
                        // Only a true success flag forwards data; a well-formed reply with a false
                        // flag shows its message instead.
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 0 marks obj as the list of material categories.
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {


                        // Errors go unchanged to ErrorHandleSubscriber, which reports them through
                        // mErrorHandler.
                        super.onError(t);

                    }
                });
    }

    /**
     * Searches materials by text and category for one page. The page number is passed to the
     * repository as a string, and the reply is wrapped in PageData. Success dispatches code 1, so
     * the view receives one page at a time.
     */
    public void loadByMaterial(Message msg, String pageNumber, String content, String categoryId) {

        mModel.loadByMaterial(pageNumber, content, categoryId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//管理 RxJava 的生命周期中，避免出现内存泄露的情况
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行下面的操作
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<PageData<MaterialBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<PageData<MaterialBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 1 means obj is a PageData of MaterialBean.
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
     * 添加收藏
     *
     * @param collectId 收藏的ID
     * @param type      类型
     */
    public void addMyCollect(Message msg, String userId, String collectId, String type) {

        // The body carries userId, collectId and type. With Android's org.json, a null value
        // removes the key instead of storing it, so that field is omitted from the body.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("collectId", collectId);
            json.put("type", type);

        } catch (Exception e) {
            // If a put throws, the trace is printed and the request is still sent with whatever
            // fields were added before the failure.
            e.printStackTrace();
        }

        // RequestBodyUitl wraps the JSON as the body passed to the repository call.
        mModel.addMyCollect(RequestBodyUitl.createRequestBody(json))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//管理 RxJava 的生命周期中，避免出现内存泄露的情况
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行下面的操作
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 2 signals a favourite was added.
                            msg.what = 2;
                            // obj is the server's message text, not response data, so the view can
                            // show confirmation wording directly.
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
     * 删除收藏
     *
     * @param collectId 收藏的ID
     * @param type      类型
     */
    public void deleteCollect(Message msg, String userId, String collectId, String type) {

        // The body has the same three fields as in addMyCollect, so the server identifies the
        // favourite to remove by userId, collectId and type.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("collectId", collectId);
            json.put("type", type);

        } catch (Exception e) {
            e.printStackTrace();
        }

        mModel.deleteCollect(RequestBodyUitl.createRequestBody(json))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//管理 RxJava 的生命周期中，避免出现内存泄露的情况
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行下面的操作
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 3 signals a favourite was removed, with the server's message in
                            // obj.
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

    public void addLike(Message msg, String userId, String materialId, String type) {

        // The like body contains only userId and materialId. For example, user "7" liking material
        // "15" sends those two keys, and success dispatches code 4.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("materialId", materialId);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request body comes from RequestBodyUitl; the reply is untyped, so only the success
        // flag and message matter here.
        mModel.addLike(RequestBodyUitl.createRequestBody(json))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//管理 RxJava 的生命周期中，避免出现内存泄露的情况
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行下面的操作
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 4 signals a like was added; obj is the server's message text.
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

    public void removeLike(Message msg, String userId, String materialId, String type) {

        // Builds the same two-field body as addLike, so a like is removed by user and material
        // alone.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("materialId", materialId);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same pipeline as the other calls; success dispatches code 5, and a false flag shows the
        // server's message.
        mModel.removeLike(RequestBodyUitl.createRequestBody(json))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//管理 RxJava 的生命周期中，避免出现内存泄露的情况
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行下面的操作
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 5 signals a like was removed; obj is the server's message text.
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

    @Override
    public void onDestroy() {
        // The base teardown runs first; then the reference to the shared error handler is
        // released.
        super.onDestroy();
        mErrorHandler = null;
    }
}
