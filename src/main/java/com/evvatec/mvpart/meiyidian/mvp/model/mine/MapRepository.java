/*
 * Holds the injected repository manager but exposes no request methods. onDestroy has nothing to
 * release.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MapRepository implements IModel {
    private IRepositoryManager mManager;

    public MapRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
    }
}
