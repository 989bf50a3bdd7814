/*
 * Holds an injected IRepositoryManager but offers no request methods, and its onDestroy has
 * nothing to release.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.home;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SearchGoodsRepository implements IModel {
    private IRepositoryManager mManager;


    public SearchGoodsRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

}
