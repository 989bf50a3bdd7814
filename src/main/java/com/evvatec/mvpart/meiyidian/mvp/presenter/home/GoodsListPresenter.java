/*
 * Gives the goods-list screen a presenter with its repository and the shared error handler, which
 * is released again in onDestroy; it sends no requests itself.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.home;

import com.evvatec.mvpart.meiyidian.mvp.model.home.GoodsListRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class GoodsListPresenter extends BasePresenter<GoodsListRepository> {
    private RxErrorHandler mErrorHandler;

    public GoodsListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(GoodsListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the handler after superclass cleanup matches ConfirmOrderPresenter's teardown
        // order.
        this.mErrorHandler = null;
    }
}
