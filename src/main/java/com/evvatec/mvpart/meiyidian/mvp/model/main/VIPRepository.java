/*
 * Loads membership data for the VIP screen. Three lookups without arguments go to
 * AdvertisingService, while member lists filtered by type and one member's equity for a given user
 * go to VIPService. Each service is obtained from the shared repository manager on every call.
 * This class caches no results, so repeated calls hand back fresh Observables.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.main;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.VIPService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.LoadByVipTypeBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VIPBenefitsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipDataBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipEquityBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipTypeBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class VIPRepository implements IModel {

    private IRepositoryManager mManager;

    public VIPRepository(IRepositoryManager manager){
        this.mManager=manager;
    }


    /**
     * These three AdvertisingService calls take no parameters, so callers cannot filter or page
     * their results.
     */
    public Observable<BaseJson<List<VIPBenefitsBean>>> loadByVip(){
        return mManager.createRetrofitService(AdvertisingService.class).loadByVip();
    }
    public Observable<BaseJson<List<VipDataBean>>> getAllVipType(){
        return mManager.createRetrofitService(AdvertisingService.class).getAllVipType();
    }

    public Observable<BaseJson<List<LoadByVipTypeBean>>> loadByVipType(){
        return mManager.createRetrofitService(AdvertisingService.class).loadByVipType();
    }

    public Observable<BaseJson<List<VipTypeBean>>> getVips(String vipTypeId,String type){
        return mManager.createRetrofitService(VIPService.class).getVips(vipTypeId,type);
    }
    /**
     * Takes both the membership id and the user id, so the equity returned is tied to that pair
     * rather than to the membership alone.
     */
    public Observable<BaseJson<VipEquityBean>> getOneVipEquity(String vipId,String userId){
        return mManager.createRetrofitService(VIPService.class).getOneVipEquity(vipId, userId);
    }


    @Override
    public void onDestroy() {

    }
}
