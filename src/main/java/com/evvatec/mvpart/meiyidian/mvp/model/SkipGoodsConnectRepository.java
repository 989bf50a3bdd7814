/*
 * Model that only keeps the repository manager it receives; it has no request methods and its
 * onDestroy does nothing.
 */
package com.evvatec.mvpart.meiyidian.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SkipGoodsConnectRepository implements IModel {
    private IRepositoryManager mManager;

    public SkipGoodsConnectRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }


    @Override
    public void onDestroy() {
    }

}
