/*
 * Keeps only the injected repository manager and exposes no requests, so onDestroy has nothing to
 * release.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.home;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * @Description 聊天管理：ChatMsgRepository
 */
public class ChatMsgRepository implements IModel {
    private IRepositoryManager mManager;

    public ChatMsgRepository(IRepositoryManager repository) {
        mManager = repository;
    }


    @Override
    public void onDestroy() {

    }
}
