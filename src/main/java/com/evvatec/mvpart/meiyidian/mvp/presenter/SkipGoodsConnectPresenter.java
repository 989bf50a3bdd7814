/*
 * Presenter that only wires up its repository and the shared RxErrorHandler from the app
 * component. It issues no requests, and onDestroy drops the handler reference after the base class
 * has torn down.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter;

import com.evvatec.mvpart.meiyidian.mvp.model.SkipGoodsConnectRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SkipGoodsConnectPresenter extends BasePresenter<SkipGoodsConnectRepository> {
    private RxErrorHandler mErrorHandler;

    public SkipGoodsConnectPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SkipGoodsConnectRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after super.onDestroy() so the destroyed presenter no longer refers to the
        // app-wide error handler.
        this.mErrorHandler = null;
    }
}
