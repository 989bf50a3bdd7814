/*
 * Holds the injected repository manager and defines no request methods; onDestroy, its only IModel
 * hook, is empty.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.nearby_store;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class StoreSearchRepository implements IModel {
    private IRepositoryManager mManager;

    public StoreSearchRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }



    @Override
    public void onDestroy() {

    }
}
