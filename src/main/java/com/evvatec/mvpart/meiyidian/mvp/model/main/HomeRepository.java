/*
 * Gives the home screen its data by turning each call into a request on a Retrofit service that
 * the shared repository manager creates. ProductService handles product lists, categories, home
 * page content and single products. AdvertisingService supplies popup ads, MessageService the
 * message count and BusinessService the alliance businesses near a location. Apart from the
 * manager no state is kept between calls, so the methods can be called in any order, and each
 * returns its own Observable wrapping a BaseJson envelope for the caller to subscribe to.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.main;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.BusinessService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.MessageService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ProductService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.HomePageBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessageNumBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.PopupAdBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductData;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HomeRepository implements IModel {

    /**
     * Set once in the constructor and used by every method to obtain the service it calls.
     */
    private IRepositoryManager mManager;

    public HomeRepository(IRepositoryManager manager){
        this.mManager=manager;
    }


    /**
     * All filters and the page number travel as strings, and the service's seventh argument is
     * fixed here, so callers cannot set it.
     */
    public Observable<BaseJson<List<ProductBean>>> loadByProduct(String categoryId,String name,String recommend,String rank,String pageNum,String welfareGoods){
        return mManager.createRetrofitService(ProductService.class).loadByProduct(categoryId,name,recommend,
                rank,pageNum,welfareGoods,"");
    }
    public Observable<BaseJson<List<PopupAdBean>>> loadByPopupAd(String alertType){
        return mManager.createRetrofitService(AdvertisingService.class).loadByPopupAd(alertType);
    }
    public Observable<BaseJson<List<CategoryBean>>> getAllCategory(){
        return mManager.createRetrofitService(ProductService.class).getAllCategory();
    }
    public Observable<BaseJson<HomePageBean>> loadByHome(String advertisingType,String recommend){
        return mManager.createRetrofitService(ProductService.class).loadByHome(advertisingType,recommend);
    }

    public Observable<BaseJson<ProductData>> loadByOneProduct(String id, String type,String userId){
        return mManager.createRetrofitService(ProductService.class).loadByOneProduct(id,type, userId);
    }

    public Observable<BaseJson<MessageNumBean>> messageNum(String id){
        return mManager.createRetrofitService(MessageService.class).messageNum(id);
    }

    /**
     * Calls allianceBusiness2 with userId first, while NearbyStoreRepository.allianceBusiness
     * takes the same values with userId last, so keep the argument orders straight when moving
     * code between them.
     */
    public Observable<BaseJson<List<AllianceBusinessBean>>> allianceBusiness(String userId,String name,String longitude
            ,String latitude,String type,String pageNum){
        return mManager.createRetrofitService(BusinessService.class).allianceBusiness2(userId,name,longitude, latitude,type,pageNum);
    }


    @Override
    public void onDestroy() {

    }
}
