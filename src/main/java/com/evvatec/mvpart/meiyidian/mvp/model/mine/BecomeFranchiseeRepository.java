/*
 * Holds the repository manager for its screen but makes no requests, and onDestroy has nothing to
 * release.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class BecomeFranchiseeRepository implements IModel {

    private IRepositoryManager mManager;

    public BecomeFranchiseeRepository(IRepositoryManager manager){
        this.mManager=manager;
    }


    @Override
    public void onDestroy() {

    }
}
