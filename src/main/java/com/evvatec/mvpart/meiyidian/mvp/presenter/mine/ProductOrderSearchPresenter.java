/*
 * Presenter that only obtains its repository and the app's RxErrorHandler from the AppComponent
 * and releases the handler in onDestroy; it defines no request methods.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.mine.ProductOrderSearchRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ProductOrderSearchPresenter extends BasePresenter<ProductOrderSearchRepository> {
    private RxErrorHandler mErrorHandler;

    public ProductOrderSearchPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ProductOrderSearchRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
