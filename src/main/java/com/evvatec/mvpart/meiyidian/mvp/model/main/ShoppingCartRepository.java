/*
 * Holds the repository manager but issues no requests, and onDestroy releases nothing because the
 * manager reference is its only state.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.main;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ShoppingCartRepository implements IModel {

    private IRepositoryManager mManager;

    public ShoppingCartRepository(IRepositoryManager manager){
        this.mManager=manager;
    }


    @Override
    public void onDestroy() {

    }
}
