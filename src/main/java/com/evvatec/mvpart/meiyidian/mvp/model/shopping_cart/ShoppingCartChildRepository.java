/*
 * Serves the shopping-cart screen with three ShoppingCartService calls that list, re-quantify and
 * delete cart items. Each method gets the service from the injected manager per call and returns
 * its Observable unchanged, so the caller schedules, subscribes and handles failures.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.shopping_cart;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ShoppingCartService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ShoppingCartBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class ShoppingCartChildRepository implements IModel {

    private IRepositoryManager mManager;

    public ShoppingCartChildRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }


    /**
     * name and type are forwarded in that order; nothing here checks either for null or empty.
     */
    public Observable<BaseJson<List<ShoppingCartBean>>>shoppingCart(String name,String type){
        return mManager.createRetrofitService(ShoppingCartService.class).shoppingCart(name,type);
    }

    public Observable<BaseJson<Object>>changeNumber(RequestBody requestBody){
        return mManager.createRetrofitService(ShoppingCartService.class).changeNumber(requestBody);
    }

    /**
     * ids travels as one string; how several ids are joined is left to the caller.
     */
    public Observable<BaseJson<Object>>delete(String ids){
        return mManager.createRetrofitService(ShoppingCartService.class).delete(ids);
    }


    @Override
    public void onDestroy() {

    }
}
