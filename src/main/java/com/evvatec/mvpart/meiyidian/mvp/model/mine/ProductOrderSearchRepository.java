/*
 * Model holder that keeps the injected repository manager and exposes no request methods, and its
 * onDestroy has nothing to release.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ProductOrderSearchRepository implements IModel {
    private IRepositoryManager mManager;

    public ProductOrderSearchRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
}
