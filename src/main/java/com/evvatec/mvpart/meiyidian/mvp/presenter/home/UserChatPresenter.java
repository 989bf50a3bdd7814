/*
 * Holds the chat repository and the shared error handler for a view, and releases the handler in
 * onDestroy; it starts no requests of its own.
 */
package com.evvatec.mvpart.meiyidian.mvp.presenter.home;

import com.evvatec.mvpart.meiyidian.mvp.model.home.UserChatRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class UserChatPresenter extends BasePresenter<UserChatRepository> {
    private RxErrorHandler mErrorHandler;

    public UserChatPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(UserChatRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    @Override
    public void onDestroy() {

        super.onDestroy();

        this.mErrorHandler = null;
    }
}
