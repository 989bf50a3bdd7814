/*
 * Binds a StoreEvaluationRepository to BasePresenter and keeps the app's RxErrorHandler; it issues
 * no requests, so the repository and handler only live from construction to onDestroy.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.nearby_store;

import com.evvatec.mvpart.meiyidian.mvp.model.nearby_store.StoreEvaluationRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * Presenter (管理器) 用来申请从 Model 层获取数据, 供 View 层使用,
 * 此类是 View 层和 Model 层的纽带, 它获取到数据后还要交给 View 层去展示
 * ================================================
 */
public class StoreEvaluationPresenter extends BasePresenter<StoreEvaluationRepository> {
    private RxErrorHandler mErrorHandler;

    public StoreEvaluationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(StoreEvaluationRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Calls BasePresenter's cleanup first, then releases the handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
