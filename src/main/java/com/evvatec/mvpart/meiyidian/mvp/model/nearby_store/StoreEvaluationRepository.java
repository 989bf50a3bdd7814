/*
 * Holds the injected repository manager and defines no request methods; its one IModel hook,
 * onDestroy, has an empty body.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.nearby_store;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class StoreEvaluationRepository implements IModel {
    private IRepositoryManager mManager;

    public StoreEvaluationRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }


    @Override
    public void onDestroy() {

    }
}
