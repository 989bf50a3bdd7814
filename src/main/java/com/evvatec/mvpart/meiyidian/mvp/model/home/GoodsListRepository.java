package com.evvatec.mvpart.meiyidian.mvp.model.home;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * @Description 商品列表管理：GoodsListRepository
 */
public class GoodsListRepository implements IModel {
    private IRepositoryManager mManager;

    public GoodsListRepository(IRepositoryManager repository) {
        mManager = repository;
    }


    @Override
    public void onDestroy() {

    }
}
