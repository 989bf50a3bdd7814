/*
 * Holds the search repository and the shared RxErrorHandler, but defines no request methods, so it
 * starts no requests of its own.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee;

import com.evvatec.mvpart.meiyidian.mvp.model.franchisee.FranchiseeProductOrderSearchRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 加盟商商品订单搜索
 */
public class FranchiseeProductOrderSearchPresenter extends BasePresenter<FranchiseeProductOrderSearchRepository> {

    private RxErrorHandler mErrorHandler;

    public FranchiseeProductOrderSearchPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(FranchiseeProductOrderSearchRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared handler after BasePresenter's teardown.
        this.mErrorHandler = null;
    }

}
