/*
 * Holds the injected repository manager but exposes no request methods. onDestroy is empty because
 * nothing here needs releasing.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyCollectionRepository implements IModel {
    private IRepositoryManager mManager;

    public MyCollectionRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }
}
