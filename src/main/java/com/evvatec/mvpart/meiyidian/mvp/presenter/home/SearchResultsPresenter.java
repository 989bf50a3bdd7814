/*
 * Runs a product search and hands the resulting list to the view on the MVPArt Message the caller
 * provides. loadByProduct forwards six string arguments to SearchResultsRepository, runs the call
 * on an IO thread, toggles the view's loading indicator on the main thread, and on a successful
 * BaseJson fills msg before handing it to its target. Transport failures go to the RxErrorHandler
 * taken from the AppComponent and released in onDestroy.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.home;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.meiyidian.mvp.model.home.SearchResultsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Product search results. loadByProduct delivers what 0 with a List<ProductBean>.
 * A response that is not successful only shows its message and delivers no code.
 */
public class SearchResultsPresenter extends BasePresenter<SearchResultsRepository> {
    /**
     * Handler passed to the subscriber in loadByProduct; set in the constructor and nulled in
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public SearchResultsPresenter(AppComponent appComponent) {
        // The repository built here is what mModel refers to in loadByProduct.
        super(appComponent.repositoryManager().createRepository(SearchResultsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 商品列表. Success: what 0, obj is the List<ProductBean>.
     */
    public void loadByProduct(Message msg, String categoryId, String name, String recommend, String rank, String pageNumber, String welfareGoods) {
        // categoryId, name, recommend, rank, pageNumber and welfareGoods reach the repository in
        // exactly this order; they are all Strings, so swapping two of them would still compile.
        mModel.loadByProduct(categoryId, name, recommend, rank, pageNumber, welfareGoods)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);//添加到容器统一处理解绑
                    // Runs on the main thread because the subscribeOn(mainThread) comes after this
                    // step, while the IO scheduler above still decides where the request runs.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<ProductBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<ProductBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // The same Message instance is reused across calls, so what and obj
                            // from an earlier result are overwritten here.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // No code is delivered here; doFinally still hides the loading
                            // indicator once the stream completes.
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
        super.onDestroy();
        // Released after the base teardown, which runs first.
        this.mErrorHandler = null;
    }
}
