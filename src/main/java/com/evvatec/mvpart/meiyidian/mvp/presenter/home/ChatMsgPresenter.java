package com.evvatec.mvpart.meiyidian.mvp.presenter.home;

import com.evvatec.mvpart.meiyidian.mvp.model.home.ChatMsgRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Has no requests of its own (ChatMsgFragment makes no calls). It only builds its repository and
 * error handler, and releases the handler on destroy.
 */
public class ChatMsgPresenter extends BasePresenter<ChatMsgRepository> {
    private RxErrorHandler mErrorHandler;

    public ChatMsgPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ChatMsgRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
