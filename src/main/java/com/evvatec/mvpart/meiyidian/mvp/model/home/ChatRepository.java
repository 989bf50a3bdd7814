/*
 * Holds just the injected repository manager with no request methods, so the empty onDestroy frees
 * nothing.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.home;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * @Description 聊天列表管理：ChatRepository
 */
public class ChatRepository implements IModel {
    private IRepositoryManager mManager;

    public ChatRepository(IRepositoryManager repository) {
        mManager = repository;
    }


    @Override
    public void onDestroy() {

    }
}
