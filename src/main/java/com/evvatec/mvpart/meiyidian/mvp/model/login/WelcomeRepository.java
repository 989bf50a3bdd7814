/*
 * Model for the welcome screen that only stores the repository manager and exposes no requests;
 * destroying it releases nothing.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.login;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 文件名：WelcomeRepository
 * 简单描述：欢迎页用的仓库
 */
public class WelcomeRepository implements IModel {
    private IRepositoryManager mManager;

    public WelcomeRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
}
