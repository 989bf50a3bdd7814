/*
 * Holds the injected repository manager but exposes no request methods. onDestroy is empty since
 * nothing here needs releasing.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class GreatGiftRepository implements IModel {
    private IRepositoryManager mManager;

    public GreatGiftRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }
}
