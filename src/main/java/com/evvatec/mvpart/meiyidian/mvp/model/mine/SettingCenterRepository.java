/*
 * Offers two remote calls. One binds an account through the login service using a caller-built
 * request body and yields OtherLoginBean data. The other is the same order search used elsewhere
 * in this package. Both return the service Observable directly.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.mine;

import com.evvatec.mvpart.meiyidian.mvp.model.api.service.LoginService;
import com.evvatec.mvpart.meiyidian.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OtherLoginBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class SettingCenterRepository implements IModel {
    private IRepositoryManager mManager;

    public SettingCenterRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * The content of the body is the caller's responsibility; nothing is validated or added here.
     */
    public Observable<BaseJson<OtherLoginBean>> bind(RequestBody body) {
        return mManager.createRetrofitService(LoginService.class).bind(body);
    }

    /**
     * As in the other order searches, the leading "1" is fixed, and the remaining five strings are
     * forwarded in order.
     */
    public Observable<BaseJson<List<OrderBean>>> orderSearch(String userId, String pageNumber, String
            allianceBusinessName, String productName, String orderNumber) {
        return mManager.createRetrofitService(OrderService.class).orderSearch("1", userId, pageNumber, allianceBusinessName, productName, orderNumber);
    }

    @Override
    public void onDestroy() {
    }
}
