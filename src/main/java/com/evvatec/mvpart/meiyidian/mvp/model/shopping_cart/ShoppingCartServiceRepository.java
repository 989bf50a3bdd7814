/*
 * Exposes the same three ShoppingCartService calls as ShoppingCartChildRepository (list, change
 * quantity, delete), each built through the injected manager and returned as the raw Observable
 * with no added logic.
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

public class ShoppingCartServiceRepository implements IModel {

    private IRepositoryManager mManager;

    public ShoppingCartServiceRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }


    /**
     * name and type are forwarded in that order to ShoppingCartService.shoppingCart; nothing here
     * checks them for null or empty.
     */
    public Observable<BaseJson<List<ShoppingCartBean>>> shoppingCart(String name, String type) {
        return mManager.createRetrofitService(ShoppingCartService.class).shoppingCart(name,type);
    }
    public Observable<BaseJson<Object>>changeNumber(RequestBody requestBody){
        return mManager.createRetrofitService(ShoppingCartService.class).changeNumber(requestBody);
    }
    public Observable<BaseJson<Object>>delete(String ids){
        return mManager.createRetrofitService(ShoppingCartService.class).delete(ids);
    }

    @Override
    public void onDestroy() {

    }
}
