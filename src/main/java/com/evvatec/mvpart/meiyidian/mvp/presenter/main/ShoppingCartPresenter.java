/*
 * Presenter for the shopping-cart screen: it creates a ShoppingCartRepository for the base
 * presenter and keeps the app-wide error handler, but starts no requests itself; onDestroy runs
 * the base teardown and then releases the handler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.main;

import com.evvatec.mvpart.meiyidian.mvp.model.main.ShoppingCartRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * @描述: 购物车
 */
public class ShoppingCartPresenter extends BasePresenter<ShoppingCartRepository> {
    private RxErrorHandler mErrorHandler;

    public ShoppingCartPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ShoppingCartRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
