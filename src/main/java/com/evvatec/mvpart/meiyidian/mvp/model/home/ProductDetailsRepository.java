/*
 * Fetches a product, its property list or a SKU, adds an item to the shopping cart, and adds or
 * removes a collection entry. It does this by forwarding each call to ProductService,
 * ShoppingCartService or UserService, obtained from the injected IRepositoryManager at call time.
 * The service's Observable is returned untouched, so error handling, threading and parsing are
 * left to whoever subscribes. The manager is the only shared state, and the code imposes no order
 * between calls.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.home;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ProductService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ShoppingCartService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.UserService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductData;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PropertyBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SkuBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class ProductDetailsRepository implements IModel {
    /**
     * Injected through the constructor and used by every method to look up the service it needs.
     */
    private IRepositoryManager mManager;


    public ProductDetailsRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<ProductData>> loadByOneProduct(String id, String type, String userId) {
        // id, type and userId go to the service exactly as given; no value is checked or defaulted
        // here.
        return mManager.createRetrofitService(ProductService.class).loadByOneProduct(id, type, userId);
    }

    public Observable<BaseJson<List<PropertyBean>>> loadByProductProperty(String id) {
        return mManager.createRetrofitService(ProductService.class).loadByProductProperty(id);
    }

    public Observable<BaseJson<SkuBean>> loadBySku(String id, String userId, String value) {
        // value is passed through as a plain string, so any encoding of the chosen properties is
        // up to the caller.
        return mManager.createRetrofitService(ProductService.class).loadBySku(id, userId, value);
    }

    public Observable<BaseJson<Object>> add(String userId, String skuId, String number, String productId) {
        // number arrives as a string and is sent without a range or format check.
        return mManager.createRetrofitService(ShoppingCartService.class).add(userId, skuId, number, productId);
    }

    public Observable<BaseJson<Object>> addMyCollect(RequestBody requestBody) {
        // The caller builds the RequestBody; this method adds nothing to it, and deleteCollect
        // below follows the same pattern.
        return mManager.createRetrofitService(UserService.class).addMyCollect(requestBody);
    }

    public Observable<BaseJson<Object>> deleteCollect(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).deleteCollect(requestBody);
    }
}
