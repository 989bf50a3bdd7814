/*
 * Holds the IRepositoryManager given at construction but issues no requests of its own, and
 * onDestroy has nothing to release.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.franchisee;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class FranchiseeServiceOrderSearchRepository implements IModel {
    private IRepositoryManager mManager;


    public FranchiseeServiceOrderSearchRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
}
