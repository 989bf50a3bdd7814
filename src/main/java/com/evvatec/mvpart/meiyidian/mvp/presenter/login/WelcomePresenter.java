/*
 * Holds a WelcomeRepository and the app's RxErrorHandler but issues no requests; onDestroy runs
 * the base cleanup and then drops the handler.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.login;

import com.evvatec.mvpart.meiyidian.mvp.model.login.WelcomeRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WelcomePresenter extends BasePresenter<WelcomeRepository> {
    private RxErrorHandler mErrorHandler;


    /**
     * Both the repository and the handler come from one AppComponent.
     */
    public WelcomePresenter(AppComponent basePresenter) {
        super(basePresenter.repositoryManager().createRepository(WelcomeRepository.class));
        this.mErrorHandler = basePresenter.rxErrorHandler();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
