/*
 * Creates a MyCollectionRepository from the app component and holds the app-wide RxErrorHandler;
 * it starts no requests, and only releases the handler on destroy.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.mine.MyCollectionRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MyCollectionPresenter extends BasePresenter<MyCollectionRepository> {
    private RxErrorHandler mErrorHandler;

    public MyCollectionPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyCollectionRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the handler is not kept alive by this presenter.
        this.mErrorHandler = null;
    }
}
