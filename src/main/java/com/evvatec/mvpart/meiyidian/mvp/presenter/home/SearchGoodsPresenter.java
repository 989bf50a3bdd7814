/*
 * Builds the search-goods repository and takes the shared error handler, but issues no requests of
 * its own; onDestroy runs the base teardown and then drops the handler reference.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.home;

import com.evvatec.mvpart.meiyidian.mvp.model.home.SearchGoodsRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SearchGoodsPresenter extends BasePresenter<SearchGoodsRepository> {

    private RxErrorHandler mErrorHandler;

    public SearchGoodsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SearchGoodsRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }
}
