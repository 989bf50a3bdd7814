/*
 * Looks up tracking entries for a shipment. It forwards a single number string to the order
 * service's getWuLiu call and returns its Observable of a WuLiuBean list.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.WuLiuBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ViewLogisticsRepository implements IModel {
    private IRepositoryManager mManager;

    public ViewLogisticsRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * The number goes through unchanged; no trimming or empty check is done here.
     */
    public Observable<BaseJson<List<WuLiuBean>>> getWuLiu(String number) {
        return mManager.createRetrofitService(OrderService.class).getWuLiu(number);
    }

    @Override
    public void onDestroy() {
    }
}
