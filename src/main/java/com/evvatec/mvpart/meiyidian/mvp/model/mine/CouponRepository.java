/*
 * Holds the repository manager but makes no requests, and onDestroy releases nothing.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CouponRepository implements IModel {

    private IRepositoryManager mManager;

    public CouponRepository(IRepositoryManager manager){
        this.mManager=manager;
    }


    @Override
    public void onDestroy() {

    }
}
