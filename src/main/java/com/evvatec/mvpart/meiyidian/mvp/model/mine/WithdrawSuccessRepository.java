/*
 * Holds the repository manager but uses it nowhere, and onDestroy does nothing.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class WithdrawSuccessRepository implements IModel {
    private IRepositoryManager mManager;

    public WithdrawSuccessRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {
    }
}
