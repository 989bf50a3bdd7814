/*
 * Backs the nearby store screen by delegating to four Retrofit services obtained from the
 * repository manager. BusinessService gives a paged list of alliance businesses near a location
 * and AdvertisingService gives banners of a given type for a city. ProductService loads one
 * product and MessageService the message count. The calls share no state beyond the manager, and
 * each returns its own Observable.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.main;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.BusinessService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.MessageService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.ProductService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BannerBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessageNumBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductData;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class NearbyStoreRepository implements IModel {

    private IRepositoryManager mManager;

    public NearbyStoreRepository(IRepositoryManager manager){
        this.mManager=manager;
    }

    /**
     * Coordinates and the page number are passed on as strings unchanged. Here userId comes last,
     * unlike HomeRepository, which calls allianceBusiness2 with userId first.
     */
    public Observable<BaseJson<List<AllianceBusinessBean>>> allianceBusiness(String name, String longitude
            , String latitude, String type, String pageNum, String userId){
        return mManager.createRetrofitService(BusinessService.class).allianceBusiness(name,longitude, latitude,type,pageNum,userId);
    }

    public Observable<BaseJson<List<BannerBean>>> loadByBanner(String advertisingType,String city){
        return mManager.createRetrofitService(AdvertisingService.class).loadByBanner(advertisingType,city);
    }

    public Observable<BaseJson<ProductData>> loadByOneProduct(String id, String type,String userId){
        return mManager.createRetrofitService(ProductService.class).loadByOneProduct(id,type, userId);
    }

    public Observable<BaseJson<MessageNumBean>> messageNum(String id){
        return mManager.createRetrofitService(MessageService.class).messageNum(id);
    }

    @Override
    public void onDestroy() {

    }
}
